/*
 * Builds the product page's purchase-method price item. It returns a one-element list when
 * purchase is not skipped and the pack has purchase-method info, and an empty list otherwise.
 * Prices are keyed by price type. They come from the checked SKU's priceV2 when the SKU panel's
 * checked ids match a SKU, and otherwise from the base info's priceInfoV2. A price hides its
 * original price when its purchase method sets hideOriginalPrice or when the frequency UI flag is
 * enabled. The selected method and period text come from the view model's SKU panel state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

class PurchaseMethodPriceBuilder : BaseModule() {
    /**
     * These unchecked casts throw if the arguments are not a PdpViewModel and a ProductPackParams.
     */
    override fun buildPriceItems(viewModel: Any, packParams: Any): List<Any> {
        val model = viewModel as PdpViewModel
        val params = packParams as ProductPackParams
        val list = ArrayList<Any>()
        val struct = params.productPack
        if (!params.skipPurchase) {
            val purchaseMethodInfo = struct.purchaseMethodInfo
            if (purchaseMethodInfo != null) {
                val state = model.skuPanelState
                // With no SKU panel state, the selected method defaults to 0.
                val selectedMethod = state?.purchaseMethod ?: 0
                val checkedState = model.skuPanelState
                val checkedSkuIds = checkedState?.checkedSkuIds
                val periodText = checkedState?.periodText
                // The lookup needs both checked ids and the pack's skus. If either is missing,
                // prices fall back to the base info.
                val checkedSku: SkuItem? = if (checkedSkuIds != null && struct.skus != null) {
                    SkuMatcher.findSku(SkuPropUtils.asList(checkedSkuIds), struct.skus)
                } else {
                    null
                }
                val itemList = purchaseMethodInfo.itemList
                // Purchase method type -> whether its original price is hidden
                val hideOriginalByType: Map<Int?, Boolean> = itemList.associate { methodItem ->
                    val purchaseMethodType = methodItem.purchaseMethodType
                    val methodType = purchaseMethodType ?: -1
                    val hideOriginalPrice = methodItem.hideOriginalPrice
                    val hideOriginal = hideOriginalPrice ?: false
                    kotlin.Pair(
                        methodType,
                        hideOriginal,
                    )
                }
                val flagEnabled = EcPdpSnsFrequencyUiFlag.isEnabled()
                // A matched SKU with no priceV2 gives a null map; the base-info prices are not
                // used in that case.
                val map: Map<Int?, Any>? = if (checkedSku != null) {
                    val priceV2 = checkedSku.priceV2
                    if (priceV2 != null) {
                        // Each SKU price becomes a Single built from minPrice. For duplicate price
                        // types, the last one wins.
                        val priceMap: Map<Int?, Any> = priceV2.associate { price ->
                            val hidePrice = hideOriginalByType.get(price.priceType) == true ||
                                flagEnabled
                            val priceType = price.priceType
                            val single = PriceType.Single(
                                price.minPrice,
                                false,
                                hidePrice,
                            )
                            kotlin.Pair(priceType, single)
                        }
                        priceMap
                    } else {
                        null
                    }
                } else {
                    val baseInfo = struct.baseInfo
                    if (baseInfo != null) {
                        val priceInfoV2 = baseInfo.priceInfoV2
                        if (priceInfoV2 != null) {
                            val pricePairs = ArrayList<kotlin.Pair<Int?, Any>>()
                            // A range price is preferred over a single min price. A price with
                            // neither is dropped, so {range=null, min=5} yields a Single and
                            // {null, null} yields nothing.
                            for (price in priceInfoV2) {
                                val hidePrice = hideOriginalByType.get(price.priceType) == true ||
                                    flagEnabled
                                val pair: kotlin.Pair<Int?, Any>?
                                if (price.rangePrice != null) {
                                    val priceType = price.priceType
                                    val range = PriceType.Range(price.rangePrice, false, hidePrice)
                                    pair = kotlin.Pair(priceType, range)
                                } else if (price.minPrice != null) {
                                    val priceType = price.priceType
                                    val single = PriceType.Single(price.minPrice, false, hidePrice)
                                    pair = kotlin.Pair(priceType, single)
                                } else {
                                    pair = null
                                }
                                if (pair != null) {
                                    pricePairs.add(pair)
                                }
                            }
                            // toMap keeps the last pair when price types repeat.
                            pricePairs.toMap()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // The price map and periodText may be null here; they are passed to the item as
                // they are.
                list.add(PdpPurchaseMethodVO(purchaseMethodInfo, selectedMethod, map, periodText))
            }
        }
        return list
    }
}
