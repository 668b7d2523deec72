/*
 * Refreshes the SKU panel for the currently checked SKU. It joins the checked ids into one SKU id,
 * finds that SKU in the product pack, and builds a cache key from the max quantity, the SKU id and
 * the price text. If the key is not cached or a refresh is forced, it requests fresh product info
 * and stores the matching SKU's data in the binder's cache map. It then reads the cache and, when
 * the entry matches the panel's SKU, pushes button, payment, promotion, price and banner data into
 * the view model. Every exit closes the trace opened at the start.
 */
package app.ui

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelectionOption
import kotlin.jvm.internal.AwS4S3200000_18
import kotlin.jvm.internal.AwS580S0100000_18

suspend
fun refreshSkuInfoV2Coroutine(
    viewModel: SeaPdpView<ViewModel>,
    forceRefresh: Boolean
) {
    TraceLogger.begin("ISeaSkuPanelViewModel@3099.refreshSkuInfoV2$1")

    // Without a panel state or checked ids there is nothing to refresh. The trace is closed before
    // each early return so that begin and end stay paired.
    val requiredState = viewModel.skuPanelState ?: run {
        TraceLogger.end("ISeaSkuPanelViewModel@3099.refreshSkuInfoV2$1")
        return
    }

    val skuId = (requiredState.checkedSkuIds ?: run {
        TraceLogger.end("ISeaSkuPanelViewModel@3099.refreshSkuInfoV2$1")
        return
    }).let(SkuIdJoiner::join)


    val selectedSku = viewModel.productPack?.skus?.let { skus ->
        findSkuById(skuId, skus)
    }

    val priceText = viewModel.priceText
    val maxQuantity = viewModel.maxQuantity

    val cacheKey = Key.create(
        qty = maxQuantity,
        skuId = selectedSku?.skuId,
        preSaleThreshold = priceText
    )

    // If the SKU is not in the pack, no key could be built, or there is no enter param, the
    // selector gets null SKU info together with the pack, and the refresh stops.
    if (selectedSku == null || cacheKey == null || viewModel.pdpEnterParam == null) {
        viewModel.skuSelector?.onSkuStateChanged(null, viewModel.productPack)
        TraceLogger.end("ISeaSkuPanelViewModel@3099.refreshSkuInfoV2$1")
        return
    }

    // Fetch the SKU details unless they are already cached (or a refresh is forced)
    if (!viewModel.skuBinder.cacheMap.containsKey(cacheKey) || forceRefresh) {
        // The labelled run lets a missing enter param skip the request through return@refresh
        // while still falling through to the cache lookup below.
        run refresh@{
            val pdpEnterParam = viewModel.pdpEnterParam?.clone()
            val scenes = viewModel.productPack
                ?.nextRequestScenes
                ?.let { SceneFilter.pick(it, RequestSceneType.PDP_REFRESH) }

            // The buy info carries the max quantity and the logistics service id, taken from the
            // enter params or else from the pack's logistic. It also carries the pack's next
            // scenes, filtered for PDP_REFRESH.
            val buyInfo = SelectionOption(
                maxQuantity,
                viewModel.enterParams?.logisticsServiceID ?: viewModel.productPack?.logistic?.logisticsServiceId,
                scenes
            )

            val skuId = selectedSku.skuId
            // selected_sku_id is added only for a non-null SKU id, whereas select_option is added
            // whenever the enter param exists.
            if (skuId != null) {
                pdpEnterParam ?: return@refresh
                pdpEnterParam.requestParams?.put("selected_sku_id", skuId)
            } else {
                pdpEnterParam ?: return@refresh
            }
            pdpEnterParam.requestParams?.put("select_option", buyInfo)

            // If this suspending request returns null, nothing is cached and the lookup below
            // finds only an earlier entry, if any.
            val pdpInfo = PdpDataLoader.INSTANCE.refreshPdpInfo(
                pdpEnterParam,
                false,
                priceText,
                2,
                PdpLoadCallback()
            )

            pdpInfo?.skus?.forEach {
                // Only the returned SKU whose non-null id equals the selected SKU's id is used.
                if (selectedSku.skuId != it.skuId || it.skuId == null) return@forEach
                // On a forced refresh, the pack's matching SKU is replaced by the fresh one.
                // Without a forced refresh the pack stays as it was.
                if (forceRefresh) {
                    viewModel.productPack = viewModel.productPack?.copy(
                        skus = viewModel.productPack?.skus?.map { origin ->
                            if (origin.skuId == it.skuId) it else origin
                        }
                    )
                }
                // The entry combines per-SKU fields with page-level fields from the response, such
                // as shipping, payment and labels.
                viewModel.skuBinder.cacheMap[cacheKey] = SeaPackSkuInfoCache(
                    skuId = it.skuId,
                    skuStatus = it.skuStatus,
                    shippingVO = pdpInfo.shipping,
                    unavailableInfoId = it.unavailableInfoId,
                    logisticModule = pdpInfo.pdpLogisticModule?.pdpShippingModule,
                    pdpPaymentModule = pdpInfo.pdpPaymentModule,
                    promotionLabelVO = pdpInfo.promotionLabels,
                    pdpDaInfo = pdpInfo.daInfo,
                    productInfo = pdpInfo,
                    buyButton = it.buyButton,
                    counterDescription = it.counterDescription,
                    skuDetailDaInfo = it.daInfo,
                    buyButtonInterestId = it.buyButtonInterestId,
                    buttonDynamicData = it.buttonDynamicData,
                    price = it.price,
                    needIcon = it.needIcon,
                    skuPanelWaistBanner = it.skuPanelWaistBanner
                )
                pdpInfo.pdpPaymentModule?.let { paymentModule ->
                viewModel.setPaymentModuleFor(it.skuId, paymentModule)
                }
            }
        }
    }

    // The lookup runs whether or not a request was made, so an entry cached by an earlier call is
    // reused.
    val cachedPackSkuInfo = viewModel.skuBinder.find(cacheKey)
    // The entry is applied only when its SKU id equals the panel state's current skuId; otherwise
    // the view model is left untouched.
    if (cachedPackSkuInfo != null && cachedPackSkuInfo.skuId == viewModel.skuPanelState?.skuId) {
        val packSKu = cachedPackSkuInfo

        viewModel.skuSelector?.onSkuStateChanged(packSKu, null)
        viewModel.paymentModule = packSKu.pdpPaymentModule
        // When the entry has no promotion labels, the pack's labels are used.
        viewModel.promotionLabel = cachedPackSkuInfo.promotionLabelVO
            ?: viewModel.productPack?.promotionLabels


        viewModel.onBuyButtonClick(
            packSKu.buyButton,
            packSKu.buyButtonInterestId,
            packSKu.buttonDynamicData
        )
        viewModel.observeSkuState( AwS580S0100000_18(viewModel, 288))
        packSKu.price?.let {
            // The pack's price prefix is used only when the panel state has no skuId.
            val renewPricePrefix = if (viewModel.skuPanelState?.skuId != null) {
                null
            } else {
                viewModel.productPack?.baseInfo?.priceInfo?.pricePrefix
            }
            // Original price and discount travel as a pair: if either is missing, both are passed
            // as null.
            val (originalPrice, discount) = if (it.originalPrice != null && it.discount != null) {
                Pair(it.originalPrice, it.discount)
            } else {
                Pair(null, null)
            }
            viewModel.updateSeaState(AwS4S3200000_18(it, packSKu.needIcon, originalPrice, discount, renewPricePrefix, 1))
        }
        // The banner update runs even when the cached price is null.
        viewModel.updateSeaState(AwS580S0100000_18(packSKu.skuPanelWaistBanner, 282))
    }
    TraceLogger.end("ISeaSkuPanelViewModel@3099.refreshSkuInfoV2$1")
}
