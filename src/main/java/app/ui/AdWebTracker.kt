package app.ui

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.depend.AdLandPageSlideDependImpl
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.State
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS0S1121000_16
import kotlin.jvm.internal.AwS0S4000000_16
import kotlin.jvm.internal.AwS106S0201000_16
import kotlin.jvm.internal.AwS125S1100000_16
import kotlin.jvm.internal.AwS12S0002000_16
import kotlin.jvm.internal.AwS12S0101100_16
import kotlin.jvm.internal.AwS16S1110000_16
import kotlin.jvm.internal.AwS1S1130000_16
import kotlin.jvm.internal.AwS22S1101000_16
import kotlin.jvm.internal.AwS22S2200000_16
import kotlin.jvm.internal.AwS27S0001000_16
import kotlin.jvm.internal.AwS35S2100000_16
import kotlin.jvm.internal.AwS3S2400000_16
import kotlin.jvm.internal.AwS40S0301000_16
import kotlin.jvm.internal.AwS53S1300000_16
import kotlin.jvm.internal.AwS55S0100100_16
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS5S0200200_16
import kotlin.jvm.internal.AwS61S1000000_16
import kotlin.jvm.internal.AwS91S1200000_16
import kotlin.jvm.internal.AwS9S1001000_16
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AdWebTracker(val adWebModel: AdWebModel) : WebPageController, ChromeClientWrapper {

    var loadFinished = false
    var initDuration = NO_FLAG.toLong()
    var nativeBlankDuration: Long = 0L
    var backgroundBlankDuration: Long = 0L
    var firstPageStartTime = 0L
    var loadCompleted = false
    var retryCount = NO_FLAG
    var textHolder: TextHolder3? = null
    var accumulateLoadDuration = false
    var status = NO_FLAG
    var firstLoadFlag = false
    var eventPopupShown = false
    var lastTabIndex = NO_FLAG
    var adSession: AdSession? = null
    var pageState = 1
    var firstPageFlag = NO_FLAG + 1
    var loadFinishState = 1
    val reenterPending = AtomicBoolean(false)
    var currentUrl = ""
    var lastTimestamp = System.currentTimeMillis()
    var loadFinishTime = System.currentTimeMillis()
    var loadStartTime = System.currentTimeMillis()
    val pendingIndices = ArrayList<Int>()
    var lastErrorCode = NO_FLAG - 1
    var firstTabCheck = true

    override fun onVisible() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.VISIBLE, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AFwS244S0000000_16.`get$arr$`(264))
    }

    override fun onPageShow(additionalTime: Long, isReenter: Boolean?) {
        if (isReenter != null) {
            adWebModel.setReenterModel(isReenter)
        }
        adWebModel.setOnShow(true)
        adWebModel.setLastTime(additionalTime)
        adWebModel.setBackgroundDurationFromLoad(0L)
        adWebModel.setBackgroundDurationFromFinish(0L)
        val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
        val adCallback = commerceService.getLandPageService().getImpl(CommerceCallback::class.java)
        val isCommerceAd = adCallback != null && adCallback.isCommerceAd(adWebModel.awemeRawAd)
        val creativeId: String?
        if (isCommerceAd) {
            if (adWebModel.getHadLog() == null) {
                if (adWebModel.getRefer() == "draw_ad_slide") {
                    val adData = adWebModel.getAwemeRawAd()
                    creativeId = if (adData != null) adData.getCreativeIdStr() else null
                    adWebModel.setPageSource(if (LeftSlideWebpageOptimizeCheck.isLeftSlideWebpageAllowed(creativeId)) 4 else 1)
                } else {
                    adWebModel.setPageSource(1)
                }
            } else if (adWebModel.getHadLog() == true) {
                adWebModel.setPageSource(2)
            } else {
                adWebModel.setPageSource(3)
            }
        } else if (adWebModel.getRefer() == "draw_ad_slide") {
            val adData = adWebModel.getAwemeRawAd()
            creativeId = if (adData != null) adData.getCreativeIdStr() else null
            adWebModel.setPageSource(if (LeftSlideWebpageOptimizeCheck.isLeftSlideWebpageAllowed(creativeId)) 4 else 1)
        } else {
            adWebModel.setPageSource(1)
        }
        reenterPending.set(false)
    }

    override fun onPageReady() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PAGE_READY, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null)
    }

    override fun onEventType(event: EventDefinition2) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(event, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS578S0100000_16(this, 62))
    }

    override fun onPageRendered() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PAGE_RENDERED, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null)
    }

    override fun onPageHide() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PAGE_HIDE, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null)
    }

    override fun onLandingEvent(event: String, url: String) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(LandingBottomBarShowEvent, adWebModel.getAwemeRawAd(), AwS35S2100000_16(event, url, this, 1))
    }

    override fun onScrollEvent(value: Int) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.SCROLL, adWebModel.getAwemeRawAd(), AwS27S0001000_16(value, 12))
    }

    override fun onScrollDepth(depth: Int) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.SCROLL_DEPTH, adWebModel.getAwemeRawAd(), AwS27S0001000_16(depth, 14))
    }

    override fun onClickCount(count: Int) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.CLICK_COUNT, adWebModel.getAwemeRawAd(), AwS27S0001000_16(count, 11))
    }

    override fun onCheckEvent(code: Int, message: String?) {
        val logger = AdWebEventLogger(adWebModel)
        val eventKey = AdLogKeys3.CHECK
        val adData = adWebModel.getAwemeRawAd()
        val creativeId = if (adData != null && adData.getCreativeIdStr() != null) adData.getCreativeIdStr() else ""
        val adData2 = adWebModel.getAwemeRawAd()
        logger.logAd(eventKey, creativeId, if (adData2 != null) adData2.getLogExtra() else null, null, AwS22S1101000_16(code, this, message, 1))
    }

    override fun onLoadError(code: Int, message: String, isMainFrame: Boolean, isRedirect: Boolean) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(LoadErrorEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS0S1121000_16(this, isMainFrame, message, code, isRedirect, 3))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_REQUEST_ERROR, AwS0S1121000_16(this, isMainFrame, message, code, isRedirect, 1))
        }
    }

    override fun onResourcesLoaded(duration: Long?, count: Int, resources: List<*>?) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(ResourceListEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS40S0301000_16(this, resources, duration, count, 2))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_RESOURCES, AwS40S0301000_16(this, resources, duration, count, 3))
        }
    }

    override fun onLoadFinish(displayCount: Long, cacheCount: Long, isNewLoad: Boolean, isCacheLoad: Boolean, webView: WebView?) {
        var pricingType: Long? = null
        showDebugPanel(webView, true, null, null, lastErrorCode)
        // Load summary text; assembled but not emitted.
        val sb = StringBuilder("logLoadFinish totalDuration: ").append(displayCount)
        sb.append(" loadDuration: ").append(cacheCount)
        sb.append(" nativeBlankDuration: ").append(nativeBlankDuration)
        sb.append(" firstPage: ").append(firstPageFlag)
        sb.append(" isAdditional: ").append(isNewLoad)
        sb.append(" isBackground: ").append(isCacheLoad)
        sb.append(" isRenterModel: ").append(adWebModel.isReenterModel())
        sb.append(" initDuration: ").append(initDuration)
        sb.append(" preWarmV2Status: ").append(adWebModel.getPreWarmV2Status())
        sb.append(" prefetch_html_status: ")
        val adData = adWebModel.getAwemeRawAd()
        sb.append(PrefetchHtmlStatusStore.getStatusInfo(if (adData != null) adData.getWebUrl() else null))
        sb.append(" redirectType: ").append(adWebModel.getRedirectTypeAtPageStart())
        sb.toString()

        if (isAdPage(adWebModel)) {
            var aweme: Aweme? = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(adWebModel.getAwemeId())
            val clickHandler = adWebModel.getAdCommonData().getPendingClickRunnable()
            if (clickHandler != null) {
                clickHandler.run()
            }
            else {
                val context: Context = webView?.getContext() ?: AppContextHolder20.getContext()
                val nineScreen = adWebModel.isNineScreen()
                val shouldHandleClick = ConstantHolder902.lazyValue.value
                if (!shouldHandleClick || aweme == null) {
                    val clickData = AdClickContextProvider.provide()
                    aweme = clickData?.aweme
                }
                val adData = aweme?.awemeRawAd
                val adId = if (adData != null) adData.getCreativeIdStr() else null
                val isLeftSlideAllowed = LeftSlideWebpageOptimizeCheck.isLeftSlideWebpageAllowed(adId)
                if (isLeftSlideAllowed && AdDisplayHelper.pendingSlide) {
                    val nineScreenEnabled = nineScreen == 0
                    if (nineScreenEnabled) {
                        val isNewStructure = AdDisplayHelper.canOpenSlide(aweme)
                        if (isNewStructure) {
                            AdLandPageSlideDependImpl.getInstance().openSlide(context, aweme)
                            AdDisplayHelper.pendingSlide = false
                        }
                    }
                }
            }

            loadFinishState = if (!loadFinished) 1 else 0
            val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
            val landPageService = commerceService.getLandPageService()
            val bridgeService = landPageService.getImpl(AdBridgeService::class.java)
            val sspData = bridgeService?.getSspData(adWebModel.getUrl() ?: "", currentUrl)
            val hasSspData = sspData != null
            adWebModel.getWebLoadStatusModel().setLoadingStatus(0)
            val previousBackgroundFinish = adWebModel.getReuseDataModel().getHasFirstPageBackgroundLoadFinish()
            adWebModel.getReuseDataModel().setHasFirstPageBackgroundLoadFinish(firstPageFlag == 1 && isCacheLoad)
            val eventType = if (isCacheLoad) PageLoadEvent2 else PageLoadEvent3
            val firstPage = if (isNewLoad && ConstantHolder852.lazyValue.value.enableFirstPageOnAdditionalFinish) 1 else firstPageFlag
            val adData2 = adWebModel.getAwemeRawAd()
            if (adData2 != null) {
                val feature = adData2.getFeature()
                if (feature != null) {
                    pricingType = feature.getPricingType()
                }
            }
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(eventType, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, LoadFinishLambda(firstPage, this, webView, displayCount, pricingType, isNewLoad, previousBackgroundFinish, cacheCount, hasSspData))
            loadFinished = true
            if (!isCacheLoad) updateExposeState(ExposeEventType.LOAD_FINISH, webView)
        }

        if (isNonAdWeb(adWebModel)) {
            val tag = if (isCacheLoad) {
                AdLogTags.TAG_LOAD_FINISH_BG
            } else {
                AdLogTags.TAG_LOAD_FINISH_FG
            }
            LogicRegistry(adWebModel).log(tag, AwS5S0200200_16(this, displayCount, cacheCount, webView, 1))
            loadFinished = true
            if (!isCacheLoad) updateExposeState(ExposeEventType.LOAD_FINISH, webView)
        }
    }

    override fun onLoadTimeEvent(duration: Int?, value: Long?) {
        if (!isAdPage(adWebModel)) return
        val timestamp = ViewUtils2.getNetworkType(AppContextHolder20.getContext()).toString()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.LOAD_TIME, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS91S1200000_16(timestamp, duration, value, 3))
    }

    override fun onPerfEvent(pageCount: Int, feedId: Int?) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(PerfEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS106S0201000_16(pageCount, feedId, this, 1))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_PERF, AwS106S0201000_16(pageCount, feedId, this, 2))
        }
    }

    override fun onResourceEvent(width: Int, height: Int) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(ResourceEvent, adWebModel.getAwemeRawAd(), AwS12S0002000_16(width, height, 0))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_RESOURCE, AwS12S0002000_16(width, height, 1))
        }
    }

    override fun onBlankEvent(value: Int) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.BLANK, adWebModel.getAwemeRawAd(), AwS27S0001000_16(value, 10))
    }

    override fun onLaunchEvent(schemeUrl: String) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(ClickListenerEvent, adWebModel.getAwemeRawAd(), AwS125S1100000_16(this, schemeUrl, 6))
    }

    override fun onDeviceEvent() {
        if (!isAdPage(adWebModel)) return
        val timestamp = ViewUtils2.getNetworkType(AppContextHolder20.getContext()).toString()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.DEVICE, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS61S1000000_16(timestamp, 11))
    }

    override fun onMultiTabSync(sparkContext: SparkContext?) {
        if (sparkContext == null) return
        val navigation = sparkContext.getDependency(AdWebNavigation::class.java)
        val model = adWebModel.getMultiTapModel()
        adWebModel.getMultiTapModel().setLastPageOrder(model.getCurrentPageOrder())
        adWebModel.getMultiTapModel().setLastTabIndex(model.getCurrentTabIndexForUpdate())
        adWebModel.getMultiTapModel().setCurrentTabIndex(navigation?.getCurrentTabIndex() ?: 0)
        adWebModel.getMultiTapModel().setCurrentTabIndexForUpdate(navigation?.getCurrentTabIndex() ?: 0)
        adWebModel.getMultiTapModel().setCurrentPageOrder(navigation?.getCurrentPageOrder() ?: 0)
        adWebModel.getMultiTapModel().setTotalTabCount(navigation?.getTotalTabCount() ?: 1)

        if (adWebModel.getMultiTapModel().getLastTabIndex() != adWebModel.getMultiTapModel().getCurrentTabIndexForUpdate()) {
            adWebModel.setGoForward(0)
            adWebModel.setBack(0)
        } else {
            adWebModel.setBack(if (adWebModel.getMultiTapModel().getLastPageOrder() > adWebModel.getMultiTapModel().getCurrentPageOrder()) 1 else 0)
            adWebModel.setGoForward(if (adWebModel.getMultiTapModel().getLastPageOrder() < adWebModel.getMultiTapModel().getCurrentPageOrder() && adWebModel.getMultiTapModel().getCurrentPageCount() == (navigation?.getPageCount() ?: 0)) 1 else 0)
        }
        adWebModel.getMultiTapModel().setCurrentPageCount(navigation?.getPageCount() ?: 0)
        adWebModel.getMultiTapModel().setTotalTabCountForUpdate(navigation?.getTotalTabCount() ?: 0)
        adWebModel.setPageCount(adWebModel.getMultiTapModel().getCurrentPageCount())
        adWebModel.setPageOrder(adWebModel.getMultiTapModel().getCurrentTabIndex())
    }

    override fun onCommerceEvent(startTime: Int?, endTime: Int?, clickX: Long?) {
        if (!isAdPage(adWebModel)) return
        val timestamp = ViewUtils2.getNetworkType(AppContextHolder20.getContext()).toString()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.COMMERCE, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS53S1300000_16(clickX, startTime, timestamp, endTime, 0))
    }

    override fun onPageDestroy() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PAGE_DESTROY, adWebModel.getAwemeRawAd())
    }

    override fun onPageResume() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PAGE_RESUME, adWebModel.getAwemeRawAd())
    }

    override fun onTabIndex(index: Int) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.TAB_INDEX, adWebModel.getAwemeRawAd(), AwS27S0001000_16(index, 13))
    }

    override fun onProgress(progress: Int?) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.PROGRESS, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS578S0100000_16(progress, 58))
    }

    override fun onPopupEvent(popupType: Int, text: String?, isBlock: Boolean, shouldDismiss: Boolean) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(PopupEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS0S1121000_16(this, isBlock, text, popupType, shouldDismiss, 2))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_POPUP, AwS0S1121000_16(this, isBlock, text, popupType, shouldDismiss, 0))
        }
    }

    override fun onUrlLoaded(url: String?) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.URL_LOADED, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS61S1000000_16(url, 13))
    }

    override fun onScriptMessage(message: String?) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(ScriptMessageEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS61S1000000_16(message, 14))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_SCRIPT_MESSAGE, AwS61S1000000_16(message, 15))
        }
    }

    override fun onDurationChanged(duration: Long) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(PageEventA, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS55S0100100_16(duration, this, 10))
    }

    override fun onExitEvent() {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.EXIT, adWebModel.getAwemeRawAd())
    }

    override fun onJsEventA(jsonString: String?) {
        logWithType(PageInitEvent, AdLogTags.TAG_JS_A, false, null, jsonString)
    }

    override fun onJsEventB(jsonString: String?) {
        logWithType(PageCloseEvent, AdLogTags.TAG_JS_B, false, null, jsonString)
    }

    override fun onJsEventC(jsonString: String?) {
        logWithType(PageLoadEvent4, AdLogTags.TAG_JS_H, false, null, jsonString)
    }

    override fun onJsEventD(jsonString: String?) {
        logWithType(PageLoadEvent5, AdLogTags.TAG_JS_G, false, null, jsonString)
    }

    override fun onJsEventE(jsonString: String?) {
        logWithType(PageLoadEvent6, AdLogTags.TAG_JS_F, false, null, jsonString)
    }

    override fun onJsEventF(jsonString: String?, element: String) {
        logWithType(PageLoadEvent7, AdLogTags.TAG_JS_I, true, jsonString, element)
    }

    override fun onSessionEvent(event: String?, isSessionEnd: Boolean) {}

    override fun onWebInit() {
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(PageLoadEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AFwS244S0000000_16.`get$arr$`(266))
    }

    override fun onPageStartEvent() {
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(PageStartEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AFwS244S0000000_16.`get$arr$`(267))
    }

    override fun onDestroyEvent() {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(AdLogKeys3.DESTROY, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AFwS244S0000000_16.`get$arr$`(265))
        }
    }

    fun logWithType(event: EventDefinition2, type: EventKey, isEvent: Boolean, eventData: String?, extraData: String?) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(event, adWebModel.getAwemeRawAd(), AwS22S2200000_16(extraData, this, isEvent, eventData, 1))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(type, AwS22S2200000_16(extraData, this, isEvent, eventData, 2))
        }
    }

    override fun onRedirect(redirectType: Int, url: String?) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(LandingMoreActionClickEvent, adWebModel.getAwemeRawAd(), AwS22S1101000_16(redirectType, this, url, 0))
    }

    override fun onRequestEvent(isSuccess: Boolean, eventData: String?, isStaticResource: Boolean?) {
        val adWebService = pluggableSpi(IAdWebUtils::class.java)
        if (adWebService != null && !adWebService.isAdWebPage(adWebModel)) {
            val forbidden = try {
                SettingsManager.getInstance().getBooleanValue("iab_reuse_w2a_forbidden", false)
            } catch (t: Throwable) {
                ErrorReporter22.report(t)
                false
            }
            if (forbidden) {
                adWebModel.getReuseDataModel().setWebReuseMode(ReuseMode.NORMAL)
                logTrackEvent("w2a_jump")
            } else {
                logTrackEvent("track")
            }
        }
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(AdLogKeys3.REQUEST, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, ParamsBuilder4(isSuccess, eventData, this, isStaticResource))
        } else if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_REQUEST_A, AwS16S1110000_16(isSuccess, eventData, this, 0))
        }
    }

    fun onPageLoadStart() {
        lastTimestamp = System.currentTimeMillis()
        backgroundBlankDuration = 0L
        if (loadCompleted) firstPageStartTime = System.currentTimeMillis()
    }

    fun onPageFinished(onFinished: () -> Unit, webView: WebView?) {
        PendingUrlHelper.record(currentUrl, this)
        adWebModel.setHadLog(true)

        if (!loadCompleted) {
            val url = currentUrl
            val holder = textHolder
            if (url == (if (holder != null) holder.text else null) && textHolder != null) {
                textHolder = null
                loadCompleted = true
            }
            else {
                adWebModel.getWebLoadStatusModel().setTotalDuration(System.currentTimeMillis() - adWebModel.getWebInitTime())
                adWebModel.getWebLoadStatusModel().setLoadDuration(System.currentTimeMillis() - loadStartTime)
                if (firstPageFlag == 1) {
                    System.currentTimeMillis()
                    firstPageStartTime = System.currentTimeMillis()
                }
                val totalDuration = adWebModel.getWebLoadStatusModel().getTotalDuration()
                val loadDuration = adWebModel.getWebLoadStatusModel().getLoadDuration()
                val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
                val landPageService = commerceService.getLandPageService()
                val adCallback = landPageService.getImpl(CommerceCallback::class.java)
                if (adCallback != null && adCallback.isCommerceAd(adWebModel.getAwemeRawAd())) {
                    val clickState = adWebModel.getAdCommonData().getWebViewVisible()
                    if (clickState == WebViewVisibility.VISIBLE || clickState == WebViewVisibility.SLIDING) {
                        onLoadFinish(totalDuration, loadDuration, false, false, webView)
                    } else {
                        onLoadFinish(totalDuration, loadDuration, false, true, webView)
                    }
                } else {
                    onLoadFinish(totalDuration, loadDuration, false, false, webView)
                }
                if (firstPageFlag == 1) {
                    firstLoadFlag = true
                    adWebModel.setBackgroundDurationFromFinish(0L)
                }
                onFinished()
                // Snapshot of the finished load; stage 1 marks page finish.
                PageLoadSnapshot.model = adWebModel
                PageLoadSnapshot.firstPage = firstPageFlag
                PageLoadSnapshot.stage = 1
                PageLoadSnapshot.url = this.currentUrl
                PageLoadSnapshot.preloadStatus = lastErrorCode
                loadCompleted = true
                adWebModel.setHasPageStart(0)
                try {
                    val exposeAllEnabled = SettingsManager.getInstance().getBooleanValue("ad_web_expose_all_piv_enable", true)
                    if (!exposeAllEnabled) return
                } catch (t: Throwable) {
                    ErrorReporter22.report(t)
                }
                firstPageFlag = 0
            }
        }
    }

    fun onProgressChange(sparkContext: SparkContext?, progress: Int) {
        runCatching {
            val progressJson = JSONObject().apply {
                put("progressType", "progressChange$progress")
            }
            val busData = JSONObject().apply {
                put("iab_load_progress_update", progressJson)
            }
            val commerceService = ServiceManager.get().getService(ICommerceService::class.java)
            val landPageService = commerceService.getLandPageService()
            landPageService.sendEvent(BusinessCustomized(busData), sparkContext)
        }
        val duration = if (loadFinishTime > loadStartTime) 0L else System.currentTimeMillis() - loadStartTime

        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(ProgressEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, ProgressLambda(this, progress, duration))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_PROGRESS, AwS12S0101100_16(this, progress, duration, 1))
        }
    }

    override fun onBackgroundChanged(isBackground: Boolean) {
        adWebModel.setBackground(if (isBackground) 1 else 0)
        if (!adWebModel.isOnShow()) return

        val currentTime = System.currentTimeMillis()
        val duration = currentTime - adWebModel.getLastTime()

        if (!isBackground) {
            if (loadFinished) {
                adWebModel.setBackgroundDurationFromFinish(adWebModel.getBackgroundDurationFromFinish() + duration)
            }
            if (accumulateLoadDuration) {
                adWebModel.setBackgroundDurationFromLoad(adWebModel.getBackgroundDurationFromLoad() + duration)
            }
        }

        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            val event = if (isBackground) ForegroundEvent else BackgroundEvent
            logger.logAd(event, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS55S0100100_16(duration, this, 3))
        }

        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            val tag = if (isBackground) AdLogTags.TAG_FOREGROUND else AdLogTags.TAG_BACKGROUND
            registry.log(tag, AwS55S0100100_16(duration, this, 4))
        }

        adWebModel.setLastTime(System.currentTimeMillis())
    }

    override fun onTouchEvent() {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(TouchEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS578S0100000_16(this, 59))
        }

        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_TOUCH, AwS578S0100000_16(this, 60))
        }
    }

    fun showDebugPanel(webView: WebView?, isSuccess: Boolean, errCode: Int?, errorMsg: String?, preloadStatus: Int?) {
        if (eventPopupShown || adWebModel.getNeedShowEventPopup() != true) return

        eventPopupShown = true
        if (AppContextHolder20.channel != "local_test") return
        if (webView == null) return
        val context = webView.getContext()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        ViewUtils2.applyLayoutParams(container, FrameLayout.LayoutParams(-1, -1))

        TuxTextView(context).apply {
            textSize = 22f
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            text = if (isSuccess) "Load finish" else "Load fail"
            id = R.id.zr_
            container.addView(this)
        }

        if (!isSuccess) {
            // Both error rows share one layout params instance.
            val params = LinearLayout.LayoutParams(-1, -2)
            TuxTextView(context).apply {
                text = "error code: $errCode"
                params.setMargins((10 * context.getResources().getDisplayMetrics().density).toInt(), 0, 0, 0)
                id = R.id.zr7
                ViewUtils2.applyMarginLayoutParams(this, params)
                container.addView(this)
            }

            TuxTextView(context).apply {
                text = "error message: $errorMsg"
                id = R.id.zr8
                params.setMargins((10 * context.getResources().getDisplayMetrics().density).toInt(), 0, 0, 0)
                ViewUtils2.applyMarginLayoutParams(this, params)
                container.addView(this)
            }
        }

        if (preloadStatus != null) {
            val status = preloadStatus
            TuxTextView(context).apply {
                text = "preloadStatus: $status"
                val params = LinearLayout.LayoutParams(-1, -2)
                ViewUtils2.applyMarginLayoutParams(this, params)
                id = R.id.zr9
                container.addView(this)
            }
        }

        val lifecycleOwner = ActivityResolver2.findActivity(webView.getContext())
        val manager = if (lifecycleOwner != null) lifecycleOwner.getSupportFragmentManager() else null
        if (manager == null) return

        val sheet = SheetBuilder2(false, 0)
        sheet.tuxSheet.contentView = container
        sheet.tuxSheet.fullScreen = false
        sheet.tuxSheet.cancelListener = DebugSheetListener.INSTANCE
        sheet.setStyle(0)
        sheet.tuxSheet.show(manager, "adlp_debug")
    }

    override fun onNavEvent(url: String?, enabled: Boolean, showButton: Boolean, showPage: Boolean) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            val event = if (enabled) AdLogKeys3.NAV_SHOW else AdLogKeys3.NAV_HIDE
            logger.logAd(event, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS1S1130000_16(showButton, url, this, enabled, showPage, 0))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            val tag = if (enabled) AdLogTags.TAG_NAV_SHOW else AdLogTags.TAG_NAV_HIDE
            registry.log(tag, AwS1S1130000_16(showButton, url, this, enabled, showPage, 1))
        }
    }

    override fun onTabShow(index: Int, tabType: String?) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.TAB_SHOW, adWebModel.getAwemeRawAd(), AwS9S1001000_16(tabType, index, 2))
    }

    override fun onTabChanged(index: Int, tabType: String) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.TAB_CHANGED, adWebModel.getAwemeRawAd(), AwS9S1001000_16(tabType, index, 1))
    }

    override fun onTabSwitch(tabType: String?) {
        // 0 on the first switch, then 2 when moving to a higher tab index and 1 otherwise.
        val direction = Ref.IntRef()
        if (!firstTabCheck) {
            direction.element = if (adWebModel.getMultiTapModel().getCurrentTabIndex() > lastTabIndex) 2 else 1
        }
        firstTabCheck = false
        lastTabIndex = adWebModel.getMultiTapModel().getCurrentTabIndex()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(TabSwitchEvent, adWebModel.getAwemeRawAd(), AwS125S1100000_16(tabType, direction, 9))
    }

    fun updateExposeState(eventType: ExposeEventType, webView: WebView?) {
        if (!isAdPage(adWebModel) && !isNonAdWeb(adWebModel)) return

        webView?.apply {
            setId(R.id.a55)
            val currentSession = adSession
            if (currentSession != null) {
                val exposeHelper = currentSession.stateTracker
                val currentState = exposeHelper.state
                exposeHelper.updateState(eventType, State(currentState.viewable, true, currentState.sessionStarted))
            }
            ViewClickHelper2.setEnabled(ViewClickHelper2.getInstance(), false)
        }
    }

    fun resetSession() {
        val currentSession = adSession
        if (currentSession != null) {
            currentSession.model?.getAdCommonData()?.getLogList()?.clear()
            if (ResetStateSetting.lazyValue.value) {
                currentSession.stateTracker.state = State(false, false, false)
            }
        }
    }

    fun logTrackEvent(eventName: String) {
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(TrackEvent, adWebModel.getAwemeRawAd(), AwS61S1000000_16(eventName, 12))
    }

    fun logShopifyEvent(checkoutStep: Int?, webView: Int?, eventData: String?) {
        if (!isAdPage(adWebModel)) return

        val adData = adWebModel.getAwemeRawAd()
        val shopifyData = adData?.getShopifyData()
        val timestamp = ViewUtils2.getNetworkType(AppContextHolder20.getContext()).toString()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.SHOPIFY_CHECKOUT, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS3S2400000_16(shopifyData, this, checkoutStep, webView, eventData, timestamp, 1))
    }

    fun logErrorEvent(errorCode: Int, subCode: Int?, message: String?) {
        if (!isAdPage(adWebModel)) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.ERROR, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, LogEventLambda(this, message, errorCode, subCode))
    }

    override fun onShopifyEvent(url: String?) {
        if (!isAdPage(adWebModel)) return
        val adData = adWebModel.getAwemeRawAd()
        val shopifyData = adData?.getShopifyData()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.SHOPIFY_EVENT, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS125S1100000_16(url, shopifyData, 7))
    }

    override fun onShopifyEventB(url: String?) {
        if (!isAdPage(adWebModel)) return
        val adData = adWebModel.getAwemeRawAd()
        val shopifyData = adData?.getShopifyData()
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.SHOPIFY_EVENT_B, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS125S1100000_16(url, shopifyData, 8))
    }

    fun logPageStart(webView: WebView?, pageIndex: Int) {
        if (loadCompleted) return
        val initTime = System.currentTimeMillis() - adWebModel.getWebInitTime()
        val loadTime = System.currentTimeMillis() - loadStartTime
        if (firstPageFlag == 1) {
            System.currentTimeMillis()
            adWebModel.setBackgroundDurationFromFinish(0L)
            if (pageIndex == 0) {
                firstPageStartTime = System.currentTimeMillis()
            }
        }
        val adData = adWebModel.getAwemeRawAd()
        val feature = adData?.getFeature()
        val pricingType = feature?.getPricingType()
        if (isAdPage(adWebModel)) {
            loadFinishState = if (!loadFinished) 1 else 0
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(PageStartReportEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, WebViewReportBuilder(this, webView, initTime, loadTime, pageIndex, pricingType))
            loadFinished = true
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_WEBVIEW_STAT, WebViewStatBuilder(this, initTime, loadTime, pageIndex, webView))
            loadFinished = true
        }
        if (firstPageFlag == 1 && pageIndex != 1) {
            firstLoadFlag = false
            updateExposeState(ExposeEventType.CLICK_ON_LOAD, webView)
        }
        // Snapshot of the started load; stage 0 marks page start.
        PageLoadSnapshot.model = adWebModel
        PageLoadSnapshot.firstPage = firstPageFlag
        PageLoadSnapshot.stage = 0
        PageLoadSnapshot.url = currentUrl
        PageLoadSnapshot.preloadStatus = lastErrorCode
        if (pageIndex != 1 || (!adWebModel.isPreRender() && !adWebModel.getEnableReuseWeb())) {
            loadCompleted = true
        }
        val service = ServiceManager.get().getService(IAdWebUtils::class.java)
        if (service.isAdWebPage(adWebModel)) {
            adWebModel.setHasPageStart(0)
        }
        try {
            val exposeAll = SettingsManager.getInstance().getBooleanValue("ad_web_expose_all_piv_enable", true)
            if (!exposeAll) return
        } catch (t: Throwable) {
            ErrorReporter22.report(t)
        }
        firstPageFlag = 0
    }

    fun logReuseEvent(uri: String?, replacementUrl: String?, timestamp: String?, statusCode: String?) {
        if (isAdPage(adWebModel)) {
            val logger = AdWebEventLogger(adWebModel)
            logger.logAd(ReuseEvent, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS0S4000000_16(uri, replacementUrl, timestamp, statusCode, 0))
        }
        if (isNonAdWeb(adWebModel)) {
            val registry = LogicRegistry(adWebModel)
            registry.log(AdLogTags.TAG_REUSE, AwS0S4000000_16(uri, replacementUrl, timestamp, statusCode, 1))
        }
    }

    fun logReuseLandPage() {
        val enabled = ConstantHolder852.lazyValue.value.enableReuseLandPage
        if (!enabled) return
        val logger = AdWebEventLogger(adWebModel)
        logger.logAd(AdLogKeys3.REUSE_LAND_PAGE, adWebModel.getRealCreativeIdStr(), adWebModel.getRealLogExtra(), null, AwS578S0100000_16(this, 61))
    }

    fun addSessionListener(listener: SessionEventListener) {
        adSession?.listeners?.add(listener)
    }

    fun updateCurrentUrl(url: String) {
        if (AdUrlFilter.isInvalidUrl(url)) return
        currentUrl = url
        adWebModel.setCurrentUrl(url)
    }

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun loadingMetrics(originWebView: WebView?): String {
            if (originWebView != null && TTWebViewHelper.isTTWebView(originWebView)) {
                val metricsJson = TTWebViewHelper.getWebViewLoadingTelemetryMetrics(originWebView)
                if (metricsJson != null) {
                    val metricsText = ViewUtils2.jsonToString(metricsJson)
                    if (metricsText != null) return metricsText
                }
            }
            return ""
        }

        @JvmStatic
        fun isAdPage(model: AdWebModel?): Boolean = AdUrlFilter.isAdWebModel(model)

        @JvmStatic
        fun isHttpUrl(url: String?): Boolean {
            var isHttps = false
            if (url != null) {
                val founHttp = url.startsWith("http://", false)
                val foundHttps = url.startsWith("https://", false)
                if (founHttp || foundHttps) isHttps = true
            }
            return isHttps
        }

        @JvmStatic
        fun isNonAdWeb(model: AdWebModel?): Boolean {
            val isAdPage = AdUrlFilter.isAdWebModel(model)
            return if (!isAdPage && model != null && model.getNonAdWebModel() != null) true else false
        }
    }
}
