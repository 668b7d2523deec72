package app.ui

import Y.ARunnableS101S0100000_16
import Y.ARunnableS95S0100000_10

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig
import com.bytedance.hox.Hox
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.n
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.ad.feed.liveshopping.ICommerceLiveShoppingManager
import com.ss.android.ugc.aweme.ad.feed.mask.IAnoleMaskAbility
import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService
import com.ss.android.ugc.aweme.api.carousel.ICarouselFeedService
import com.ss.android.ugc.aweme.api.series.ICommerceFeedSeriesService
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.CoinRewardData
import com.ss.android.ugc.aweme.commercialize.quickconversion.api.shopify.IShopifySkuCheckoutService
import com.ss.android.ugc.aweme.commercialize.service.IComponentShowStatusExamine
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isDesMoreTextShow
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.utils.ActivityStack

import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS192S0000000_16
import kotlin.jvm.internal.AwS227S0300000_16
import kotlin.jvm.internal.AwS410S0200000_16
import kotlin.jvm.internal.AwS444S0200000_16
import kotlin.jvm.internal.AwS543S0100000_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.text.a0

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FeedItemModuleImpl(
    @JvmField val context: Context,
    @JvmField val aweme: Aweme,
    @JvmField val pageType: String?,
) : AdLiveHost, AnoleCardHost, AnoleStateListener {
    @JvmField var screenshotCallback: ScreenShotListener? = null
    @JvmField var adScreenshotHelper: AdFeedHelper? = null
    @JvmField var rootView: View? = null
    @JvmField var commentDialogShowing = false
    @JvmField var shareDialogShowing = false
    @JvmField var specWidgetShown = false
    @JvmField var maskVisible = false
    @JvmField var prerenderTask: AnoleTask? = null
    @JvmField var coinRewardInfo: IncentiveFeedAdsModel? = null
    @JvmField var componentShowStatusExaminer: IComponentShowStatusExamine? = null
    @JvmField var videoResetPending = false
    @JvmField var anoleHost: AnoleComponentHost? = null
    @JvmField var anoleListener: AnoleObserver? = null
    @JvmField var maskAbility: IAnoleMaskAbility? = null
    @JvmField var progressCallback: ProgressCallback? = null
    @JvmField var anoleExtraJson: JSONObject? = null
    @JvmField var anoleDelegate: AnoleDelegate? = null
    @JvmField var anoleManager: IAnoleManager? = null
    @JvmField var carouselHelper: CarouselAnoleManager? = null
    @JvmField val mainHandler: Lazy<Handler> =
        lazy(AFwS184S0000000_10.`get$arr$`(723) as () -> Handler)
    @JvmField val videoPlayTaskManager: Lazy<IVideoPlayTaskManager> =
        lazy(AFwS192S0000000_16.`get$arr$`(479) as () -> IVideoPlayTaskManager)
    @JvmField val playTracker: Lazy<AdInteractionState> =
        lazy(AFwS192S0000000_16.`get$arr$`(487) as () -> AdInteractionState)
    @JvmField val cardHelper: Lazy<AdCardHelper> =
        lazy(AFwS192S0000000_16.`get$arr$`(485) as () -> AdCardHelper)
    @JvmField val anoleService: Lazy<IAnoleService> =
        lazy(AFwS192S0000000_16.`get$arr$`(483) as () -> IAnoleService)
    @JvmField val feedSeriesService: Lazy<ICommerceFeedSeriesService> =
        lazy(AFwS176S0000000_2.`get$arr$`(1332) as () -> ICommerceFeedSeriesService)
    @JvmField val adLazyHolder: Lazy<Any?> =
        lazy(AFwS192S0000000_16.`get$arr$`(489) as () -> Any?)
    @JvmField val liveShoppingManager: Lazy<ICommerceLiveShoppingManager> =
        lazy(AFwS180S0000000_6.`get$arr$`(538) as () -> ICommerceLiveShoppingManager)
    @JvmField val anoleStatusTracker: Lazy<AdExperienceTracker?> =
        lazy(AFwS192S0000000_16.`get$arr$`(482) as () -> AdExperienceTracker?)
    @JvmField val pageStateLazy: Lazy<Any?> =
        lazy(AFwS192S0000000_16.`get$arr$`(481) as () -> Any?)
    @JvmField val widgetManager: Lazy<AnolePageCallbacks> =
        lazy(AFwS192S0000000_16.`get$arr$`(480) as () -> AnolePageCallbacks)
    @JvmField var playOrder: Long = 1
    @JvmField val prerenderedTypes: MutableSet<String> = LinkedHashSet<String>()
    @JvmField val prerenderCoordinator: Lazy<AnoleMultiContentHelper?> =
        lazy(AwS543S0100000_16(this, 573) as () -> AnoleMultiContentHelper?)

    init {
        val awemeRawAd = aweme.awemeRawAd
        val aid = aweme.aid
        if (awemeRawAd != null && aid != null) {
            val groupId = aweme.groupId
            val lynxParams = n()
            if (AnoleAdUtils.isEcommerceAd(aweme)) {
                val service = ServiceManager.get().getService(IECommerceService::class.java)
                lynxParams.LJJII("aweme_log", service.generateAdLynxLogExtra(aweme, service.generateTrackId(aweme)))
            }
            lynxParams.LJJIFFI(1, "isAutoFillEnable")
            lynxParams.LJJIFFI(if (AutofillSettings.isV2Enabled()) 1 else 0, "enableAutofillV2")
            lynxParams.LJJ(
                "autoFillInfo",
                ServiceManager.get().getService(IAdAutofillService::class.java).getAutofillInfo()
            )
            if (AdUtils2.isLiveRedirectAd(aweme)) {
                val ad = AdUtils2.getAwemeRawAd(aweme)
                if (ad != null) {
                    val config = AdLiveUtils.buildEnterRoomConfig(aweme, ad)
                    val redirectJson = try {
                        GsonHelper2.toJson(config)
                    } catch (th: Throwable) {
                        null
                    }
                    if (redirectJson != null) {
                        lynxParams.LJJII("adRedirectLiveJson", redirectJson)
                    }
                }
            }
            buildAdLiveJson()?.let { json ->
                lynxParams.LJJII("adLiveJson", json)
            }
            pluggableSpi(ICommerceService::class.java)
                ?.getFeedService()
                ?.getLynxParamsFiller()
                ?.fill(lynxParams, AdUtils2.getAwemeRawAd(aweme))
            val adModel = AnoleAdModel(aid, groupId, aweme, awemeRawAd, lynxParams, pageType = pageType)
            val containsCoinWidget =
                aweme.awemeRawAd?.anoleModel?.components?.keys?.contains(ComponentType7.COIN_WIDGET.type)
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("createAnoleCoinCounterDelegate, containCoinWidget = ")
                    .append(containsCoinWidget)
            )
            val coinDelegate =
                if (containsCoinWidget != null && containsCoinWidget != false) AnoleCoinCounterDelegate(this) else null
            val managerConfig = AnoleManagerConfig(coinCounterDelegate = coinDelegate)
            anoleManager = anoleService.value.createAnoleManager(context, null, adModel, this, managerConfig)
            carouselHelper = pluggableSpi(ICarouselFeedService::class.java)
                ?.createCarouselManager(context, aweme, adModel, this, managerConfig)
        }
    }

    @JvmField val anoleLazyHelper: Lazy<AnoleLazyHelper2> =
        lazy(AwS543S0100000_16(this, 572) as () -> AnoleLazyHelper2)

    override fun getAweme(): Aweme {
        return aweme
    }

    override fun pauseAd() {
        EventBusHelper.unregister(this)
        carouselHelper?.stopCarousel()
        liveShoppingManager.value.unBind()
        CommentLogger.logInfo(
            "FeedItemModuleImpl",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unbind,aweme = ").append(aweme.aid))
        )
        val awemeRawAd = aweme.awemeRawAd
        if (awemeRawAd != null && awemeRawAd.isGlobalEnableQuickAction) {
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("shopify_quick_preload_enable", true)) {
                try {
                    pluggableSpi(IShopifySkuCheckoutService::class.java)?.clearPreload(null, null)
                } catch (th: Throwable) {
                    ErrorReporter19.report(th, "quick_action_clear_failed")
                }
            }
        }
    }

    override fun stopScreenshotListening() {
        val listener = screenshotCallback ?: return
        pluggableSpi(IScreenshotService::class.java)?.unregister(listener)
    }

    override fun prerender() {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("[prerender] aweme = ").append(aweme.aid).append(", ")
        )
        anoleManager?.prerender()
        startPrerender()
        carouselHelper?.getAnoleManagers()?.forEach { it.prerender() }
    }

    override fun preloadResource() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preloadResource aweme = ").append(aweme.aid))
        val awemeRawAd = aweme.awemeRawAd
        val aid = aweme.aid
        if (awemeRawAd != null && aid != null) {
            anoleService.value.preloadResource(AnoleAdModel(aid, aweme.groupId, aweme, awemeRawAd))
        }
    }

    override fun preload() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preload aweme = ").append(aweme.aid))
        val awemeRawAd = aweme.awemeRawAd
        val aid = aweme.aid
        if (awemeRawAd != null && aid != null) {
            AdLiveUtils2.preload(
                anoleService.value, AnoleAdModel(aid, aweme.groupId, aweme, awemeRawAd)
            )
        }
    }

    override fun releasePanel() {
        anoleManager?.releasePanel()
        EventBusHelper.unregister(this)
        if (AdSettings.resetTaskOnRelease.value as Boolean) {
            videoPlayTaskManager.value.reset()
        }
        CommentLogger.logInfo("FeedItemModuleImpl", "releasePanel")
    }

    override fun clearPanel() {
        anoleManager?.clear()
        carouselHelper?.getAnoleManagers()?.forEach { it.clear() }
    }

    override fun onHostDestroy() {
        EventBusHelper.unregister(this)
        anoleManager?.onUnselected()
        carouselHelper?.onDestroy()
        CommentLogger.logInfo(
            "FeedItemModuleImpl",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHostDestroy,aweme = ").append(aweme.aid))
        )
    }

    override fun onHostCreate() {
        if (AdUtils2.isCommerceSeries(aweme)) {
            feedSeriesService.value.onSeriesAwemeShow(aweme)
        }
        if (aweme.isAd) {
            adScreenshotHelper = AdFeedHelper(aweme)
            val listener = screenshotCallback ?: ScreenShotListenerImpl(this)
            screenshotCallback = listener
            pluggableSpi(IScreenshotService::class.java)?.register(listener)
        }
    }

    override fun getAnoleHost(): AnoleComponentHost? {
        return anoleHost
    }

    override fun isDialogShowing(): Boolean {
        return commentDialogShowing || shareDialogShowing
    }

    override fun notifyComplete() {
        anoleListener?.onComplete()
    }

    override fun getPlayTracker(): AdInteractionState {
        return playTracker.value
    }

    override fun dismiss() {
        if (AdUtils2.isDesMoreTextAd(aweme)) {
            val event: AdEventBuilder = AdEventFactory.create("draw_ad", "otherclick", aweme.awemeRawAd)
            event.putParam("ad_hashtag", "refer")
            event.putNumber((if (aweme.isDesMoreTextShow) 1 else 0).toLong(), "if_title_collapsed")
            event.send()
        }
    }

    override fun getEventHelper(): AdCardHelper {
        return cardHelper.value
    }

    override fun getCarouselHelper(): CarouselAnoleManager? {
        return carouselHelper
    }

    override fun showMask() {
        maskAbility?.show()
    }

    override fun getContainerFrame(): ComponentFrame? {
        return anoleHost?.getFrame()
    }

    override fun getAnoleExtraJson(): JSONObject? {
        return anoleExtraJson
    }

    override fun getRootFrame(): ComponentFrame? {
        val view = rootView ?: return null
        return ComponentFrame(
            ComponentSize(view.width.toDouble(), view.height.toDouble()),
            PointF((view.width / 2).toFloat(), (view.height / 2).toFloat())
        )
    }

    override fun getExtraParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["play_order"] = playOrder
        return params
    }

    override fun getMaskState(): Int {
        return maskAbility?.getState() ?: 0
    }

    override fun hideMask() {
        maskAbility?.hide()
    }

    override fun getRootContainer(): ViewGroup? {
        var activity: Activity? = ContextExtensions.findActivity(context)
        if (activity == null) {
            activity = ActivityStack.getTopActivity()
            if (activity !is MainPageHost) {
                activity = null
            }
        }
        return AnoleRootFinder.findRoot(activity)
    }

    override fun buildFormatParams(): AnoleFormatParams {
        val scene = SceneHelper.getScene("scene_anole_format")
        val formatHandler = AnoleFormatHandler()
        val bundle = Bundle()
        val ability = ServiceManager.get().getService(ICommercializeAdService::class.java).getAbility(17)
        if (ability is AdCardAbility) {
            ability.fillFormatParams(context, bundle, aweme)
        }
        return AnoleFormatParams(bundle, scene, formatHandler, AwS578S0100000_16(this, 361))
    }

    // True only while the hosting feed tab is selected and its activity is resumed.
    override fun isHostTabResumed(): Boolean {
        var activity: Activity? = ContextExtensions.findActivity(context)
        if (activity == null) {
            activity = ActivityStack.getTopActivity()
            if (activity !is MainPageHost) {
                activity = null
            }
        }
        val hostActivity = activity as? HostActivity ?: return false
        val tabName = when (pageType) {
            "homepage_hot" -> "For You"
            "homepage_follow" -> "Following"
            else -> return false
        }
        if (!Hox.Companion.of(hostActivity).isTabSelected(tabName)) {
            return false
        }
        return hostActivity.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    override fun isCovered(): Boolean {
        return commentDialogShowing || shareDialogShowing || maskVisible
    }

    override fun getAnoleManager(): IAnoleManager? {
        return anoleManager
    }

    override fun getVideoDuration(): Int? {
        return aweme.video?.duration
    }

    override fun getCurrentPosition(): Long {
        return PlayerManager.getInstance().currentPosition
    }

    override fun resetMask() {
        maskAbility?.reset()
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        CommentLogger.logInfo(
            "FeedItemModuleImpl",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDestroyView,aweme = ").append(aweme.aid))
        )
    }

    override fun getSlotSize(slotName: String?): ComponentSize {
        val height = if (slotName == AnoleSlot.ANOLE_BELOW_INTERACTIVE_SLOT.slotName) {
            UIUtils.pxToDp(BottomBarUtils.getHeight(context), context)
        } else if (slotName == AnoleSlot.FEED_ANOLE_ABOVE_INTERACTIVE_SLOT.slotName) {
            ScreenUtils.toDpInt(ScreenUtils.getScreenHeight(context), context)
        } else {
            ScreenUtils.toDpInt(
                ScreenUtils.getScreenHeight(context) - MathUtils.round(UIUtils.dp(12)) - MathUtils.round(UIUtils.dp(100)),
                context
            )
        }
        return ComponentSize(height.toDouble(), -1.0)
    }

    override fun onAdAttached() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPagerResume,aweme = ").append(aweme.aid))
        feedAdHandler()?.onResume(coinRewardInfo)
        if (AdUtils2.isCommerceSeries(aweme)) {
            feedSeriesService.value.onSeriesAwemeShow(aweme)
        }
    }

    override fun onAdDetached() {
        mainHandler.value.removeCallbacksAndMessages(null as Any?)
        EventBusHelper.unregister(this)
        CommentLogger.logInfo("FeedItemModuleImpl", "onViewHolderUnSelected EventBus.getDefault().unregister")
        anoleManager?.onUnselected()
        videoPlayTaskManager.value.reset()
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("onViewHolderUnSelected,aweme = ").append(aweme.aid)
        )
        val interactionState: AdInteractionState = playTracker.value
        interactionState.showState = "initial"
        interactionState.clickState = "non_clicked"
        interactionState.cardState = "close"
        interactionState.playTimes = 0
        interactionState.videoTaskManager.value.reset()
        interactionState.aweme = null
        interactionState.listener = null
        cardHelper.value.updateCard(null, aweme.awemeRawAd)
        anoleListener = null
        setListener(null)
        playOrder = 1
        val helper = getPrerenderCoordinator()
        if (helper != null) {
            val service = helper.anoleService.value as IAnoleService?
            if (service != null) {
                val progressBarHelper = service.getProgressBarHelper()
                if (progressBarHelper != null) {
                    val container = progressBarHelper.getContainer(null)
                    if (container != null) {
                        ViewUtils2.setVisibility(8, container)
                    }
                    progressBarHelper.setVisible(false)
                    progressBarHelper.removeListener(helper.progressBarListener.value as ProgressBarListener)
                    helper.anoleManager.hideSlot(AnoleSlot.TT_FEED_ABOVE_CELL.slotName)
                    helper.interactive = false
                    helper.hostVisible = false
                    helper.hasProgressBar = false
                    helper.active = false
                }
            }
        }
        anoleStatusTracker.value?.onUnselected(aweme.aid)
        carouselHelper?.onUnselected()
        widgetManager.value.detach()
        val listener = screenshotCallback
        if (listener != null) {
            ServiceManager.get().getService(IScreenshotService::class.java).unregister(listener)
        }
        liveShoppingManager.value.unPageSelected()
        screenshotCallback = null
        adScreenshotHelper = null
        anoleExtraJson = null
        componentShowStatusExaminer?.clear()
    }

    override fun updateLayout() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPagerPause,aweme = ").append(aweme.aid))
        feedAdHandler()?.onPause(coinRewardInfo)
    }

    override fun getMeta(): AnoleLazyHelper2 {
        return anoleLazyHelper.value
    }

    fun carouselEndLayerDependencies(): List<*>? {
        return aweme.awemeRawAd?.anoleModel?.components?.let { components ->
            aweme.awemeRawAd?.anoleModel?.componentRelations?.let { componentRelations ->
                components.entries.asSequence().mapNotNull { entry ->
                    if (ComponentType7.Companion.isEndLayerType(entry.value.type)) {
                        componentRelations[entry.value.type]
                            ?.showModels
                            ?.find { it.type == AnoleAppearType.CAROUSEL_IMAGE_STAY.type }
                    } else {
                        null
                    }
                }.firstOrNull()
                    ?.bussinessPreconditions
                    ?.get("carousel_endlayer_dependencies") as List<*>?
            }
        }
    }

    fun getPrerenderCoordinator(): AnoleMultiContentHelper? {
        return prerenderCoordinator.value
    }

    fun getLiveShoppingManager(): ICommerceLiveShoppingManager {
        return liveShoppingManager.value
    }

    fun getVideoPlayTaskManager(): IVideoPlayTaskManager {
        return videoPlayTaskManager.value
    }

    fun buildAdLiveJson(): String? {
        val ad = AdUtils2.getAwemeRawAd(aweme) ?: return null
        val authorRoomId = aweme.author?.roomId
        val roomId = (if (authorRoomId != null && authorRoomId != 0L) authorRoomId else null)
            ?: ad.adLive?.originalRoomId
            ?: return null
        val config = AdLiveUtils.buildEnterRoomConfig(aweme, ad)
        val roomConfig = AdLiveEnterRoomConfig(
            config.liveAdType,
            config.creativeId,
            config.value,
            config.logExtra,
            config.groupId,
            config.trafficFromPosition,
            config.aid,
            config.adId,
            config.advId,
            roomId.toString(),
            config.authorId,
            config.dislikeInfo,
            config.isPseudoAd,
            config.liveAdScene,
            config.ttclId
        )
        return try {
            GsonHelper2.toJson(roomConfig)
        } catch (th: Throwable) {
            null
        }
    }

    fun startPrerender() {
        val avalidAnoleManager: IAnoleManager = anoleManager ?: return
        if (!avalidAnoleManager.canPrerender()) {
            return
        }
        val defaultTaskIdWithType = AnoleComponentOperationType.ANOLE_COMPONENT_OPERATION
        val anoleTask = AnoleTask(
            defaultTaskIdWithType.getTaskIdWithType(aweme.aid), FeedSource.FEED
        )
        anoleTask.action = AwS410S0200000_16(this, anoleTask, 97)
        anoleTask.policy = AnoleTaskPolicy.DIRECT_DISCARD
        anoleTask.operationType = defaultTaskIdWithType
        anoleTask.threadMode = ThreadMode2.MAIN
        IdlePreloadManager.INSTANCE.submit(anoleTask)
        prerenderTask = anoleTask
    }

    override fun getPlayOrder(): Long {
        return playOrder
    }

    override fun bindView(view: View) {
        rootView = view
        carouselHelper?.onBind()
        liveShoppingManager.value.bind()
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("bind,aweme = ").append(aweme.aid)
        )
        val examiner = pluggableSpi(IComponentShowStatusExamine::class.java)
        examiner?.bindView(view)
        componentShowStatusExaminer = examiner
        if (aweme.awemeRawAd?.isGlobalEnableQuickAction == true && !aweme.awemeRawAd?.quickActionPreloadList.isNullOrEmpty()) {
            SettingsManager.getInstance()
            if (SettingsManager.getBooleanValue("shopify_quick_preload_enable", true)) {
                aweme.awemeRawAd?.quickActionPreloadList?.let {
                    it.forEach { quickAction ->
                        try {
                            pluggableSpi(IShopifySkuCheckoutService::class.java)?.preloadSku(
                                aweme.awemeRawAd,
                                quickAction.pdpUrl,
                                quickAction.shopifyPid
                            )
                        } catch (th: Throwable) {
                            ErrorReporter19.report(th, "quick_action_preload_failed")
                        }
                    }
                }
            }
        }
    }

    override fun updateLabel(str: String?) {
        carouselEndLayerDependencies()?.let { dependencies ->
            dependencies
                .forEach { item ->
                    val map = item as Map<*, *>
                    val duration = map["duration"]
                    val durationMs = when (duration) {
                        is Number -> duration.toLong()
                        is String -> duration.toDoubleOrNull()?.toLong()
                        else -> null
                    } ?: return@forEach

                    if (map["component_type"] == str && durationMs >= 0) {
                        ViewUtils2.postDelayed(
                            durationMs,
                            mainHandler.value,
                            ARunnableS95S0100000_10(this, 208)
                        )
                    }
                }
        }
        // If the list is null, this block won't execute.
        // If dependencies is empty, forEach doesn't iterate.
    }

    override fun bindListener(am: AnoleAdState) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("playStateChanged, playState = ").append(am)
        )
        when (am) {
            is StateEmpty -> {
                videoPlayTaskManager.value.onPlay()
                liveShoppingManager.value.requestLiveProductInfoIfNeeded(
                    aweme,
                    context,
                    "request_from_anole"
                )
                if (AdUtils2.hasLikeEffect(aweme) && AdUtils2.isLiveProduct(aweme)) {
                    pluggableSpi(ILikeEffectService::class.java)?.tryShowLikeEffect(context, aweme)
                }
            }

            is StateDone -> {
                videoPlayTaskManager.value.onStop()
            }

            is StateError -> {
                videoPlayTaskManager.value.onError()
            }

            is StateLoading -> {
                playOrder++
                videoPlayTaskManager.value.onComplete()
                val interactionState = playTracker.value
                val ctx = context
                interactionState.playTimes++
                val aweme = interactionState.aweme
                if (aweme != null && aweme.awemeRawAd != null &&
                    AdAppStoreUtils.getAutoShowPlayTimes(aweme.awemeRawAd!!) == interactionState.playTimes
                ) {
                    if (interactionState.cardState != "open") {
                        val cardController = interactionState.listener
                        if (cardController?.isDialogShowing() == true) {
                            interactionState.deferShow()
                        } else {
                            when (interactionState.showState) {
                                "is_auto_showed", "initial", "is_user_clicked" -> {
                                    val cardAbility = ServiceHolder.getCardAbility()
                                    if (cardAbility?.tryShow(
                                            ctx,
                                            interactionState.aweme,
                                            "is_showed_after_video_completed"
                                        ) == true
                                    ) {
                                        interactionState.cardState = "open"
                                        interactionState.openCard(ctx)
                                    } else {
                                        val overlay = interactionState.aweme?.awemeRawAd?.overlayNativeConfig
                                        if (overlay != null) {
                                            interactionState.listener?.notifyComplete()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("registerVideoPlayComplete() videoPlayTimes = ")
                            .append(interactionState.playTimes)
                            .append(",limitTimes = ")
                            .append(
                                interactionState.aweme?.let {
                                    if (it.awemeRawAd != null) {
                                        AdAppStoreUtils.getAutoShowPlayTimes(it.awemeRawAd!!)
                                    } else {
                                        null
                                    }
                                }
                            )
                            .append(",condition don't match")
                    )
                }
                getPrerenderCoordinator()?.let {
                    if (it.hasProgressBar) it.restartProgress()
                }
            }
        }
        anoleManager?.handleEvent(am)
        if (am is StateError) {
            anoleStatusTracker.value?.onEvent(aweme.aid)
        }
        carouselHelper?.getAnoleManagers()?.forEach {
            it.handleEvent(am)
        }
    }

    override fun setMaskAbility(ability: IAnoleMaskAbility?) {
        maskAbility = ability
    }

    override fun applyExtra(event: PlayerEvent?) {
        videoPlayTaskManager.value.onPlayerEvent(event)
    }

    override fun setMuted(z: Boolean) {
        if (aweme.isTextMoreAd()) {
            val titleEvent: AdEventBuilder = AdEventFactory.create("draw_ad", "othershow", aweme.awemeRawAd)
            titleEvent.putParam("title", "refer")
            titleEvent.send()
            if (z) {
                val moreEvent: AdEventBuilder = AdEventFactory.create("draw_ad", "othershow", aweme.awemeRawAd)
                moreEvent.putParam("title_more", "refer")
                moreEvent.send()
            }
        }
        if (AdUtils2.isDesMoreTextAd(aweme)) {
            aweme.isDesMoreTextShow = z
            val adsTitleEvent: AdEventBuilder = AdEventFactory.create("draw_ad", "othershow", aweme.awemeRawAd)
            adsTitleEvent.putParam("ads_title", "refer")
            adsTitleEvent.putNumber(if (z) 1L else 0L, "if_title_collapsed")
            adsTitleEvent.send()
        }
    }

    override fun setInteractive(z: Boolean) {
        val coordinator = getPrerenderCoordinator()
        if (coordinator == null || coordinator.interactive == z) return

        coordinator.interactive = z
        if (coordinator.active) {
            coordinator.refreshVisibility()
        }
    }

    override fun setCallback(ju: AnoleDataClass) {
        when (ju) {
            is CommentDialogStatus -> {
                commentDialogShowing = ju.isShowing
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("CommentDialogStatus = ")
                        .append(commentDialogShowing)
                )
            }

            is ShareDialogStatus -> {
                shareDialogShowing = ju.isShowing
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("ShareDialogStatus = ")
                        .append(shareDialogShowing)
                )
            }

            is MaskVisibilityChanged -> {
                maskVisible = ju.isVisible
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("MaskVisibilityChanged = ")
                        .append(maskVisible)
                )
            }

            is PlayStateEvent -> {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("HostVisibilityChanged = ")
                        .append(ju)
                        .append(".visibility")
                )
                if (ju.isVisible) {
                    (ServiceHolder2.providerHolder.get() as AwemeProvider2).cachedValue = null
                }
                getPrerenderCoordinator()?.let { manager ->
                    val visible = ju.isVisible
                    if (manager.hostVisible != visible) {
                        manager.hostVisible = visible
                        if (manager.active) {
                            manager.refreshVisibility()
                        }
                    }
                }
            }

            else -> { /* Do nothing for other types */
            }
        }
        anoleManager?.handleEvent(ju)
        anoleStatusTracker.value?.onEvent(aweme.aid)
        carouselHelper?.getAnoleManagers()?.forEach {
            it.handleEvent(ju)
        }
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("handleEvent,AnoleFromBusinessEvent= ")
                .append(ju::class.java.simpleName)
        )
    }

    override fun onViewHolderSelected(i: Int) {
        EventBusHelper.register(this)
        CommentLogger.logInfo("FeedItemModuleImpl", "onViewHolderSelected EventBus.getDefault().register")
        specWidgetShown = ServiceManager.get().getService(ISpecActService::class.java).isWidgetShowing()
        CommentLogger.logDebug(
            "FeedItemModuleImpl",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bind, specWidgetShow is ").append(specWidgetShown))
        )
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onViewHolderSelected,aweme = ").append(aweme.aid))
        widgetManager.value.attach(aweme)
        anoleManager?.onSelected()
        if (AdUtils2.isCommerceSeries(aweme)) {
            feedSeriesService.value.onSeriesAwemeShow(aweme)
        }
        AdTrackHelper.track(context, aweme)
        playTracker.value.let { interactionState ->
            val ctx = context
            val a = aweme
            interactionState.showState = "initial"
            interactionState.clickState = "non_clicked"
            interactionState.cardState = "close"
            interactionState.playTimes = 0
            interactionState.aweme = a
            interactionState.context = ctx
            interactionState.listener = this

            a.awemeRawAd?.let { ad ->
                if (ad.miniCardModel?.enableAutoShow == true) {
                    var videoDuration = PlayerManager.getInstance().duration
                    if (videoDuration <= 0L) {
                        videoDuration = interactionState.aweme?.video?.videoLength?.toLong() ?: return@let
                    }

                    val autoShowMs = interactionState.aweme?.awemeRawAd?.miniCardModel?.autoShowSecond?.times(1000) ?: 0

                    if (autoShowMs < videoDuration) {
                        interactionState.videoTaskManager.value.addTask(
                            VideoPlayTaskBuilder("GPMiniCardDisplay").apply {
                                setDuration(videoDuration)
                                startTime = autoShowMs
                                task = ARunnableS101S0100000_16(interactionState, 179)
                                repeatable = false
                            }.build()
                        )
                    }
                }
            }
        }
        getPrerenderCoordinator()?.let { helper ->
            if (AnoleAdUtils.supportsProgressBar(aweme)) {
                helper.hasProgressBar = aweme.isAdTraffic() &&
                    aweme.awemeRawAd?.anoleModel?.components?.containsKey(ComponentType7.PROGRESS_BAR.type) == true
                helper.bind()
                if (helper.hasProgressBar && aweme.awemeRawAd?.isReshowAd == true) {
                    helper.restartProgress()
                }
            }
        }
        anoleStatusTracker.value?.onSelected(aweme.aid)
        carouselHelper?.onSelected(i)
        if (aweme.isAd) {
            adScreenshotHelper = AdFeedHelper(aweme)
            val listener = screenshotCallback ?: ScreenShotListenerImpl(this)
            screenshotCallback = listener
            ServiceManager.get().getService(IScreenshotService::class.java).register(listener)
        }
        liveShoppingManager.value.onPageSelected()
        buildAdLiveJson()?.let { json ->
            setCallback(JsProgressMessage(JSONObject().apply { put("adLiveJson", json) }))
        }
    }

    override fun setCardState(py: AnoleComponentHost?) {
        anoleHost = py
    }

    override fun setProgress(i: Int) {
        if (i < 0) return

        val pcs = aweme.awemeRawAd?.photoCarouselInfo?.productList?.getOrNull(i)

        val jsonObj = JSONObject().apply {
            put("carousel_product_id", pcs?.productId ?: "")
            put("carousel_page_index", i)
        }
        anoleManager?.handleEvent(JsProgressMessage(jsonObj))
    }

    override fun setListener(callback: ProgressCallback?) {
        progressCallback = callback
        getPrerenderCoordinator()?.let { it.progressCallback = progressCallback }
    }

    override fun setObserver(o: AnoleObserver?) {
        anoleListener = o
    }

    override fun setAnoleExtraJson(json: JSONObject?) {
        anoleExtraJson = json
    }

    override fun setConfig(ypf: PreviewCallbackWrapper?) {
        anoleDelegate = ypf
    }

    fun initCoinReward(data: CoinRewardData?) {
        if (coinRewardInfo == null && data != null) {
            coinRewardInfo = IncentiveFeedAdsModel(
                aweme.aid,
                data.taskEventKey,
                data.rewards,
                data.rewardDuration,
                AdUtils2.getAwemeRawAd(aweme)?.creativeId.toString(),
                aweme.requestId,
                AdUtils2.getAwemeRawAd(aweme)?.rit.toString()
            )
        }
    }

    override fun getComponentByTag(str: String?): ComponentInfo? {
        val host = anoleHost ?: return null
        return host.findComponent(str)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLandingPageShowEvent(yqc: FeedVisibilityEvent) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("onLandingPageShowEvent,isShow = ").append(yqc.isShow)
        )
        if (yqc.isShow) {
            feedAdHandler()?.onResume(coinRewardInfo)
        }
    }

    override fun addCardListener(s: String?, ywl: AnoleCardListener?) {
        anoleHost?.registerCardListener(s, ywl)
    }

    override fun requestLiveProductInfo(aweme: Aweme, c: HostActivity) {
        liveShoppingManager.value.requestLiveProductInfoIfNeeded(aweme, c, "request_from_anchor")
    }

    override fun examineComponentShow(yel: AdComponentKey2, view: View) {
        componentShowStatusExaminer?.examine(yel, view, AwS227S0300000_16(this, yel, view, 29))
    }

    override fun addComponentLayoutListener(str: String?, onLayoutChangeListener: View.OnLayoutChangeListener?) {
        anoleHost?.addLayoutListener(str, onLayoutChangeListener)
    }

    override fun onComponentEvent(uy: AnoleComponentEvent, yra: AdPayload2?) {
        if (uy is ComponentMessageEvent) {
            val payload = uy.payload
            if (payload is CardUpdateData) {
                cardHelper.value.updateCard(uy.payload as? CardUpdateData, aweme.awemeRawAd)
            } else if (payload is JsBridgeMessage) {
                if (payload.method == "multiContentSwitch") {
                    getPrerenderCoordinator()?.let { helper ->
                        val params = payload.params
                        CommentLogger.logWarning(
                            "AnoleMultiContentHelper",
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append("handleMultiContentSwitch fe to native params=")
                                    .append(params)
                            )
                        )
                        try {
                            val index = JSONObject(params).get("index")
                            if (index is Int && index >= 0) {
                                val progress = helper.progressForIndex(index)
                                if (progress != null) {
                                    if (helper.hasProgressBar) {
                                        helper.progressCallback?.updateProgress(progress * 100.0f)
                                    } else {
                                        helper.anoleManager.handleEvent(MultiContentSwitchEvent(index))
                                        helper.anoleManager.handleEvent(MultiContentProgressEvent(index, progress))
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Malformed switch params are ignored.
                        }
                    }
                }
            }
        }
        val componentKey = TypedComponentKey(yra?.type ?: "")
        if (uy is PrerenderResultEvent) {
            val succeeded = uy.code == 1
            val reason = uy.reason
            val renderStrategy = yra?.getComponentModel()?.renderStrategy
            if (renderStrategy == "idle_prerender") {
                if (succeeded) {
                    yra?.getComponentModel()?.type?.let { prerenderedTypes.add(it) }
                    val idleComponents = AnoleComponentUtils.getIdlePrerenderComponents(aweme)
                    if (prerenderedTypes.size == idleComponents?.size) {
                        prerenderTask?.finish()
                    }
                } else if (reason != "prerender_not_invoke" && reason != "prerender_time_limit_exceeded") {
                    startPrerender()
                } else {
                    val task: IdleTask? = prerenderTask
                    task?.state = AnoleTaskState.CANCELLED
                }
            }
        } else if (uy is ComponentShownEvent) {
            examineComponentShow(componentKey, uy.view)
        } else if (uy is ComponentHiddenEvent) {
            componentShowStatusExaminer?.onComponentHidden(componentKey)
        } else if (uy is ComponentFinishedEvent) {
            updateLabel(yra?.type)
        }
        anoleHost?.notifyComponentEvent(uy, yra)
        anoleDelegate?.dispatchComponentEvent(uy, yra)
    }

    override fun onHostReady() {
    }

    override fun onItemIndexChanged(i: Int) {
    }

    override fun pauseVideo() {
    }

    override fun shouldShowComponent(str: String?, yra: AdPayload2, model: AnoleComponentAppearModel): Boolean {
        val payloadType = yra.type
        return when (payloadType) {
            ComponentType7.LYNX_END_LAYER.type,
            ComponentType7.NATIVE_END_LAYER.type -> {
                maskAbility?.canShowEndLayer() ?: false
            }

            ComponentType7.EXTEND_LAYER.type -> {
                true
            }

            ComponentType7.QXPX_STICKER.type -> {
                !specWidgetShown && !isDialogShowing()
            }

            ComponentType7.COIN_WIDGET_GUIDE.type -> {
                val result = feedAdHandler()?.shouldShowGuide(coinRewardInfo) ?: false
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("shouldShowADComponent = ")
                        .append(yra.type)
                        .append(" , result = ")
                        .append(result)
                )
                result
            }

            ComponentType7.LIVE_REDIRECT_BANNER.type -> {
                val bussinessPreconditions = model.bussinessPreconditions
                val awemeIsLiving = AdUtils2.isAuthorLiving(aweme)

                if (bussinessPreconditions?.get("author_is_living") is Boolean) {
                    (bussinessPreconditions["author_is_living"] as Boolean) && awemeIsLiving
                } else if (bussinessPreconditions?.get("author_is_not_living") is Boolean) {
                    (bussinessPreconditions["author_is_not_living"] as Boolean) && !awemeIsLiving
                } else {
                    true
                }
            }

            else -> {
                if (AdSlotType.ANOLE_LIVE_PREVIEW_ABOVE_INTERACTIVE.slotName == str &&
                    aweme.isLive() &&
                    anoleDelegate?.canShowLivePreview() == false
                ) {
                    false
                } else {
                    !isDialogShowing()
                }
            }
        }
    }

    override fun loadComponent(l: Long, str: String?, str2: String?, yru: AnoleEventCallback?) {
        videoResetPending = false
        anoleHost?.load(l, str, str2, AwS444S0200000_16(this, yru, 6))
    }

    override fun registerPlayProgressObserver(str: String, runnable: Runnable, i: Int): Boolean {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("registerPlayProgressObserver,token = ").append(str)
        )
        return if ((AdAbTest.ctaDelayEnabled.value as Boolean) && a0.LJJIIJZLJL(
                str,
                ComponentType7.ONESTOP_NATIVE_CTABUTTON.type,
                false
            )
        ) {
            ViewUtils2.postDelayed(i.toLong(), mainHandler.value, runnable)
        } else if (aweme.awemeRawAd?.videoPlaybackConfig?.componentDisplayTiming == 2 ||
            aweme.isLive()
        ) {
            ViewUtils2.postDelayed(i.toLong(), mainHandler.value, runnable)
        } else {
            aweme.video?.duration?.let { duration ->
                getVideoPlayTaskManager().addTask(
                    VideoPlayTaskBuilder(str).apply {
                        setDuration(duration.toLong())
                        startTime = i
                        task = runnable
                        repeatable = true
                    }.build()
                )
                true
            } ?: false
        }
    }

    companion object {
        @JvmStatic
        fun feedAdHandler(): AdFeedBaseHandler? {
            return ActivityStack2.INSTANCE.getCachedTask(76) as AdFeedBaseHandler?
        }
    }
}
