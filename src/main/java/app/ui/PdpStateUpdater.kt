/*
 * Works on behalf of one PdpViewModel, reading its enterParam track params, packStruct and
 * one-shot flags. The exposure and click list builders produce id lists of at most 20 for
 * tracking, and openPdp calls them to build its track params before routing. openShopRecommend
 * chooses between the store showcase and openPdp. openShopStore only reports an event. The other
 * methods start a recommend prefetch, open cards or add a bundle to the cart through view-model
 * callbacks.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.BundleAddItemsToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BCMStandardTrack
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpPreviewInfoOpt

@Suppress("ComplexCondition", "ReturnCount", "LongMethod", "MagicNumber", "NestedMethod")
class PdpStateUpdater constructor(val viewModel: PdpViewModel) {

    /**
     * Incoming ids that are not already in viewModel.expoProductIds come first, then all of
     * expoProductIds, so a shared id appears once, at its view-model position. Example: incoming
     * [a, b] and view model [b, c] give [a, b, c].
     */
    fun getExpoProductList(): List<Any?> {
        val result = mutableListOf<Any?>()
        try {
            val expoProductIdList =
                viewModel.enterParam?.trackParams?.get("expo_product_id_list") as? List<Any?> ?: emptyList()
            expoProductIdList.forEach {
                if (!viewModel.expoProductIds.contains(it)) {
                    result.add(it)
                }
            }

            result.addAll(viewModel.expoProductIds)
            // 最后上报最近的20个
            if (result.size > 20) {
                // With 25 entries this is subList(5, 25), a view backed by result.
                return result.subList(result.size - 20, result.size)
            }
        } catch (e: Exception) {
            CartReporter.addExceptionReporter(e, "PdpViewModel_sameRecommend getExpoProductList failed")
        }
        return result
    }

    /**
     * Moves clickProductId to the end and drops its earlier copies, but keeps duplicates of other
     * ids. Example: [x, y, x] with click y gives [x, x, y]. A null click returns the incoming list
     * as it is.
     */
    fun getClickProductList(clickProductId: String?): List<Any?> {
        val result: MutableList<Any?> = mutableListOf()
        try {
            val clickProductIdList =
                viewModel.enterParam?.trackParams?.get("click_product_id_list") as? List<Any?> ?: emptyList()
            if (clickProductId != null) {
                clickProductIdList.forEach {
                    if (it != clickProductId) {
                        result.add(it)
                    }
                }
                result.add(clickProductId)
            } else {
                result.addAll(clickProductIdList)
            }
            // 最后上报最近的20个
            if (result.size > 20) {
                return result.subList(result.size - 20, result.size)
            }
        } catch (e: Exception) {
            CartReporter.addExceptionReporter(e, "PdpViewModel_sameRecommend getClickProductList failed")
        }
        return result
    }

    /**
     * The flag is set before the bundle check. A call made while there is no bundle still uses up
     * the prefetch, so later calls never fetch, even if a bundle appears.
     */
    fun prefetchRecommend(context: Context) {
        if (viewModel.recommendPrefetched) return
        viewModel.recommendPrefetched = true
        if (viewModel.stateUpdater.hasBundle()) {
            // The fetch runs on the default dispatcher in the view model's scope rather than on
            // the caller's thread.
            viewModel.launchInViewModel(dispatcher = CoroutineDispatchers.defaultDispatcher) {
                viewModel.requireModule(PrefetchRecommendModule::class.java)
                    .fetchRecommend(context)
            }
        }
    }

    /**
     * A buyTogether entry whose show is null or false does not end the check; the method still
     * falls back to searching the bricks by name.
     */
    fun hasBuyTogether(): Boolean {
        val buyTogether = viewModel.packStruct?.lazyLoadInfo?.buyTogether
        if (buyTogether != null && buyTogether.show == true) {
            return true
        }
        // 凑单关联商品
        val buyTogetherBrick =
            viewModel.packStruct?.bricks?.find { brickInfo ->
            brickInfo.brickName == BrickType.BUY_TOGETHER.value
        }
        return buyTogetherBrick != null
    }

    /**
     * A null packStruct or bundleBrief passes null to CollectionUtils.isNotEmpty.
     */
    fun hasBundle(): Boolean {
        val bundle = viewModel.packStruct?.bundleBrief
        return CollectionUtils.isNotEmpty(bundle?.bundleIdList)
    }

    fun observeState(rootView: View) {
        if (viewModel.stateObserved) return
        // The flag is set before withState, so repeat calls return before another listener is
        // registered.
        viewModel.stateObserved = true
        viewModel.withState {
            rootView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.requestFocus()
                    }

                    // Detaching does nothing, and the listener is never removed.
                    override fun onViewDetachedFromWindow(v: View) {
                    }
                }
            )
        }
    }

    fun openPdp(
        view: View,
        feed: Feed,
        openSource: String,
        qEventGroup: String?,
        extraTrackParams: Map<String, Any?>?,
        fragment: ECBaseFragment,
        position: Int,
        productID: String?,
        schema: String?,
        cacheKey: String?,
        enterFrom: String?,
        floatBarTrackStruct: BCMStandardTrack?,
        bundleId: String?
    ) {
        // A missing schema only sends a message report keyed by cacheKey, or "unknown", and no
        // navigation happens.
        if (schema == null) {
            val extra = hashMapOf("product_id" to (cacheKey ?: "unknown"))
            CartReporter.addMessageReporter("PdpViewModel_sameRecommend open pdp failed", extra)
            return
        }
        val dataFrom =
            extraTrackParams?.get("product_source")
                ?: ProductSource.INVALIDATE_PRODUCT
        // Never null, so getClickProductList always takes its move-to-end branch from here.
        val productId = cacheKey ?: "unknown"
        val laneParams = feed.extra?.recommendInfo
        // Null when no lane node is found from the view.
        val laneParamBusiness =
            LaneParamsProvider.findLaneNode(view)?.let {
                LaneParamsProvider.getLaneParams(
                    it,
                    "lib_track_builtin_lane_business"
                )
            }
        val enterIndex = IPdpStarter.enterIndex(viewModel.enterParam)
        val expoProductIdList = viewModel.stateUpdater.getExpoProductList()
        val clickProductIdList = viewModel.stateUpdater.getClickProductList(productId)
        val finalTrackParams =
            TrackParamsBuilder.buildTrackParams(
                viewModel.enterParam?.trackParams,
                enterIndex,
                bundleId,
                viewModel.enterParam?.trackParams?.get("follow_status"),
                dataFrom,
                productId,
                openSource,
                qEventGroup,
                laneParams,
                laneParamBusiness,
                expoProductIdList,
                clickProductIdList
            )
        val routeParams = mutableMapOf<String, Any?>("trackParams" to finalTrackParams)
        // Falls back to the default config both when getValue returns null and as its own default
        // argument.
        val previewInfoOptConfig = ABConfigManager.getInstance().getValue(
            EcPdpPreviewInfoOpt.EcPdpPreviewInfoOptConfig::class.java,
            EcPdpPreviewInfoOpt.defaultConfig,
            "ec_pdp_preview_info_opt",
            true
        ) ?: EcPdpPreviewInfoOpt.defaultConfig
        // The preview JSON is saved under cacheKey, and the same key is passed as pdp_cache_key,
        // only when the option is on and a key exists.
        if (previewInfoOptConfig.shopRecommendOpt == true && cacheKey != null) {
            val previewData = PdpPreviewInfo(null, productID, enterFrom, cacheKey, 0, false)
            TrackerFactory.of(view.context).saveJson(previewData.toJson(), cacheKey)
            routeParams["pdp_cache_key"] = cacheKey
        }
        // Chain params are merged in this order: the page's own chain, then the float bar's, then
        // extraTrackParams.
        val bcmBuilder = BcmParams.fromChainParam(viewModel.packStruct?.bcmStandardTrack?.chainParam)
        bcmBuilder.merge(floatBarTrackStruct?.chainParam)
        bcmBuilder.merge(extraTrackParams)
        val route = SchemaRouter.buildRoute(
            view.context,
            viewModel.bcmTracker.resolveCode("c2791.d8830_i$position", schema, bcmBuilder),
            routeParams,
            false
        )
        // The fragment is attached before open is called.
        route.attach(fragment)
        route.open()
    }

    fun openCard(
        view: View,
        type: PdpCardType,
        item: String,
        extraTrackParams: Map<String, Any?>,
        previewInfo: PdpPreviewInfo?
    ) {
        // Each card gets the same enterParam, view, item and params; only the buy-together card
        // also receives previewInfo.
        when (type) {
            PdpCardType.BUNDLE -> BundleCard(viewModel.enterParam, view, item, extraTrackParams).show(view)
            PdpCardType.LOWER_PRICE -> LowerPriceCard(viewModel.enterParam, view, item, extraTrackParams).show(view)
            PdpCardType.BUY_TOGETHER ->
                BuyTogetherCard(viewModel.enterParam, view, item, extraTrackParams, previewInfo).show(view)
        }
    }

    fun openShopStore(view: View, vo: ShopRecommendVO) {
        val feed =
            vo.shopRecommendData?.feedList?.getOrNull(0) ?: return
        // Reports the view-more event only for store schemas, merging the page's chain params into
        // it; this method does not navigate.
        if (feed.shopProduct?.pdpSchema?.startsWith("aweme://ec/store") == true) {
            ViewEventReporter.report(view, ShopViewMoreEvent()) { params: BcmParams ->
                params.merge(viewModel.packStruct?.bcmStandardTrack?.chainParam)
            }
        }
    }

    fun openShopRecommend(
        view: View,
        feed: Feed,
        openSource: String,
        qEventGroup: String?,
        extraTrackParams: Map<String, Any?>?,
        fragment: ECBaseFragment,
        position: Int,
        productID: String?,
        schema: String?,
        cacheKey: String?,
        enterFrom: String?,
        floatBarTrackStruct: BCMStandardTrack?,
        bundleId: String?
    ) {
        // Unlike openPdp, a null schema here returns silently, without a report.
        if (schema == null) {
            return
        }
        // Store schemas open the showcase with fixed scene, code and enter method, and skip
        // openPdp entirely.
        if (schema.startsWith("aweme://ec/store")) {
            viewModel.launchShowcase(
                view.context,
                schema,
                viewModel.packStruct?.sellerInfo?.sellerId,
                viewModel.packStruct?.sellerInfo?.rating?.toFloatOrNull(),
                "pdp_shop_view_more_product_card",
                null,
                viewModel.getBodyContentType(),
                scene = ShowcaseScene.SHOP_RECOMMEND,
                bcmCode = "c2791.d9360",
                previousPage = "product_detail",
                trackParams = linkedMapOf<String, Any?>("enter_method" to "pdp_shop_view_more_product_card")
            )
            return
        }
        // Other schemas forward every argument unchanged, so openPdp's own null-schema report can
        // never fire from here.
        openPdp(
            view,
            feed,
            openSource,
            qEventGroup,
            extraTrackParams,
            fragment,
            position,
            productID,
            schema,
            cacheKey,
            enterFrom,
            floatBarTrackStruct,
            bundleId
        )
    }

    fun addBundleToCart(
        view: View,
        param: BundleAddItemsToCartRequest,
        addResult: (Int?, String?, Any?) -> Unit
    ) {
        // The start lambda notifies the view model. The three-value lambda forwards code, message
        // and data straight to addResult. Each emitted response goes to onBundleAddedToCart
        // together with the same addResult, and the returned subscription is not stored.
        CartItemsBundleAdder.addItemsToCart(
            param,
            view,
            { viewModel.onBundleAddStart(view) },
            { code, msg, data -> addResult(code, msg, data) }
        )
            .subscribe { response -> viewModel.onBundleAddedToCart(response, addResult) }
    }
}
