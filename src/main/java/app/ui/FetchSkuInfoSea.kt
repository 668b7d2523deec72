/*
 * Resolves the price, stock and shipping details for the SKU currently checked on the SEA product
 * page, either from a keyed cache or from a fresh page request, and then merges them into
 * view-model state. fetchSkuInfoSea builds a cache key from quantity, SKU id and address. On a hit
 * it may rebuild the entry from the current product pack. On a miss it calls one of two loaders
 * and stores an entry for the matching SKU. Both paths end in finishFetch, which reads the entry
 * back under the same key and pushes a merged product pack into state.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.goda.v2.model.vo.ClientScreen
import com.bytedance.goda.v2.model.vo.GodaV2RequestParams
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelectionOption
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.concurrent.CancellationException

/**
 * A null isFirst acts like false, so the cached entry is refreshed only when isFirst is true and
 * the waist feature is enabled.
 */
internal suspend fun SeaPdpViewModel.fetchSkuInfoSea(isFirst: Boolean?) {
    // Returns with no state change when there is no panel state or no checked SKU ids.
    val panelState = this.skuPanelState ?: return
    val checkedSkuIds = panelState.checkedSkuIds ?: return
    val skuIdsString = SkuIdJoiner.join(checkedSkuIds)
    // skuItem is null when there is no product pack, it has no SKUs, or findSku matches nothing
    // for the joined id string.
    val skuItem = this.productPack?.skus?.let { findSku(skuIdsString, it) }

    // The buyer's delivery selection wins over the pack's default address, and both may be null
    // when the key is built.
    val selectedAddressId = this.deliverySelectResult?.selectedBuyerAddressId
        ?: this.productPack?.defaultAddressId
    // Quantity falls back to 1 when the panel state or its quantity is null.
    val buyAmount = this.skuPanelState?.productQuantity ?: 1

    val cacheKey = SkuCacheKeyBuilder.build(buyAmount, skuItem?.skuId, selectedAddressId)
    // When no SKU matched or the key builder returned null, SKU info is cleared against the
    // current pack and the cache is left untouched.
    if (skuItem == null || cacheKey == null) {
        getLazyPdpData().updateSkuInfo(null, null, this.productPack)
        return
    }

    if (goodsDataCache.items.containsKey(cacheKey)) {
        // Refresh the cached entry from the current product pack on the first call
        if (isFirst == true && WaistFeatureChecker.isEnabled()) {
            // Only SKUs with a non-null id equal to the matched one are written, and each write
            // goes to the same key, so the last match wins.
            this.productPack?.skus?.forEach { skuInfo ->
                if (skuInfo.skuId == skuItem.skuId && skuInfo.skuId != null) {
                    pdpTracker?.let { tracker ->
                        skuInfo.price?.daInfo?.let { json ->
                            try {
                                // Parse failures of daInfo are swallowed so that tracking never
                                // blocks the cache write, but CancellationException is rethrown so
                                // coroutine cancellation still propagates.
                                JsonUtils3.parseToMap(json)?.let { tracker.trackParams.putAll(it) }
                            } catch (ce: CancellationException) {
                                throw ce
                            } catch (_: Throwable) {
                            }
                        }
                    }

                    val cacheInfo = SeaPackSkuInfoCache(
                        skuId = skuInfo.skuId,
                        skuStatus = skuInfo.skuStatus,
                        pdpShipping = this.productPack?.shipping,
                        unavailableInfoId = skuInfo.unavailableInfoId,
                        pdpShippingModule = this.productPack?.pdpLogisticModule?.pdpShippingModule,
                        pdpPaymentModule = if (PaymentFeatureChecker.isEnabled()) this.productPack?.pdpPaymentModule else null,
                        promotionLabels = this.productPack?.promotionLabels,
                        buyButton = skuInfo.buyButton,
                        productPack = this.productPack,
                        logisticsServiceId = this.productPack?.logistic?.logisticsServiceId,
                        showFreeShippingTag = this.productPack?.baseInfo?.showFreeShippingTag,
                        pdpToLogisticListInfo = this.productPack?.pdpLogisticModule?.meta?.pdpToLogisticListInfo,
                        promotionDiscounts = this.productPack?.promotionDiscounts,
                        seaCciPaymentModule = this.productPack?.seaCciPaymentModule,
                        skuNextRequestScenes = skuInfo.skuNextRequestScenes,
                        buyButtonInterestId = skuInfo.buyButtonInterestId,
                        buttonDynamicData = skuInfo.buttonDynamicData,
                        godaV2Protocol = this.productPack?.godaV2Protocol
                    )
                    goodsDataCache.items[cacheKey] = cacheInfo
                }
            }
        }
        // finishFetch reads the entry back from the cache, so it sees any rewrite done above.
        finishFetch(cacheKey)
        return
    }

    // Without enter params no request can be made, but finishFetch still applies whatever entry
    // exists under the key.
    val enterParam = this.pdpEnterParam ?: run {
        finishFetch(cacheKey)
        return
    }
    // requestParams is mutated in place, so the selected SKU id and select option remain on the
    // enter param object after this call.
    this.skuPanelState?.skuId?.let { enterParam.requestParams["selected_sku_id"] = it }

    // The PDP_REFRESH scene is taken from the current pack and sent with quantity and logistic
    // service id as the selection option.
    val nextScene = this.productPack?.nextRequestScenes?.findNextRequestScene(SceneRequest.PDP_REFRESH)
    val productQuantity = this.skuPanelState?.productQuantity
    val selectOption = SelectionOption(
        productQuantity,
        this.logisticServiceId,
        nextScene
    )
    enterParam.requestParams["select_option"] = selectOption

    // With the flag off, a plain refresh is made; with it on, the goda loader also receives client
    // screen metrics and an optional facade.
    val productPackStruct: ProductPackStruct? = if (!FeatureFlagChecker3.isEnabled()) {
        PdpDataLoader.refreshPdpInfo(
            api = enterParam,
            isFirst = false,
            addressId = this.deliverySelectResult?.selectedBuyerAddressId,
            orderType = 1,
            builder = PdpParamsBuilder()
        )
    } else {
        val appContext = obtainApplicationDependencyService().applicationContext
        val widthPx = ScreenMetrics.getScreenWidth(appContext)
        val heightPx = ScreenMetrics.getScreenHeight(appContext)
        val density = 1.0f
        val isPad = obtainApplicationDependencyService().isPad
        val clientScreen = ClientScreen(widthPx, heightPx, density, isPad)

        // With the flag on, the facade is only sent while the goda request state is not active
        val godaFacade = if (GodaFeatureFlag.enabled.value) {
            val godaContext = this.godaManager?.godaContext
            // A null requestState counts as inactive, so the facade is still sent in that case.
            val contextActive = this.godaManager != null && godaContext != null && godaContext.requestState?.isActive() == true
            if (contextActive) null else this.godaManager?.godaContext?.facade
        } else {
            this.godaManager?.godaContext?.facade
        }

        PdpDataLoader.refreshGodaPdpInfo(
            api = enterParam,
            isFirst = false,
            addressId = this.deliverySelectResult?.selectedBuyerAddressId,
            orderType = 1,
            builder = PdpParamsBuilder(),
            godaParams = GodaV2RequestParams(clientScreen, godaFacade)
        )
    }

    // If the loader returns null or no SKU matches, nothing is cached and finishFetch finds no
    // entry to apply.
    productPackStruct?.skus?.forEach { skuInfo ->
        if (skuInfo.skuId == skuItem.skuId && skuInfo.skuId != null) {
            pdpTracker?.let { tracker ->
                skuInfo.price?.daInfo?.let { json ->
                    try {
                        JsonUtils3.parseToMap(json)?.let { tracker.trackParams.putAll(it) }
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (_: Throwable) {
                    }
                }
            }

            val cacheInfo = SeaPackSkuInfoCache(
                skuId = skuInfo.skuId,
                skuStatus = skuInfo.skuStatus,
                pdpShipping = productPackStruct.shipping,
                unavailableInfoId = skuInfo.unavailableInfoId,
                pdpShippingModule = productPackStruct.pdpLogisticModule?.pdpShippingModule,
                pdpPaymentModule = if (PaymentFeatureChecker.isEnabled()) productPackStruct.pdpPaymentModule else null,
                promotionLabels = productPackStruct.promotionLabels,
                buyButton = skuInfo.buyButton,
                productPack = productPackStruct,
                logisticsServiceId = productPackStruct.logistic?.logisticsServiceId,
                showFreeShippingTag = productPackStruct.baseInfo?.showFreeShippingTag,
                pdpToLogisticListInfo = productPackStruct.pdpLogisticModule?.meta?.pdpToLogisticListInfo,
                promotionDiscounts = productPackStruct.promotionDiscounts,
                seaCciPaymentModule = productPackStruct.seaCciPaymentModule,
                skuNextRequestScenes = skuInfo.skuNextRequestScenes,
                buyButtonInterestId = skuInfo.buyButtonInterestId,
                buttonDynamicData = skuInfo.buttonDynamicData,
                godaV2Protocol = productPackStruct.godaV2Protocol
            )
            goodsDataCache.items[cacheKey] = cacheInfo
        }
    }
    finishFetch(cacheKey)
}

// Resolves the application dependency service, through the monster plugin when it is enabled
private fun obtainApplicationDependencyService(): IApplicationDependencyService {
    // Both branches run ensureInit first; the plugin branch also times creation and reports
    // whether it produced an instance.
    val service = if (MonsterPluginGate.isEnabled()) {
        EcomServiceManager.initializer.ensureInit()
        val startTime = SystemClock.elapsedRealtime()
        val created = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.reportServiceCreate(
            startTime,
            1,
            IApplicationDependencyService::class.java.name,
            created?.javaClass?.name,
            created != null
        )
        created
    } else {
        EcomServiceManager.initializer.ensureInit()
        EcomServiceManager.registry.getService(IApplicationDependencyService::class.java)
    }
    // The cast throws if the lookup produced null or an object of another type.
    return service as IApplicationDependencyService
}

/**
 * Applies a cached SKU entry to view-model state, trackers and countdowns; it does nothing when
 * the key has no entry.
 */
private fun SeaPdpViewModel.finishFetch(cacheKey: String) {
    val cachedData = goodsDataCache.get(cacheKey)
    if (cachedData == null) return

    // Panel state is passed here with a null pack, unlike the clearing call, which passes a null
    // panel state and the current pack.
    getLazyPdpData().updateSkuInfo(cachedData, this.skuPanelState, null)
    // The logistic module comes from the cached pack, but the return policy module is kept from
    // the current pack. The result is null when either the cached pack or its logistic module is
    // missing.
    val pdpLogistic = cachedData.productPack?.let { ppStruct ->
        ppStruct.pdpLogisticModule?.let { logisticModule ->
            logisticModule.copy(pdpReturnPolicyModule = this.productPack?.pdpLogisticModule?.pdpReturnPolicyModule)
        }
    }
    reportGodaData(cachedData.godaV2Protocol, GodaRequestParams(false, false, cachedData.godaV2Protocol?.localExtra), true)
    // The branches differ only in whether promotionWaist is copied. A null current pack yields
    // null, and that null is then written to state.
    val finalPp = if (WaistFeatureChecker.isEnabled()) {
        this.productPack?.let { pp ->
            pp.copy(
                promotionLabels = cachedData.promotionLabels,
                skus = cachedData.productPack?.skus,
                promotionDiscounts = cachedData.promotionDiscounts ?: pp.promotionDiscounts,
                pdpLogisticModule = pdpLogistic,
                pdpPaymentModule = cachedData.productPack?.pdpPaymentModule,
                seaCciPaymentModule = cachedData.productPack?.seaCciPaymentModule,
                promotionWaist = cachedData.productPack?.promotionWaist
            )
        }
    } else {
        this.productPack?.let { pp ->
            pp.copy(
                promotionLabels = cachedData.promotionLabels,
                skus = cachedData.productPack?.skus,
                promotionDiscounts = cachedData.promotionDiscounts ?: pp.promotionDiscounts,
                pdpLogisticModule = pdpLogistic,
                pdpPaymentModule = cachedData.productPack?.pdpPaymentModule,
                seaCciPaymentModule = cachedData.productPack?.seaCciPaymentModule
            )
        }
    }
    // A failure while writing the delivery flag into tracker params is logged and does not stop
    // the state update.
    runCatching {
        pdpLogistic?.pdpShippingModule?.meta?.deliveryFlag?.let { flag ->
            pdpTracker?.trackParams?.put("delivery_flag", flag)
        }
    }.getOrElse {
        ErrorReporter22.logError("update DELIVERY_FLAG failed")
    }
    if (WaistFeatureChecker.isEnabled() && finalPp != null) {
        val waistInfo = finalPp.promotionWaist
        val productId = finalPp.productId
        if (waistInfo != null && productId != null) {
            // The tail component's countdown is preferred, and the head component's is used only
            // when the tail has none.
            val hasBanner = waistInfo.tailComponent?.bannerCountdown ?: waistInfo.headComponent?.bannerCountdown
            // When there is a countdown, the tracker is updated and the promotion applied;
            // otherwise the countdown is cleared and the flash sale timer is reset.
            if (hasBanner != null) {
                CountdownTracker.of(productId).update(finalPp.promotionWaist)
                applyPromotion(finalPp)
            } else {
                CountdownTracker.of(productId).clear()
                flashSaleTimer?.reset(addressListener)
            }
        } else {
            // With no waist info or no product id, the countdown is cleared if an id exists, and
            // the timer is reset either way.
            productId?.let { CountdownTracker.of(it).clear() }
            flashSaleTimer?.reset(addressListener)
        }
    }
    // State receives the merged pack together with the cached labels, buy button and goda protocol
    // in a single copy.
    setState {
        copy(
            productPack = finalPp,
            localInitialPayloadPb = cachedData.promotionLabels,
            pdpTemporaryFeature = cachedData.buyButton,
            remoteLocalInitialPayloadPb = cachedData.godaV2Protocol
        )
    }
}
