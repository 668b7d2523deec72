package app.ui

import Y.ARunnableS101S0100000_16
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdService
import com.ss.android.ugc.aweme.commercialize.preview.service.IAdsPreviewService
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.rich.reward.IGmtRewardAdFactory
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS192S0000000_16
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class RewardAdManager(
    config: GmtRewardAdConfig,
    adListener: RewardAdListener2,
    requestId: String?
) : TapHandlerProvider, AdEventListener2, AttachCallback {

    override val interstitialAd: InterstitialAd?

    val requestId: String? = requestId
    val adPageControllerLazy: DeferredValue2<Any?> =
        LazyFactory2.create(AFwS192S0000000_16.`get$arr$`(406))
    val gpMiniCardLazy: DeferredValue2<Any?> =
        LazyFactory2.create(AFwS192S0000000_16.`get$arr$`(407))
    var dataLoaded: Boolean = false

    val pendingTrackers = ArrayList<OmSdkPendingData>()
    val listener: RewardAdListener2 = adListener
    val pendingAttachContexts = ArrayList<Context>()

    init {
        val factory = pluggableSpi(IGmtRewardAdFactory::class.java)
        interstitialAd = if (factory != null) {
            val booleanValue = SettingGroup932.setting.value as Boolean
            val booleanValue2 = SettingGroup957.setting.value as Boolean
            val booleanValue3 = SettingGroup981.setting.value as Boolean
            val booleanValue4 = SettingsManager2.getPrimaryProvider()
                .getBooleanSetting(
                    31744,
                    "incentive_ad_lynx2native_enable",
                    true,
                    true
                )
            val booleanValue5 = SettingsManager2.getPrimaryProvider()
                .getBooleanSetting(
                    31744,
                    "incentive_ad_fix_report_logic_enable",
                    true,
                    true
                )
            val intValue = (FlagHolderYarrow.setting.value as Number).toInt()
            val booleanValue6 = BoolSetting.setting.value as Boolean
            factory.createAdController(
                config,
                RewardAdConfig(
                    booleanValue,
                    booleanValue2,
                    booleanValue3,
                    booleanValue4,
                    booleanValue5,
                    booleanValue6,
                    intValue
                ),
                adListener,
                this
            )
        } else null
    }

    override fun attach(context: Context) {
        if (dataLoaded) {
            pendingAttachContexts.add(context)
        } else {
            val dataAdController = adPageControllerLazy.value as DataAdController?
            if (dataAdController != null && dataAdController.getAdSession() != null) {
                val aweme = dataAdController.aweme
                if (aweme != null) {
                    dataAdController.trackAttach(context, aweme)
                }
            }
        }
    }

    override fun addVideoWaterMarker(o: Any?, group: ViewGroup?) {
        (o as? Aweme)?.awemeRawAd?.let { previewAd ->
            if (group != null && AdTypeChecker.isPreviewAd(previewAd)) {
                pluggableSpi(IAdsPreviewService::class.java)?.addWatermark(
                    group.context,
                    group,
                    PreviewWatermark(previewAd.previewWatermarkText, false),
                    null
                )
            }
        }
    }

    override fun exit() {
        AdTrackingFlusher.flushPendingEvents(this)

        val rewardAdController = adPageControllerLazy.value as? RewardAdController
        rewardAdController?.detach()

        if (FlagHolderNettle.setting.value as Boolean) {
            val adTrackerController = adPageControllerLazy.value as AdTrackerController?
            adTrackerController?.setEventType(null)
            adTrackerController?.setParams(null)
        }

        EventBusHelper.unregister(this)
        AdDataHolder.ad = null
        pluggableSpi(ICommerceSaasService::class.java)?.releaseSaas()
        if (!requestId.isNullOrEmpty()) {
            val ids = arrayListOf<String?>(requestId)
            pluggableSpi(ICommerceSaasService::class.java)?.prefetchSaasItems(ids)
        }
    }

    override val customAdVideo: VideoPlayer5
        get() = CustomAdVideo()

    override fun getGpMiniCardManager(): RewardContainerCallback {
        return gpMiniCardLazy.value as GpMiniCardManagerImpl
    }

    override val gson: Gson
        get() = GsonHelper2.getGson()

    override fun getHostUtils(): RewardRenderer = AdHostUtils

    override fun getHybridConfig(o: Any?, context: Context?): Any? {
        val aweme = o as? Aweme ?: return null
        val ctx = context ?: return null
        val hostService = pluggableSpi(IFeedAdService::class.java) ?: return null
        val srcUri = hostService.getHybridSource() ?: return null
        val group = AdTypeUtils.getString("scene_anole_format")
        val extras = Bundle()
        (pluggableSpi(ICommercializeAdService::class.java)?.getHandler(17) as? AdSdkHandler)
            ?.appendExtras(ctx, extras, aweme)
        extras.putBoolean("not_open_by_profile_page", true)
        return HybridConfig(extras, group, srcUri)
    }

    override fun getLandingPageManager(): RewardFragmentHost = DirectOpenLandingController()

    override fun getRewardAnoleModule(
        hybridHostFragment: Context,
        host: RewardAdHost,
        metadata: ViewGroup,
        card: RewardAdView,
        scheduler: PlayDelayScheduler
    ): RewardCardView = RewardAnoleModuleImpl(hybridHostFragment, host, metadata, card, scheduler)

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun handleBroadcastNotification(event: JsBroadcastEvent2) {
        val eventName = runCatching {
            val raw = event.payload
            val key = "eventName"
            JSONObjectProtectorUtils.getString(raw, key)
        }.getOrNull()
        val reportedFrom = runCatching {
            val payload = event.payload
            val str = JSONObjectProtectorUtils.getString(payload, "data")
            val asJsonObject = GsonHelper2.getGson().fromJson(str, JsonObject::class.java)
            val reportFrom = asJsonObject.LJJIIJ("report_from")
            reportFrom.LJIJ()
        }.getOrNull()
        if (eventName == null || reportedFrom == null) {
            return
        }
        val isAdVideoReportSuccess =
            eventName == "adVideoReportSuccess" && reportedFrom == "draw_ad"
        if (isAdVideoReportSuccess) {
            EventBusHelper.unregister(this)
            interstitialAd?.reportSuccess()
        }
    }

    override fun handleTap(
        context: Context,
        map: Map<AdEnterKey, Any>,
        targetObject: Any?
    ) {
        val aweme = targetObject as? Aweme ?: return
        val ad = aweme.awemeRawAd ?: return
        val refer = map[AdEnterKey.REFER] as? String
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append("handleTap, type: ")
                .append(ad.type)
        )
        AdHandleTapLogger.logTap()

        val groupId = ad.type
        if (groupId != null) {
            when (groupId) {
                "web" -> {
                    val aid = aweme.aid
                    if (aid != null) {
                        AdWebHandler.openLandingPage(
                            aid,
                            ad,
                            context,
                            refer,
                            UnitTapFinishedDispatcher(this, refer)
                        )
                    }
                }

                "app" -> {
                    val enterFrom = map[AdEnterKey.ENTER_FROM] as? Int ?: return
                    val sdk =
                        (pluggableSpi(ICommercializeAdService::class.java)
                            ?.getHandler(17)) as? AdSdkHandler
                    sdk?.openApp(context, aweme, enterFrom, UnitTapFinishedDispatcherAlt(this, refer))
                }

                else -> {}
            }
        }
    }

    override fun incentiveAdPreloadData(adData: Any) {
        PreloadHelper2.preload(adData)
    }

    override fun jumpRoute(ctx: Context?, route: RouteJumper, o: Any?) {
        if (ctx == null) {
            return
        }
        val aweme = o as? Aweme ?: return
        val awemeOverviewService = pluggableSpi(ICRouterManager::class.java) ?: return
        val aid = aweme.aid
        val awemeId = aid ?: ""
        val commonAdData = AdUtils2.getRawAd(aweme)
        val cRouterModelTransform = pluggableSpi(ICRouterModelTransform::class.java)
        val gMTBaseModel =
            cRouterModelTransform?.transform(AdUtils2.getRawAd(aweme))

        val cRouterContext = CRouterContext(ctx, awemeId, aweme, commonAdData, gMTBaseModel)
        val clickFrom = route.clickFrom ?: ""
        val data = route.data

        val cRouterClickPayload = CRouterClickPayload(
            entryMethod = "",
            clickFrom = clickFrom,
            data = data,
            position = 0,
        )

        val lifecycleHint = CRouterCustomBusinessModel(IdleSheetState.DEFAULT, IdleSheetState.DEFAULT)

        val routeMaker = awemeOverviewService.createRouter(
            cRouterContext,
            cRouterClickPayload,
            CRouterCoreParams(customBusinessModel = lifecycleHint),
            true
        )
        routeMaker?.execute()
    }

    override fun loadDataSuccess(list: List<Any?>) {
        if (list.isEmpty()) {
            return
        }

        val rewardAdController = adPageControllerLazy.value as? RewardAdController
        rewardAdController?.setCallback(this)
        for (next in list) {
            if (next is Aweme) {
                FeedPlacement.DEFAULT.bindAweme(next)
                FeedRepository2.getAdVideoHelper()
                if (AdVideoHelper.isMonitorEnabled(next) || AdVideoHelper.isMonitorForced(next)) {
                    AdVideoHelper.startMonitor(
                        next,
                        ExecutorHolder.getExecutor(),
                        ARunnableS101S0100000_16(this, 165),
                        false
                    )
                }
            }
        }
        dataLoaded = true
    }

    override fun onAdSelected(o: Any?) {
        (o as? Aweme)?.let { aweme ->
            pluggableSpi(IAwemeService::class.java)?.updateAweme(aweme)
            AdDataHolder.ad = aweme.awemeRawAd
        }
    }

    override fun parsingHostModel(element: JsonElement): Any? = runCatching {
        GsonHelper2.getGson().fromJson(element, Aweme::class.java) as Aweme
    }.getOrNull()

    override fun report(context: Context?, o: Any?) {
        val aweme = o as? Aweme ?: return
        val ctx = context ?: return
        EventBusHelper.register(this)
        AdFeedbackManager.instance.openReport(ctx, aweme, "draw_ad", null, true, null)
    }

    override fun request(
        adRequest: AdRequest?,
        url: String?,
        params: Map<String?, String?>?,
        extraParams: Map<String?, String?>?,
        function: (ResultBase?) -> Unit
    ) {
        AdRequestSender.sendRequest(adRequest, url, params, extraParams, function)
    }

    override fun showToast(context: Context) {
        val activity = TuxDialogHelper.findActivity(context)
        if (activity != null) {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setText(R.string.k76)
            toastBuilder.show()
        }
    }

    override fun track3rdPartyURL(thirdPartyUrl: ThirdPartyUrl, o: Any?) {
        val aweme = o as? Aweme ?: return
        val ad = (aweme).awemeRawAd ?: return
        val model = thirdPartyUrl.urlModel
        val list = thirdPartyUrl.urlList
        if (model != null) {
            AdTrackEvents.trackUrlModel(thirdPartyUrl.trackLabel, model, ad.creativeId, ad.logExtra)
        } else {
            AdTrackEvents.trackUrlList(thirdPartyUrl.trackLabel, list, ad.creativeId, ad.logExtra)
        }
    }

    override fun trackEvent(adEvent: AdEvent, o: Any?) {
        val aweme = o as? Aweme ?: return
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("trackEvent, event: ").append(adEvent)
        )
        val eventBuilder = AdEventFactory2.createEvent(adEvent.tag, adEvent.label, aweme.awemeRawAd)
        eventBuilder.putExtra(adEvent.refer, "refer")
        eventBuilder.putParams(adEvent.extraParams)
        eventBuilder.send()
    }

    override fun trackEventFromJSB(adEvent: AdEvent, o: Any?) {
        val aweme = o as? Aweme ?: return
        val eventBuilder =
            AdEventFactory2.createEvent(adEvent.tag, adEvent.label, aweme.awemeRawAd)
        eventBuilder.putExtra(adEvent.refer, "refer")
        eventBuilder.putParams(adEvent.extraParams)
        if (StringArrayManager.indexOf(
                adEvent.label,
                arrayOf("click", "realtime_click")
            ) >= 0
        ) {
            eventBuilder.putParam("1", "is_from_jsb")
        }
        eventBuilder.send()
    }

    override fun trackOMSDK(state: PanelState7, o: Any?, context: Context?) {
        val dataAdController = (adPageControllerLazy.value as DataAdController?) ?: return
        val aweme = o as? Aweme ?: return
        val ctx = context ?: return
        when {
            dataLoaded -> {
                pendingTrackers.add(OmSdkPendingData(state, aweme, ctx))
            }

            state is StartAdSessionAdEvent -> {
                dataAdController.trackStartAdSession(ctx, state.view, aweme, state.tracker)
                dataAdController.bindView(state.view, aweme)
            }

            state is CreateAdSessionAdEvent -> {
                dataAdController.trackCreateSession(ctx, aweme, state.contentUrl)
            }

            state is BufferStartAdEvent -> {
                dataAdController.trackBufferStart(ctx, aweme)
            }

            state is TrackStartAdEvent -> {
                dataAdController.setEventType(state.eventType)
                dataAdController.setParams(state.params)
                dataAdController.init(dataAdController)
                dataAdController.trackStart(state.loop, ctx, state.tracker, aweme)
            }

            state is OnPlayCompleteAdEvent -> {
                dataAdController.trackPlayComplete(state.loop, ctx, aweme)
            }

            state is OnPlayPauseAdEvent -> {
                // No action taken for this event
            }

            state is OnPlayResumeAdEvent -> {
                // No action taken for this event
            }

            state is OnPageChangeAdEvent -> {
                dataAdController.trackPageChange(ctx, null, aweme, false)
            }

            state == PanelStateOff -> {
                dataAdController.trackPanelOff(ctx, aweme)
                dataAdController.bindView(null, null)
            }

            state == PanelStateOn -> {
                dataAdController.trackPanelOn(ctx, aweme)
            }
        }
    }

    override fun trackUserEvent(eventName: String, json: JSONObject) {
        EventTracker43.trackText2ImageJson(eventName, json)
    }
}
