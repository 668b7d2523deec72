/*
 * Drives a product anchor panel shown over a video and decides when its second line appears.
 * requestAnchorData opens the panel through the view model and asks the ad dependency service for
 * a shopping coupon. showAnchor starts the anchor data load once, and sendEvent restarts the
 * second-line coroutine for single-anchor videos. setAlphaRatio receives playback positions and
 * calls showSecondLine once a delay or the end of the video is reached; that method shows the
 * delegate and may send an ad show event. The flags hasShownAnchor and isShowRequested plus
 * subtitleStartTime carry state between these calls, and release clears most of it.
 */
package app.ui

import android.os.SystemClock
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.AnchorCommonViewModel
import com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import kotlin.math.floor
import org.json.JSONException

class AnchorPanelPresenter(
    view: AnchorPanelView
) : AnchorPanelComponent, AnchorMobConfigProvider {

    val container: ViewGroup = view

    /**
     * Main-dispatcher scope with its own job; sendEvent launches the second-line coroutine here,
     * separate from the app-wide scope used by showAnchor.
     */
    val scope = CoroutineScopeFactory.create(
        CoroutineContexts.plus(JobFactory.create(), MainDispatcherHolder.dispatcher.immediate())
    )

    /**
     * Set once showAnchor has launched its load; nothing in this class clears it, so later
     * showAnchor calls return at once.
     */
    var isShowRequested = false
    var commonViewModel: AnchorCommonViewModel? = null
    val viewModel = ECommerceAnchorPanelViewModel()
    var panelDelegate: PanelDelegate? = null
    /**
     * First position passed to setAlphaRatio, used as the baseline that display delays are added
     * to.
     */
    var subtitleStartTime: Double? = null
    var hasShownAnchor = false
    var subtitleJob: CoroutineJob? = null

    override fun buildEventJson(params: AnchorEventParams): String = "click_list"

    /**
     * Hands the config a reference to getShowContentInfo, so the map is built when the config
     * reads it rather than now.
     */
    override fun getAnchorMobConfiguration(): AnchorMobConfig =
        AnchorMobConfig(this::getShowContentInfo)

    override fun getShowContentInfo(): HashMap<String, String> = HashMap()

    override fun isAnchorShowing(): Boolean {
        return ShopAnchorHelper.shouldShowAnchorList(
            viewModel.pageContext?.getAweme(),
            viewModel.productInfoList,
            true
        )
    }

    /**
     * Cancels the coroutine before hiding, so it cannot reveal the second line after the panel is
     * gone; clearing hasShownAnchor lets a later playback reveal it again.
     */
    override fun release() {
        subtitleJob?.cancel(null)
        subtitleJob = null
        panelDelegate?.onHide()
        hasShownAnchor = false
        viewModel.reset()
        CartManager.clearCart(CartManager.INSTANCE, viewModel.pageContext?.getAweme()?.aid)
        CartManager.removeCacheEntries(viewModel.pageContext?.getAweme()?.aid)
        val itemId = viewModel.pageContext?.getAweme()?.aid
        // The cache entry is removed only for a non-null, non-empty aid.
        if (!itemId.isNullOrEmpty()) {
            CartManager.cartCache.remove(itemId)
        }
    }

    override fun requestAnchorData(
        params: AnchorEventParams,
        callback: (Boolean) -> Unit
    ) {
        // Only a tag equal to true selects "buy_cta"; a missing tag or any other value gives
        // "anchor".
        val anchorTypeLabel = if (container.getTag(R.id.e_x) == true) "buy_cta" else "anchor"
        ECommerceAnchorPanelViewModel.showPanel(
            viewModel,
            container.context,
            container,
            anchorTypeLabel,
            "pdp",
            panelDelegate?.getShowContentInfo(),
            null,
            ShopAnchorHelper.extractAnchorInfo(viewModel.productList),
            284
        )
        // Resolve the ad dependency service, through the plugin when it is enabled
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            // Both branches initialise the registry first; the plugin branch also times the load
            // and reports whether a service came back.
            ServiceRegistry.INSTANCE.init()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IAdDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceRegistry.INSTANCE.init()
            service = ServiceRegistry.loader.getService(IAdDependencyService::class.java)
        }
        (service as IAdDependencyService).getShoppingCoupon(
            viewModel.pageContext?.getAweme(),
            null
        )
        viewModel.reportSpot("a2270.b2878.c20736.d0")
    }

    override fun resetAnchor() {}

    @Throws(JSONException::class)
    override fun sendEvent(params: AnchorEventParams): Boolean {
        val aweme = viewModel.pageContext?.getAweme()
        // Cancelling first keeps at most one second-line coroutine alive per presenter.
        if (ShopAnchorHelper.isSingleAnchorAweme(aweme)) {
            subtitleJob?.cancel(null)
            subtitleJob = CoroutineLauncher.launch(
                scope,
                null,
                null,
                PhotoAnchorSingleShowSecondLineCoroutine(this, null),
                3
            )
        }

        viewModel.pageContext?.let { sharedContext ->
            EcCampaignHelper.launchAutoPopup(sharedContext)
        }

        // The context map is stored in params before the delegate binds them, so the delegate sees
        // it.
        params.putObject(ContextMapReader.read(container, "c20736.d0"), "btm_param_map_key")
        panelDelegate?.bindParams(params)

        // Re-arms setAlphaRatio so the second line can be revealed again; the method always
        // returns true.
        hasShownAnchor = false
        return true
    }

    override fun showAnchor(
        anchorCommonStruct: AnchorCommonStruct,
        context: MusicPageContext,
        delaySeconds: Int,
        callback: () -> Unit
    ) {
        if (isShowRequested) return
        CoroutineLauncher.launch(
            AppScope.INSTANCE,
            MainDispatcherHolder.dispatcher,
            null,
            AnchorDataLoadBlock(this, anchorCommonStruct, context, false, delaySeconds, null),
            2
        )
        // The flag is set right after launching, whatever the outcome of the load.
        isShowRequested = true

        VideoSrPredictor.reportSrInfo(context.getAweme(), context.getSessionId())
    }

    override fun setAlphaRatio(ratio: Double) {
        // Only the first call sets the baseline; later calls compare against it.
        if (subtitleStartTime == null) {
            subtitleStartTime = ratio
        }

        val aweme = viewModel.pageContext?.getAweme()
        // Videos with selling points use their own delay and return here, skipping the generic
        // branch below even when the line is already shown.
        val hasSellingPoints = aweme?.awemeRawAd?.let { SellingPointUtils.hasSellingPoints(it) } == true
        if (hasSellingPoints) {
            if (!hasShownAnchor) {
                val start = subtitleStartTime ?: 0.0
                val delay = aweme?.awemeRawAd?.shopAnchorSellingPoints?.showTime ?: 0
                // Example: baseline 2.0 and showTime 3 make the line appear once the position
                // reaches 5.0.
                val shouldShowBySubtitleDelay = ratio >= start + delay
                val currentSecond = floor(ratio).toInt()
                // With no video length, Int.MAX_VALUE makes the end-of-video test practically
                // unreachable.
                val videoLength = viewModel.pageContext?.getAweme()?.video?.videoLength ?: Int.MAX_VALUE
                // Length is in milliseconds and position in seconds; a 15000 ms video gives 15 - 1
                // = 14, so floor(14.3) = 14 triggers the line.
                val shouldShowByVideoEnd = currentSecond >= videoLength / 1000 - 1
                if (shouldShowBySubtitleDelay || shouldShowByVideoEnd) {
                    showSecondLine()
                }
            }
            return
        }
        // The generic path covers anchors that are not single-anchor and are either ad anchors or
        // have sellingType 1, until the line has been shown.
        if (!ShopAnchorHelper.isSingleAnchorAweme(viewModel.pageContext?.getAweme()) &&
            (ShopAnchorHelper.isAdAnchor(viewModel.pageContext?.getAweme()) || viewModel.sellingType == 1) &&
            !hasShownAnchor
        ) {
            val start = subtitleStartTime ?: 0.0
            // Shop ads read their delay from the ads animation config, others from the general
            // one.
            val delay = if (AnchorBizUtils.isShopAd(aweme)) {
                DynamicAnimationAdsConfigProvider.getDynamicAnimationConfig().delayShowSubtitle
            } else {
                DynamicAnimationConfigProvider.getDynamicAnimationConfig().delayShowSubtitle
            }
            val shouldShowBySubtitleDelay = ratio >= start + delay
            val currentSecond = floor(ratio).toInt()
            val videoLength = aweme?.video?.videoLength ?: Int.MAX_VALUE
            val shouldShowByVideoEnd = currentSecond >= videoLength / 1000 - 1
            if (shouldShowBySubtitleDelay || shouldShowByVideoEnd) {
                showSecondLine()
            }
        }
    }

    override fun setAnchorIndex(index: Int) {}

    fun showSecondLine() {
        // A single holder needs anchor data or sellingType 1, a selling-point holder always
        // passes, and a null or other delegate never does.
        val canShow = when (panelDelegate) {
            is AnchorPanelHolderSingle -> ECommerceAnchorPanelViewModel.hasAnchorData(viewModel) || viewModel.sellingType == 1
            is AnchorPanelHolderSellingPoint -> true
            else -> false
        }
        if (!canShow) {
            // hasShownAnchor stays false, so later position updates can still try again.
            subtitleJob?.cancel(null)
            return
        }

        hasShownAnchor = true
        panelDelegate?.onShow()

        // The event is reported when the anchor is not enabled, or for an ad anchor that has data.
        val shouldReport = !ShopAnchorHelper.isAnchorEnabled(viewModel.pageContext?.getAweme()) ||
            (ShopAnchorHelper.isAdAnchor(viewModel.pageContext?.getAweme()) &&
                ECommerceAnchorPanelViewModel.hasAnchorData(viewModel))
        if (!shouldReport) {
            return
        }

        // Nothing is sent unless both the aweme and its raw ad exist.
        viewModel.pageContext?.getAweme()?.let { aweme ->
            aweme.awemeRawAd?.let { rawAd ->
                val infoMap = viewModel.infoMap
                // Resolve the ad dependency service, through the plugin when it is enabled
                val service: IECommerceHostService?
                if (MonsterPluginConfig.isEnabled()) {
                    ServiceRegistry.INSTANCE.init()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(
                        elapsedRealtime,
                        1,
                        IAdDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                } else {
                    ServiceRegistry.INSTANCE.init()
                    service = ServiceRegistry.loader.getService(IAdDependencyService::class.java)
                }
                val event = (service as IAdDependencyService).onAdEvent("draw_ad", "othershow", rawAd)
                // The event carries the refer tag, ad and single-anchor flags, and the selling
                // type and text read from the view model's info map.
                event.extraParams.put("refer", "shop_anchor_second_line")
                event.eventParams.put("is_ad", if (aweme.isAd) "1" else "0")
                event.eventParams.put("is_single_anchor", "yes")
                AnchorEventHelper.fillAnchorParams(event, aweme)
                event.eventParams.put("selling_type", infoMap["ec_anchor_info_list"])
                event.eventParams.put("selling_text", infoMap["ec_anchor_info_details"])
                event.send()
            }
        }
    }
}
