/*
 * Builds the insurance section of the product page: a title item followed by the insurance display
 * item, both taken from the GODA node's card data. Nothing is built when insurance is hidden, no
 * product pack or SKU is selected, or the card data is not insurance info. The section is also
 * skipped unless every sale prop with several values has images or is a colour prop. If the card
 * data has no display object, only the title is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceInfoVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

class InsuranceSectionBuilder : BaseModule() {
    override fun buildItems(dataObject: Any, itemParams: Any): List<Any> {
        val viewModel = dataObject as PdpViewModel
        val params = itemParams as ProductPackParams
        val items = ArrayList<Any>()

        if (!params.isInsuranceHidden) {
            val productPackStruct = viewModel.productPackStruct
            if (productPackStruct != null) {
                // Sale props offering more than one value
                val saleProps = ArrayList<SaleProp>()
                val list = productPackStruct.saleProps
                if (list != null) {
                    // A prop with exactly one value is skipped, and a null or empty value list
                    // also fails the size-above-one check, so only props with a real choice are
                    // kept.
                    for (saleProp in list) {
                        val list2 = saleProp.salePropValueList
                        if (list2 != null && list2.size == 1) {
                            continue
                        }
                        val list3 = saleProp.salePropValueList
                        if (list3 != null && list3.size > 1) {
                            saleProps.add(saleProp)
                        }
                    }
                }

                // Counts the kept props that are image-backed or colour-typed.
                var count = 0
                for (saleProp in saleProps) {
                    if (saleProp.hasImage == true || (saleProp.salePropType != null && saleProp.salePropType == SalePropType.COLOR.value)) {
                        count++
                    }
                }

                // Example: two kept props, colour and a plain size, give count 1 below size 2, so
                // no section. With no kept props, the section depends only on a selected SKU.
                if ((saleProps.size <= 0 || count >= saleProps.size) && viewModel.skuId != null) {
                    val node = godaNode
                    if (node != null) {
                        val cardData = node.cardData?.data
                        if (cardData is InsuranceInfoVO) {
                            val insuranceInfoVO = cardData
                            val globalTitleVO = GlobalTitleVO(6, null, insuranceInfoVO.title)
                            val pxValue = DimensionUtils.toPx(16f)

                            // The first two sides use 8 and 12 converted to px, and the last two
                            // use 16.
                            globalTitleVO.padding = Padding(
                                DimensionUtils.toPx(8),
                                DimensionUtils.toPx(12),
                                pxValue,
                                pxValue
                            )
                            globalTitleVO.titleStyle = 42

                            items.add(globalTitleVO)

                            val insuranceDisplay = insuranceInfoVO.insuranceDisplay
                            if (insuranceDisplay != null) {
                                val currentSkuId = viewModel.skuId
                                // The current SKU id is written onto the card's display object
                                // itself before it is returned as an item.
                                insuranceDisplay.skuId = currentSkuId
                                if (currentSkuId != null) {
                                    val queried = viewModel.bundleHelper.queryInsurance(currentSkuId)
                                    // The insurance found for this SKU wins; if the lookup gives
                                    // null, the card's default insurance is shown instead.
                                    insuranceDisplay.displayInsurance = queried ?: insuranceInfoVO.defaultInsurance
                                }
                                items.add(insuranceDisplay)
                                // This return is reached only with a complete section. The final
                                // return gives an empty list, or only the title when the display
                                // object is null.
                                return items
                            }
                        }
                    }
                }
            }
        }
        return items
    }
}
