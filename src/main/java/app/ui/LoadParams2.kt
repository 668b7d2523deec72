/*
 * Turns the callbacks of an in-app ad landing-page web view into ad and non-ad logging, session
 * timing, user-agent setup, autofill, checkout token handling and an assistant bottom sheet.
 * bindSparkView must run first, because it fills adModel, webTracker, the shared AdSession and the
 * helpers that later callbacks null-check. After that, onHeaderChange acts as show, onLoadUrl as
 * the first load, dispatchTouchEvent as input, bindWebView as pause, onWebViewAttached as resume,
 * onHistoryUpdated as hide or leave, and onDestroy as teardown. The callbacks share state through
 * the model and tracker counters, the visibility flag, the close reason and a sheet stored in the
 * spark context.
 */
package app.ui

import android.text.TextUtils
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.autofill.AutofillValue
import android.webkit.WebBackForwardList
import android.webkit.WebView
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.ad.settings.CommerceWebToCrossSetting
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentService
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.State
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService
import com.ss.android.ugc.aweme.spark.IThirdPartyUtilService
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.business.special.CWebViewInterceptor
import com.ss.android.ugc.aweme.web.experiment.IABLoginConfigExp
import com.ss.android.ugc.aweme.web.experiment.IABPaymentConfigExp
import com.ss.android.ugc.aweme.web.experiment.OptIABGestureGoBackOrGoForwardExp
import com.ss.android.ugc.aweme.web.service.IAdUserAgent
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient
import com.ss.android.ugc.tiktok.security.OptIABUAExp
import java.net.URI
import java.util.UUID
import kotlin.math.abs
import org.json.JSONObject
import unnamed.TokenFetcher

/**
 * Every callback below reads fields that bindSparkView, the setters and onResourceLoaded fill in.
 * Each null field makes the step that uses it do nothing, so calls that arrive before binding
 * mostly have no effect.
 */
class LoadParams2 : WebViewCallback {
    var sparkContext: SparkContext? = null
    var loadStateHolder: LoadStateHolder? = null
    var webTracker: AdWebTracker? = null
    var adModel: AdWebModel? = null
    var sessionHelper: AdBridgeReporter? = null
    var scrollListener: ScrollListener8? = null
    var touchHandler: AdWebCloseHandler? = null
    var userTouchListener: View.OnTouchListener? = null
    /**
     * The touchDown fields are written on ACTION_DOWN and read on ACTION_UP or CANCEL. They give
     * the vertical scroll distance, the tap duration and the start point of an edge swipe.
     */
    var touchDownTime = 0L
    var touchDownY = 0f
    var touchDownX = 0f
    var pageCallback: ErrorHandler8? = null
    var destroyListener: AdUrlListener? = null
    var webContainer: AdClickHandler4? = null
    var touchTracker: AdWebLifecycle? = null
    var pageStateListener: SessionEventListener? = null
    /**
     * Set to "full_screen_slide" on every show, overwritten by onJsMessage, and replaced with
     * "full_screen_page_click" on hide when the model has clickedCloseAll. It is logged as the
     * close reason.
     */
    var closeReason: String? = null
    /**
     * Computed in bindSparkView only when AdUrlUtils.shouldReport passes, otherwise it stays
     * false. bindWebView reads it to decide whether to pause WebView timers on leave.
     */
    var pauseTimersOnLeave = false
    /**
     * URL prefixes. In bindWebView, a current URL that starts with any of them always pauses
     * timers, whatever pauseTimersOnLeave says.
     */
    var pauseUrlList: List<String>? = null
    /**
     * onHeaderChange runs on every show, so this flag keeps the assistant logShow event to once
     * per instance.
     */
    var aiChatLogged = false
    /**
     * Built on the first touch event, using the view context that is current at that moment. Its
     * SimpleOnGestureListener only has default callbacks.
     */
    val gestureDetector: Lazy<GestureDetector> = lazy {
        GestureDetector(sparkContext?.LJIJI()?.realView()?.context, GestureDetector.SimpleOnGestureListener())
    }
    /**
     * isHidden is true between onHistoryUpdated and the next onHeaderChange. While it is true,
     * pause and resume leave the visibility state alone.
     */
    val visibilityTracker = VisibilityTracker()
    /**
     * Shared with the bound AdWebTracker as its session. Listeners added here receive onSessionEnd
     * when the page is hidden.
     */
    val adSessionTracker = AdSession()
    var webStateHolder: ShopifyCheckoutController? = null
    /**
     * Read through checkoutStatus(). It is created on first access, even the access in onDestroy
     * that only clears it.
     */
    val checkoutStatusLazy: Lazy<ShopifyCheckoutStatus> = lazy { ShopifyCheckoutStatus() }
    /**
     * Cancelled in onDestroy with the reason "webView destroy".
     */
    val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers.background)
    /**
     * Records the first load URL in onLoadUrl, and getPageUrl reads its currentUrl.
     */
    val bridgeHolder = UrlLoadingGuard(UrlLoadingConfig(this))
    /**
     * Created in bindSparkView, even when the model or tracker is null, and used by resume, show,
     * hide and destroy.
     */
    var adWebExtension: AdWebUiInfo? = null

    /**
     * Resume path. It resumes the view and its timers, marks the tracker resumed, and adds the
     * pause length to the session's backgroundDuration. For example, a pause at 10000 ms and a
     * resume at 13500 ms adds 3500 ms. A pauseTime of 0 means no pause was recorded since the last
     * load, so nothing is added.
     */
    override fun onWebViewAttached(view: WebView?) {
        StringBuilderPool.release(StringBuilderPool.acquire().append("onResume ").append(adModel?.refer))
        AdValidator.onResume(sparkContext, sparkContext?.LJ(AdWebContextHolder::class.java)?.getPageInfo())
        view?.onResume()
        view?.resumeTimers()
        webTracker?.apply {
            resumeState = 1
            webModel.isIabResume = true
            if (pauseTime != 0L) {
                val resumeTime = System.currentTimeMillis()
                val pausedAt = pauseTime
                session?.apply {
                    backgroundDuration += System.currentTimeMillis() - pausedAt
                }
            }
        }
        // The page is only marked visible again when it was not hidden. An app resume after
        // onHistoryUpdated therefore does not make a left page count as shown.
        if (!visibilityTracker.isHidden) {
            visibilityTracker.update(false, true, adModel)
        }
        // The web UI controller resumes only when the UI-utils service reports the web UI enabled
        // for this model.
        adWebExtension?.let { extension ->
            if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isWebUiEnabled(extension.model)) {
                extension.uiController().onResume(extension.model)
            }
        }
    }

    /**
     * Both services get the real view's context. It is null if no spark context has been bound
     * yet.
     */
    override fun onWebViewReady() {
        ServiceManager.get().getService(IAdWebUtils::class.java).initWebView(sparkContext, sparkContext?.LJIJI()?.realView()?.context)
        ServiceManager.get().getService(IAdAutofillService::class.java).onWebReady(sparkContext?.LJIJI()?.realView()?.context, adModel?.awemeRawAd)
    }

    /**
     * Fans one scroll change out to the page callback, the scroll listener and the lifecycle
     * tracker, then keeps the vertical offset on the model.
     */
    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        sparkContext?.LJ(AdSparkPageCallback::class.java)?.onScrollChanged(left, top, oldLeft, oldTop)
        scrollListener?.onScrollChanged(left, top, oldLeft, oldTop)
        touchTracker?.onScrollChanged(left, top, oldLeft, oldTop)
        adModel?.currentOffset = top
    }

    override fun setScrollListener(listener: ScrollListener8?) {
        scrollListener = listener
    }

    /**
     * The steps run in this order: the user-agent entry, then the model and tracker from the
     * context, then session wiring, then the helpers, and the sparkContext field only near the
     * end. Earlier steps in this method use the context parameter, not the field.
     */
    override fun bindSparkView(view: WebKitView?, context: SparkContext?) {
        if (view != null) {
            UserAgentMap.settingsMap.put(view.settings, context?.LIZLLL())
        }
        adModel = context?.LJ(AdWebModel::class.java)
        val listener = context?.LJ(AdWebListener::class.java)
        // When the context's listener is not an AdWebTracker, webTracker keeps its previous value
        // and no session wiring happens.
        if (listener is AdWebTracker) {
            webTracker = listener
            listener.session = adSessionTracker
            adSessionTracker.listeners.add(listener)
            val model = adModel
            val tracker = webTracker
            // The session event listener is created only when both the model and the tracker
            // exist. Otherwise pageStateListener stays null and the session has no model.
            if (model != null && tracker != null) {
                val sessionListener = SessionEventListener(adSessionTracker, listener)
                pageStateListener = sessionListener
                webTracker?.setSessionEventListener(sessionListener)
                adSessionTracker.model = model
            }
        }
        adWebExtension = AdWebUiInfo(adModel, webTracker)
        val bn = ServiceManager.get().getService(ICommerceService::class.java).getHelper().getComponent(AdWebViewHelper::class.java)
        bn?.bind(view, adModel)
        val bn1 = ServiceManager.get().getService(ICommerceService::class.java).getHelper().getComponent(CheckoutExtensionAlt::class.java)
        bn1?.bind(view, adModel)
        adWebExtension?.bind(view, adModel)
        if (context != null) {
            context.LJ(PageLifecycleHelper::class.java)?.onBind(context)
        }
        // The reporter, the pause flag and the pause prefix list are only set up for models that
        // pass shouldReport. Otherwise bindWebView pauses only the view, never the timers.
        if (AdUrlUtils.shouldReport(adModel)) {
            sessionHelper = AdBridgeReporter()
            sessionHelper?.bind(adModel)
            // True only when the preload service accessor is present and AdVideoHelper approves
            // the aweme found by the raw ad's creative id.
            pauseTimersOnLeave = if (AdPreloadServiceAccessor.get() != null) {
                AdVideoHelper.shouldPauseTimers(
                    ServiceManager.get().getService(IAwemeService::class.java)
                        .getAwemeByCreativeId(adModel?.awemeRawAd?.creativeIdStr)
                )
            } else {
                false
            }
            pauseUrlList = AdLandingConfigProvider.getConfig()?.pauseList
        }
        sparkContext = context
        // The tracker is stored back into the context even when it is null.
        context?.LJIL(AdWebListener::class.java, webTracker)
        // The login and payment handlers are installed only when their experiment is enabled and
        // no handler of that type is present yet, so rebinding keeps the existing ones.
        if (IABLoginConfigExp.config.value.enable && context != null && context.LJ(JsBridgeListener::class.java) == null) {
            context.LJIL(JsBridgeListener::class.java, AmazonLoginHandlerHolder(context))
        }
        if (IABPaymentConfigExp.config.value.enable && context != null && context.LJ(CheckoutNavigator2::class.java) == null) {
            context.LJIL(CheckoutNavigator2::class.java, PaymentExtensionImpl(context))
        }
        // Created once per instance. A later bind with another context keeps the first holder.
        if (loadStateHolder == null && context != null) {
            LoadStateHolder(context).also {
                loadStateHolder = it
                context.LJIL(AdWebContextHolder::class.java, it)
            }
        }
    }

    override fun setProgress(progress: Int) {
        webTracker?.apply {
            loadProgress = progress
        }
    }

    override fun setTouchListener(
        listener: View.OnTouchListener?
    ) {
        userTouchListener = listener
    }

    override fun releaseWebView() {
        webTracker?.apply {
            onRelease()
        }
    }

    override fun setErrorHandler(handler: ErrorHandler8?) {
        pageCallback = handler
    }

    /**
     * The flag is stored as isTitleTruncated on the model and nothing else changes.
     */
    override fun setLoadingEnabled(enabled: Boolean) {
        adModel?.isTitleTruncated = enabled
    }

    override fun onJsMessage(action: String?) {
        closeReason = action
    }

    override fun onRefresh() {
        webTracker?.onRefresh()
    }

    override fun setInterceptor(listener: AdUrlListener?) {
        // A null listener returns early, so the listener set before stays in place.
        destroyListener = listener ?: return
    }

    override fun setCacheEnabled(enabled: Boolean) {
        // The flag is stored as 1 or 0.
        adModel?.secured = if (enabled) 1 else 0
    }

    override fun addSessionListener(listener: SessionListener2?) {
        // A null listener is added as is. The hide path skips null entries with a safe call.
        adSessionTracker.listeners.add(listener)
    }

    /**
     * Logs only when a tracker is bound and ad logging is enabled for its model. A null URL is
     * sent as an empty string.
     */
    override fun onTimeRecorded(duration: Long, urlString: String?) {
        val tracker = webTracker ?: return
        if (AdWebTracker.isAdLogEnabled(tracker.webModel)) {
            AdWebEventLogger(tracker.webModel).logAd(
                AdConfigHolder.timeEvent,
                tracker.webModel.realCreativeIdStr,
                tracker.webModel.realLogExtra,
                null
            ) { sink ->
                sink.put("page_stay_time", duration)
                sink.put("page_url", urlString ?: "")
            }
        }
    }

    override fun reportPageMessage(message: String?) {
        val tracker = webTracker ?: return
        if (AdWebTracker.isAdLogEnabled(tracker.webModel)) {
            AdWebEventLogger(tracker.webModel).logAd(
                AdConfigHolder.messageEvent,
                tracker.webModel.realCreativeIdStr,
                tracker.webModel.realLogExtra,
                null
            ) { sink ->
                sink.put("message", message)
            }
        }
    }

    /**
     * Keeps the click handler and the lifecycle tracker. The tracker then receives every scroll
     * change and non-null touch event.
     */
    override fun onResourceLoaded(
        clickHandler: AdClickHandler4?,
        lifecycle: AdWebLifecycle?
    ) {
        webContainer = clickHandler
        touchTracker = lifecycle
    }

    override fun getWebViewClient(): AdWebViewClient {
        // Each call builds a new client around this callback.
        return AdWebViewClient(this)
    }

    override fun canGoBack() {
    }

    override fun canGoForward() {
    }

    override fun goBack() {
    }

    override fun goForward() {
    }

    /**
     * DOWN records the start point. UP counts a scroll when the vertical travel is over 8 px,
     * counts a click when the touch lasted under 100 ms, and checks for an edge swipe. CANCEL only
     * checks for an edge swipe. All events then go to the listeners and the gesture detector.
     */
    override fun dispatchTouchEvent(view: WebView?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The same rawY goes to the model's downY and to touchDownY.
                adModel?.downY = event.rawY.also { touchDownY = it }
                touchDownX = event.rawX
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // Example: down at y=500 and up at y=520 gives 20, which is over 8, so one scroll
                // is counted and 20 is added to webPageScrollOffset. Up at y=505 counts nothing.
                if (CommerceWebToCrossSetting.scrollTrackEnabled.value && abs(event.rawY - touchDownY) > 8.0f) {
                    val model = adModel
                    if (model != null) {
                        model.webPageScrollCount += 1
                        model.recordingModel.currentPageScrollCount.incrementAndGet()
                        model.allScrollCount += 1
                        model.webPageScrollOffset += abs(event.rawY - touchDownY)
                    }
                    webTracker?.apply {
                        // rawY grows toward the bottom of the screen, so a finger that ends lower
                        // than it started logs "up".
                        val orientation = if (event.rawY > touchDownY) "up" else "down"
                        val distance = abs(event.rawY - touchDownY)
                        // Distance as a fraction of screen height. Example: 300 px on a 1920 px
                        // screen gives 0.15625.
                        val ratio = (distance / ScreenUtils10.getScreenHeight(AppContextProvider.get())).toDouble()
                        if (AdWebTracker.isAdLogEnabled(webModel)) {
                            AdWebEventLogger(webModel).logAd(
                                ScrollEvents.scroll,
                                webModel.realCreativeIdStr,
                                webModel.realLogExtra,
                                null
                            ) { sink ->
                                sink.put("scroll_direction", orientation)
                                sink.put("distance", ratio)
                            }
                        }
                        if (AdWebTracker.isNonAdLogEnabled(webModel)) {
                            NonAdWebEvent(webModel).log(NonAdLogConfig.scrollEvent) { sink ->
                                sink.put("scroll_direction", orientation)
                                sink.put("distance", ratio)
                            }
                        }
                    }
                }
                // A tap is judged only by time, not by movement. A swipe under 100 ms that moved
                // over 8 px counts as both a scroll and a click.
                if (System.currentTimeMillis() - touchDownTime < 100L) {
                    adModel?.apply {
                        webPageClickCount += 1
                        allClickCount += 1
                        recordingModel.currentPageClickCount.incrementAndGet()
                    }
                }
                // Also called on CANCEL, so a gesture taken over by a parent can still trigger
                // back or forward.
                handleEdgeSwipe(event.rawX)
            }
            MotionEvent.ACTION_CANCEL -> {
                handleEdgeSwipe(event.rawX)
            }
            else -> {
            }
        }
        // Outside nine-screen mode (isNineScreen == 1), every event asks the parent not to
        // intercept, so the web view keeps the gesture.
        if (adModel?.isNineScreen != 1) {
            view?.requestDisallowInterceptTouchEvent(true)
        }
        // Both listeners receive the event even when it is null. The steps inside the null check
        // below are skipped for a null event.
        touchHandler?.onTouch(event)
        userTouchListener?.onTouch(view, event)
        if (event != null) {
            touchTracker?.onTouchEvent(event)
            sparkContext?.LJ(AdSparkPageCallback::class.java)?.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val location = IntArray(2)
                view?.getLocationInWindow(location)
                DensityUtils9.toDp(event.rawX - location[0])
                DensityUtils9.toDp(event.rawY - location[1])
            }
            gestureDetector.value.onTouchEvent(event)
        }
        // Returns true only when the gesture experiment is on and the load-state holder reports
        // that back navigation is possible.
        return OptIABGestureGoBackOrGoForwardExp.enabled && loadStateHolder?.canGoBack() == true
    }

    /**
     * On overscroll (clamped on either axis), parent interception is turned back on unless a
     * swipe-back is possible.
     */
    override fun onSessionChanged2(view: WebView?, clampedX: Boolean, clampedY: Boolean) {
        if (adModel?.isNineScreen != 1 && (clampedX || clampedY)) {
            if (OptIABGestureGoBackOrGoForwardExp.enabled && loadStateHolder?.canGoBack() == true) {
                view?.requestDisallowInterceptTouchEvent(true)
            } else {
                view?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Marks the session viewable through the visibility checker. An inactive session also gets a
     * new index, start time and zero background time. A null value keeps the previous eventValue.
     */
    override fun onSessionChanged(type: ExposeEventType?, index: Int, value: Long?) {
        webTracker?.session?.apply {
            val wtmGuard = visibility
            wtmGuard.publicEventChecker(type, State(true, wtmGuard.state.usable, wtmGuard.state.sessionStarted))
            if (!active.get()) {
                eventIndex = index
                if (value != null) {
                    eventValue = value
                }
                startTime = System.currentTimeMillis()
                backgroundDuration = 0L
            }
        }
    }

    /**
     * First-load handling. The user agent and autofill are applied for every non-blank URL. The
     * tracker reset, logging, preload resolution and monitoring run only until the model reports
     * loadStarted.
     */
    override fun onLoadUrl(view: WebView?, url: String?) {
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("loadUrl additionalHttpHeaders ").append(adModel?.refer).append(" url ").append(url)
        )
        if (url == null) return
        if (StringUtils.isNotEmpty(url) && !TextUtils.equals(url, "about:blank")) {
            val uaModel = adModel
            // Repeats the outer URL check and adds the model and view checks. The user agent is
            // only rewritten when both exist.
            if (StringUtils.isNotEmpty(url) && !TextUtils.equals(url, "about:blank") && uaModel != null && view != null) {
                CWebViewInterceptor.currentUrl = url
                // With uaType 0, or a non-http(s) URL, or a URL the third-party service does not
                // flag, the view's current agent string is kept and only passed through
                // AdUserAgentHelper.
                val uaType = OptIABUAExp.getModel()?.type ?: 0
                var userAgent = view.settings.userAgentString
                if (uaType != 0 && (url.startsWith("http://") || url.startsWith("https://"))) {
                    val service = pluggableSpi(IThirdPartyUtilService::class.java)
                    if (service != null && service.isThirdPartyUrl(url)) {
                        val context = view.context
                        if (context != null) {
                            // When the user-agent service is missing, userAgent becomes null and
                            // buildUserAgent receives null.
                            userAgent = pluggableSpi(IAdUserAgent::class.java)?.getUserAgent(context, view, uaType)
                        }
                    }
                }
                val awemeRawAd = uaModel.awemeRawAd
                val finalUserAgent = AdUserAgentHelper.buildUserAgent(userAgent, awemeRawAd != null && awemeRawAd.isEnableWebGoogleLogin)
                WebSettingsProxy.setUserAgentString(view.settings, finalUserAgent)
            }
            if (adModel != null && view != null && CommerceIabAutofillInjectFeature.isEnabled()) {
                // Autofill injection runs only when the feature is enabled and the setting
                // "commerce_iframe_autofill_optimize_enable_v2" reads false.
                if (!SettingsProvider.getInstance().getBoolean(31744, "commerce_iframe_autofill_optimize_enable_v2", true, false)) {
                    AdAutofillTracker.injectAutofill(view, adModel?.adInfoMethodObj, adModel?.requestId, url, adModel, true, null, null, 192)
                }
            }
            // Once loadStarted is true, the remaining bookkeeping is skipped. The user agent and
            // autofill above are still applied.
            if (adModel?.loadStarted == true) return
            bridgeHolder.record(url, UrlSource.FIRST_LOAD_URL, view)
            // Without a model, only the URL record above happens.
            val model = adModel ?: return
            model.webLoadStatusModel.setStopLoading(false)
            ServiceManager.get().getService(ICommerceService::class.java).getHelper().onLoadUrl(sparkContext)
            adModel?.cameraGranted = false
            adModel?.adCommonData?.setHasLoad(true)
            adModel?.setCurrentUrlAddedTtclid(null)
            // Resets every per-load field on the tracker. pageFinishTime is stamped only when the
            // previous page had finished. The current URL is first cleared and then set to the
            // model URL. loadStartTime is written twice, and the later write is the one that
            // stays. initDuration measures from the model's webInitTime.
            webTracker?.apply {
                val onPreloadType = { type: Int -> adModel?.preloadStatus = type }
                loadStartTime = System.currentTimeMillis()
                pauseTime = 0L
                if (pageFinished) {
                    pageFinishTime = System.currentTimeMillis()
                }
                loadStatus = 1
                pageCount = 1
                hasError = false
                initDuration = 0L
                renderDuration = 0L
                setCurrentUrl("")
                requestTime = System.currentTimeMillis()
                pageStartTime = System.currentTimeMillis()
                pageFinished = false
                redirectUrls.clear()
                redirectCount = 0
                webModel.jumpTimes = 0
                urlLoaded = false
                preloadType = -1
                intercepted = false
                webModel.webLoadStatusModel.setLoadingStatus(1)
                setCurrentUrl(webModel.url ?: "")
                loadStartTime = System.currentTimeMillis()
                initDuration = System.currentTimeMillis() - webModel.webInitTime
                webModel.backgroundDurationFromFinish = 0L
                webModel.backgroundDurationFromLoad = 0L
                webModel.webPageClickCount = 0
                AdEventTrigger.lastEvent = null
                markStage(System.currentTimeMillis(), null)
                if (AdWebTracker.isAdLogEnabled(webModel)) {
                    AdWebEventLogger(webModel).logAd(
                        LoadUrlEvents.loadUrl,
                        webModel.awemeRawAd?.creativeIdStr ?: "",
                        webModel.awemeRawAd?.logExtra,
                        null
                    ) { sink ->
                        sink.put("url", url)
                    }
                }
                if (AdWebTracker.isNonAdLogEnabled(webModel)) {
                    NonAdWebEvent(webModel).log(NonAdLogConfig.loadUrlEvent) { sink ->
                        sink.put("url", webModel.url)
                    }
                }
                // Set after the load logs. On hide, urlLoaded decides between the full leave logs
                // and a bare hide event.
                urlLoaded = true
                session?.active?.set(false)
                val model2 = webModel
                // The LOAD_URL exposure event is sent only for pages that are neither pre-rendered
                // nor reused. It clears the usable state.
                if (!model2.isPreRender && !model2.isWebPageReuse) {
                    session?.let {
                        val wtmGuard = it.visibility
                        wtmGuard.publicEventChecker(ExposeEventType.LOAD_URL, State(wtmGuard.state.viewable, false, wtmGuard.state.sessionStarted))
                    }
                }
                // preloadType was just set to -1, so this runs whenever ad logging is on.
                // preloadAdWeb 7 maps to 5. useWebUrl 1 with preloadAdWeb 4 or a second-page
                // preload is resolved from channel and scene. Any other case stays -1.
                if (preloadType == -1 && AdWebTracker.isAdLogEnabled(webModel)) {
                    if (webModel.preloadAdWeb == 7) {
                        preloadType = 5
                    } else {
                        val model3 = webModel
                        if (model3.useWebUrl == 1 && (model3.preloadAdWeb == 4 || model3.isPreloadSecondPage == 1)) {
                            val service = ServiceManager.get().getService(IAdLandPagePreloadService::class.java)
                            if (service != null) {
                                service.ensureReady()
                                preloadType = PreloadTypeResolver.resolve(webModel.preloadAdChannel, webModel.preloadAdScene)
                            }
                        }
                    }
                }
                // Copies the result to adModel.preloadStatus, which onHeaderChange checks before
                // notifying the preload logger.
                onPreloadType(preloadType)
            }
            // A monitor config with tag "tt_hybrid_commerce" is attached to the view on each first
            // load.
            if (view != null) {
                WebViewMonitorHelper.getInstance().apply {
                    val config = buildConfig()
                    config.monitorTag = "tt_hybrid_commerce"
                    config.attach(view)
                    addConfig(config)
                    addExtensionContext(view, AdWebViewHelperContext(model, ExtensionSource.ViewInst, MonitorProvider.Tea))
                }
            }
        }
    }

    /**
     * Uses the default logger. A missing creative id and a missing log extra are sent as empty
     * strings.
     */
    override fun reportAdEvent(model: AdWebModel?, stayTime: Long?, reason: String?) {
        AdWebEventLogger().logAd(
            AdConfigHolder.reportEvent,
            model?.awemeRawAd?.creativeIdStr ?: "",
            model?.awemeRawAd?.logExtra ?: "",
            null
        ) { sink ->
            sink.put("page_stay_time", stayTime)
            sink.put("reason", reason)
        }
    }

    override fun onUrlChanged(url: String?) {
        StringBuilderPool.release(StringBuilderPool.acquire().append("loadUrl ").append(adModel?.refer).append(" url ").append(url))
        // The reporter stops once a reported model reaches a target URL.
        if (AdUrlUtils.shouldReport(adModel) && AdUrlUtils.isTargetUrl(url)) {
            sessionHelper?.stop()
        }
    }

    /**
     * Hide or leave path. It logs the leave with durations and history, ends the session, resets
     * per-page counters, logs the close, clears checkout and web UI state, and releases the
     * assistant service.
     */
    override fun onHistoryUpdated(list: WebBackForwardList?, view: WebView?, web: String?) {
        var closeUrl = web
        StringBuilderPool.release(StringBuilderPool.acquire().append("onHide ").append(adModel?.refer))
        AdValidator.onPause(sparkContext, false)
        AiAutofillManager.reportLeave(
            adModel?.awemeRawAd,
            "leave_page"
        )
        if (adModel?.clickedCloseAll == true) {
            closeReason = "full_screen_page_click"
        }
        // Without a tracker, only a bare hide event with the close reason is logged. The
        // visibility and close steps further down still run.
        if (webTracker == null) {
            AdWebEventLogger.instance().logAd(
                AdConfigHolder.hideEvent,
                adModel?.awemeRawAd?.creativeIdStr ?: "",
                adModel?.awemeRawAd?.logExtra,
                null
            ) { sink ->
                sink.put("close_reason", closeReason ?: "")
            }
        }
        val tracker = webTracker
        if (tracker != null) {
            val context = sparkContext
            // The leave reason is the passed URL when it is non-empty, otherwise the close reason.
            val leaveReason = if (StringUtils.isNotEmpty(web)) closeUrl else closeReason
            val onLeaveBeforeFinish = { view?.stopLoading() }
            AdWebLogConfig.pageUrl = null
            AdWebLogConfig.pageTitle = null
            AdWebLogConfig.pageStage = 1
            AdWebLogConfig.pageCount = 0
            AdWebLogConfig.pageExtra = null
            AdWebLogConfig.pageSource = null
            // Example: load at 1000 ms, now 9000 ms, 2000 ms in background since load gives a stay
            // of 8000 ms and a foreground of 6000 ms. Negative values are clamped to 0, and both
            // finish-based durations are 0 when the page never finished (pageFinishTime 0).
            // stayDuration itself is not clamped.
            val stayDuration = System.currentTimeMillis() - tracker.loadStartTime
            var foregroundDuration = stayDuration - tracker.webModel.backgroundDurationFromLoad
            var finishDuration = System.currentTimeMillis() - tracker.pageFinishTime
            var finishForegroundDuration = finishDuration - tracker.webModel.backgroundDurationFromFinish
            if (finishDuration < 0L || tracker.pageFinishTime == 0L) {
                finishDuration = 0L
            }
            if (foregroundDuration < 0L) {
                foregroundDuration = 0L
            }
            if (finishForegroundDuration < 0L || tracker.pageFinishTime == 0L) {
                finishForegroundDuration = 0L
            }
            // Builds comma-terminated URL lists. History [A, B, C] with current index 1 gives back
            // "A," and forward "C,". A null list gives index -1 and two empty strings.
            val currentIndex = list?.currentIndex ?: -1
            var backHistory = ""
            var forwardHistory = ""
            if (list != null) {
                for (i in 0 until currentIndex) {
                    backHistory = "$backHistory${list.getItemAtIndex(i).url},"
                }
                if (currentIndex < list.size - 1) {
                    for (i in currentIndex + 1 until list.size) {
                        forwardHistory = "$forwardHistory${list.getItemAtIndex(i).url},"
                    }
                }
            }
            // Leaving before the page finished reports an interruption and stops loading.
            // Otherwise a normal page leave is reported.
            if (!tracker.pageFinished) {
                tracker.reportLoadInterrupted(view, 1)
                onLeaveBeforeFinish()
            } else {
                tracker.reportPageLeave(context)
            }
            // Sends VIEW_HIDE. An active session reports to every non-null listener its length
            // minus background time, or 0 when startTime is 0. It is then marked inactive with
            // startTime reset to now.
            tracker.session?.let {
                val wtmGuard = it.visibility
                wtmGuard.publicEventChecker(ExposeEventType.VIEW_HIDE, State(false, wtmGuard.state.usable, wtmGuard.state.sessionStarted))
                if (it.active.get()) {
                    val duration = if (it.startTime == 0L) 0L else System.currentTimeMillis() - it.startTime - it.backgroundDuration
                    for (listener in it.listeners) {
                        listener?.onSessionEnd(duration)
                    }
                    it.active.set(false)
                    it.startTime = System.currentTimeMillis()
                }
            }
            // A page whose URL never loaded gets only a hide event with its refer. Only loaded
            // pages get the fail and leave logs and the counter reset.
            if (!tracker.urlLoaded) {
                AdWebEventLogger.instance().logAd(
                    AdConfigHolder.hideEvent,
                    tracker.webModel.realCreativeIdStr,
                    tracker.webModel.realLogExtra,
                    null
                ) { sink ->
                    sink.put("refer", tracker.webModel.refer)
                }
            } else {
                if (AdWebTracker.isAdLogEnabled(tracker.webModel)) {
                    val failInfo = JSONObject()
                    val failMsgModel = tracker.webModel.failMsgModel
                    // The fail info is {name: {is_first_page, consecutive_times}} when the fail
                    // model has a name, otherwise an empty object.
                    if (failMsgModel != null && failMsgModel.name != null) {
                        val failDetail = JSONObject()
                        failDetail.put("is_first_page", tracker.webModel.failMsgModel?.isFirstPage)
                        failDetail.put("consecutive_times", tracker.webModel.failMsgModel?.consecutiveTimes)
                        failInfo.put(tracker.webModel.failMsgModel?.name ?: "null", failDetail)
                    }
                    AdWebEventLogger(tracker.webModel).logAd(
                        LoadFailEvents.loadFail,
                        tracker.webModel.realCreativeIdStr,
                        tracker.webModel.realLogExtra,
                        null,
                        LeavePageLogCallback(
                            tracker, finishForegroundDuration, finishDuration, foregroundDuration, stayDuration,
                            list, backHistory, forwardHistory, leaveReason, failInfo
                        )
                    )
                }
                if (AdWebTracker.isNonAdLogEnabled(tracker.webModel)) {
                    NonAdWebEvent(tracker.webModel).log(
                        NonAdLogConfig.leaveEvent,
                        LeavePageNonAdLogCallback(
                            tracker, finishDuration, finishForegroundDuration, foregroundDuration, stayDuration,
                            list, backHistory, forwardHistory, leaveReason
                        )
                    )
                }
                // urlLoaded is cleared only with the reuse check on and reuse disabled. A reusable
                // page keeps it true for its next show.
                if (CommerceWebToCrossSetting.reuseCheckEnabled.value && !tracker.webModel.enableReuseWeb) {
                    tracker.urlLoaded = false
                }
                val closedModel = tracker.webModel
                if (CommerceIabAutofillInjectFeature.isEnabled()) {
                    CoroutineLauncher.launch(GlobalScopeHolder.scope, CoroutineDispatchers.background, null, AutofillResetTask(closedModel, null), 2)
                }
                // Clears the per-page click and scroll counters so the next show starts from zero.
                tracker.webModel.apply {
                    webPageClickCount = 0
                    webPageScrollOffset = 0.0f
                    allClickCount = 0
                    allScrollCount = 0
                    isOnShow = false
                }
            }
        }
        // After this, pause and resume stop changing visibility until the next onHeaderChange.
        visibilityTracker.isHidden = true
        visibilityTracker.update(true, false, adModel)
        dismissSheet()
        // In nine-screen mode without the new style, only reportClose runs and the method returns.
        // The close log, checkout and UI reset, navigation onHide and assistant release below are
        // all skipped.
        if (adModel?.isNineScreen == 1) {
            if (adModel == null || adModel?.useNewStyle != true) {
                webTracker?.reportClose()
                return
            }
        }
        webTracker?.apply {
            // The close label is the passed URL only for new-style models with a non-empty URL.
            // Otherwise it is the close reason.
            if (adModel?.useNewStyle != true || TextUtils.isEmpty(web)) {
                closeUrl = closeReason
            }
            AdWebLogConfig.pageUrl = null
            AdWebLogConfig.pageTitle = null
            AdWebLogConfig.pageStage = 1
            AdWebLogConfig.pageCount = 0
            AdWebLogConfig.pageExtra = null
            AdWebLogConfig.pageSource = null
            // The close event and reportClose both depend on ad logging being enabled for the
            // tracker's model.
            if (AdWebTracker.isAdLogEnabled(webModel)) {
                AdWebEventLogger(webModel).logAd(
                    EventDefinition.create(
                        "landing_ad",
                        "close",
                        closeUrl ?: "",
                        AdConfigHolder.paramGroup(AdLogicConstants.closeParam, AdLogicConstants.closeTypeParam)
                    ),
                    webModel.realCreativeIdStr,
                    webModel.realLogExtra,
                    null
                )
                reportClose()
            }
        }

        adWebExtension?.let { extension ->
            val model = adModel
            if (model != null) {
                val awemeRawAd = model.awemeRawAd
                // For native checkout, the shared fetcher is cancelled, its retry count reset, and
                // TokenFetcher.current cleared. current is nulled even when it was already null.
                if (model.enableNativeCheckoutInIAB() && awemeRawAd != null && awemeRawAd.creativeIdStr != null) {
                    val fetcher = TokenFetcher.current
                    if (fetcher != null) {
                        fetcher.fetchJob?.LIZ(null)
                        fetcher.fetchJob = null
                        fetcher.resultJob.LIZ(null)
                        fetcher.retryCount.set(0)
                        fetcher.disposable?.dispose()
                    }
                    TokenFetcher.current = null
                }
            }
            // When the web UI is enabled, its controller is reset on a background coroutine and
            // its count set to 0 right away.
            if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isWebUiEnabled(model)) {
                val controller = extension.uiController()
                CoroutineLauncher.launch(GlobalScopeHolder.scope, CoroutineDispatchers.background, null, WebUiResetTask(controller, 1, null), 2)
                extension.uiController().state().count = 0
            }
            extension.checkoutHelper?.session?.job?.LIZ(null)
        }
        sparkContext?.LJ(NavigationMonitor::class.java)?.onHide()
        adModel?.bocRuleMatcher?.onHide()
        pluggableSpi(ICommerceAgentService::class.java)?.release()
    }

    override fun getPageUrl(): String {
        return bridgeHolder.currentUrl
    }

    /**
     * Show path. It replaces adModel with the given model, stores the close handler, marks the
     * page visible, starts a new session id, logs show events, and may start checkout token
     * fetching and auto-show the assistant sheet.
     */
    override fun onHeaderChange(model: AdWebModel?, closeHandler: AdWebCloseHandler?) {
        StringBuilderPool.release(StringBuilderPool.acquire().append("onShow ").append(model?.refer))
        adModel = model
        AdUrlUtils.prepare(model)
        touchHandler = closeHandler
        if (ServiceManager.get().getService(IAdWebUtils::class.java).shouldStartSession(model)) {
            adModel?.apply {
                adCommonData?.setSessionType(ExposeEventType.DEFAULT_SESSION_START)
            }
        }
        sparkContext?.LJ(NavigationMonitor::class.java)?.onShow()
        visibilityTracker.isHidden = false
        visibilityTracker.update(false, true, adModel)
        // For a re-entered model, webInitTime is restarted so the next onLoadUrl measures
        // initDuration from this show.
        if (model?.isReenterModel == true) {
            adModel?.webInitTime = System.currentTimeMillis()
        }
        // A new id on each show. The assistant sheet and its logs receive it.
        adModel?.sessionId = UUID.randomUUID().toString()
        webTracker?.apply {
            if (AdWebTracker.isAdLogEnabled(webModel)) {
                AdWebEventLogger(webModel).logAd(
                    AdConfigHolder.showEvent,
                    webModel.awemeRawAd?.creativeIdStr ?: "",
                    webModel.awemeRawAd?.logExtra,
                    null
                ) { sink ->
                    sink.put("refer", webModel.refer)
                }
            }
            if (AdWebTracker.isNonAdLogEnabled(webModel)) {
                NonAdWebEvent(webModel).log(NonAdLogConfig.showEvent) { sink ->
                    sink.put("refer", webModel.refer)
                }
            }
        }
        // The default close reason is set again on each show, so a reason from an earlier visit
        // does not carry over.
        closeReason = "full_screen_slide"
        AdValidator.onResume(sparkContext, sparkContext?.LJ(AdWebContextHolder::class.java)?.getPageInfo())
        val loadUrl = adModel?.url
        val preLoadStatus = adModel?.preloadStatus
        // The preload logger is told about the show only when the model has both a URL and a
        // preload status.
        if (model != null && loadUrl != null && preLoadStatus != null) {
            ServiceManager.get().getService(ICommerceService::class.java).getHelper().getComponent(AdPreloadLogger::class.java)
                ?.onPageShow(model) { adModel = model }
        }
        val extension = adWebExtension
        if (extension != null && model != null) {
            model.awemeRawAd
            if (model.enableAmazonAd()) {
                extension.listener?.onAdShow()
            }
            if (model.enableNativeCheckoutInIAB()) {
                model.awemeRawAd?.creativeIdStr?.let {
                    // Starts a token fetch keyed by creative id. The hide path cancels it and
                    // clears TokenFetcher.current.
                    TokenFetcher.obtain(it).start()
                }
                // The checkout flow is Lynx when the URL query has tiktok_flow=lynx; unparsable URLs count as not Lynx.
                extension.isLynxCheckout = model.url?.let { url ->
                    runCatching {
                        val rawQuery = URI(url).rawQuery
                        val flow = rawQuery?.split("&")
                            ?.map { it.split("=") }
                            ?.associate { it[0] to (if (1 < it.size) it[1] else "") }
                            ?.get("tiktok_flow")
                        flow == "lynx"
                    }.getOrDefault(false)
                }
            }
        }
        model?.bocRuleMatcher?.onShow()
        val aiModel = adModel
        // Auto-show requires an assistant-enabled model with a config, enableAutoShow, and the
        // setting "commerce_ai_agent_auto_show_enable". Each return@autoShow skips the sheet and
        // its autoShow log but still reaches the logShow step.
        if (aiModel != null && aiModel.aiBotEnableInIAB()) {
            val aiConfig = adModel?.aiAgentConfig
            if (aiConfig != null) {
                run autoShow@{
                    if (!aiConfig.enableAutoShow) return@autoShow
                    if (!SettingsManager.LIZLLL().LIZ("commerce_ai_agent_auto_show_enable", true)) return@autoShow
                    val prompt = aiConfig.question
                    val interactionConfig = AiAgentInteractionConfigProvider.get()
                    val aweme: Aweme?
                    if (interactionConfig.awemeCheckOptEnabled) {
                        if (AdClickContextProvider.current()?.aweme?.aid == adModel?.awemeId) {
                            aweme = AdClickContextProvider.current()?.aweme
                        } else {
                            val serviceAid = pluggableSpi(IAwemeService::class.java)?.getAwemeById(adModel?.awemeId)?.aid
                            if (serviceAid != adModel?.awemeId) return@autoShow
                            aweme = pluggableSpi(IAwemeService::class.java)?.getAwemeById(adModel?.awemeId)
                        }
                    } else {
                        aweme = AdClickContextProvider.current()?.aweme
                            ?: pluggableSpi(IAwemeService::class.java)?.getAwemeById(adModel?.awemeId)
                    }
                    if (interactionConfig.awemeCheckOptEnabled) {
                        if (aweme == null) return@autoShow
                    } else {
                        if (aweme?.aid != adModel?.awemeId) return@autoShow
                    }
                    val welcomeMsg = aiConfig.botConfig?.welcomeWording
                    val disclaimer = aiConfig.botConfig?.disclaimerText
                    val actionItems = ArrayList<CommerceAgentActionBarItem>()
                    val cachedQuestions = adModel?.cacheAgentActionQuestions
                    // Action items come from the cached questions when there are any, otherwise
                    // from the bot's initial hints. Each item's index is its list position and its
                    // action is "send".
                    if (cachedQuestions != null && cachedQuestions.isNotEmpty()) {
                        cachedQuestions.forEachIndexed { index, hint ->
                            actionItems.add(CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint))
                        }
                    } else {
                        aiConfig.botConfig?.initialHints?.forEachIndexed { index, hint ->
                            actionItems.add(CommerceAgentActionBarItem(index, hint.text, "send", "", "", "", "", "", hint))
                        }
                    }
                    val botConfig = aiConfig.botConfig
                    if (botConfig != null) {
                        val barView = sparkContext?.LJ(AdWebBarMarker::class.java)
                        // An existing sheet with no dialog is dismissed and replaced. One with a
                        // dialog and a bar view is reused to show the prompt, and creation is
                        // skipped. One with a dialog but no bar falls through and a new sheet is
                        // built.
                        run showSheet@{
                            val sheet = sparkContext?.LJ(TuxSheet::class.java)
                            if (sheet != null) {
                                if (sheet.dialog == null) {
                                    sheet.dismissAllowingStateLoss()
                                } else if (barView != null && sheet.dialog != null) {
                                    sheet.KP()
                                    val agentService = pluggableSpi(ICommerceAgentService::class.java)
                                    if (agentService != null) {
                                        agentService.prepare()
                                        CommerceAgentSheetLauncher.showQuestion(barView, prompt)
                                    }
                                    return@showSheet
                                }
                            }
                            val agentService = pluggableSpi(ICommerceAgentService::class.java)
                            val sheetPair = if (agentService != null) {
                                agentService.prepare()
                                sparkContext?.LJIJI()?.realView()?.context
                                CommerceAgentSheetLauncher.create(
                                    aweme, botConfig, System.currentTimeMillis(), prompt,
                                    actionItems, welcomeMsg, disclaimer,
                                    { dismissSheet() },
                                    adModel?.sessionId,
                                    adModel?.refer
                                )
                            } else {
                                null
                            }
                            // The created sheet and bar, even when null, are stored in the
                            // context, where a later show and dismissSheet look them up.
                            val sheetFragment = sheetPair?.first as? TuxSheet
                            sparkContext?.LJIL(TuxSheet::class.java, sheetFragment)
                            sparkContext?.LJIL(AdWebBarMarker::class.java, sheetPair?.second)
                            val context = sparkContext?.LJIJI()?.realView()?.context
                            if (context != null) {
                                // The sheet is shown only when an activity with a fragment manager
                                // is found for the view context.
                                val fragmentManager = ActivityResolver2.getActivity(context)?.supportFragmentManager
                                if (fragmentManager != null && sheetFragment != null) {
                                    sheetFragment.show(fragmentManager, "AdWebViewExtension_TAG")
                                }
                            }
                        }
                        // The auto-show log is sent whenever botConfig exists, even when no sheet
                        // was shown.
                        pluggableSpi(IAdChatAgentLogService::class.java)?.logAutoShow(
                            1, adModel?.awemeRawAd?.creativeIdStr, adModel?.awemeRawAd?.logExtra, adModel?.sessionId, adModel?.refer
                        )
                    }
                }
                if (!aiChatLogged) {
                    pluggableSpi(IAdChatAgentLogService::class.java)?.logShow(
                        adModel?.awemeRawAd?.creativeIdStr, adModel?.awemeRawAd?.logExtra, adModel?.sessionId, adModel?.refer
                    )
                    aiChatLogged = true
                }
            }
        }
    }

    override fun restoreFormData(array: SparseArray<AutofillValue>?) {
        // Reports how many autofill values arrived, 0 for a null array.
        ServiceManager.get().getService(IAdAutofillService::class.java).onAutofill(array?.size() ?: 0, adModel?.awemeRawAd)
    }

    override fun bindVideoShrink(component: CommerceLandingPageVideoShrinkComponent?) {
        webTracker?.apply {
            session?.apply {
                // Removes the component from the tracker's session listeners. Nothing happens
                // without a tracker or session.
                listeners.remove(component)
            }
        }
    }

    /**
     * Pause or leave-app path. pauseTime is stamped for the resume math, visibility is updated
     * only while shown, and the view is paused. Timers pause on a prefix match or when
     * pauseTimersOnLeave is set. The sheet is dismissed on every path.
     */
    override fun bindWebView(view: WebView?) {
        AdValidator.onPause(sparkContext, false)
        StringBuilderPool.release(StringBuilderPool.acquire().append("onPause ").append(adModel?.refer))
        AiAutofillManager.reportLeave(
            adModel?.awemeRawAd,
            "leave_app"
        )
        webTracker?.apply {
            pauseTime = System.currentTimeMillis()
            webModel.isIabResume = false
        }
        sessionHelper?.onPause(view, false)
        if (!visibilityTracker.isHidden) {
            visibilityTracker.update(true, false, adModel)
        }
        view?.onPause()
        val pauseUrls = pauseUrlList
        if (pauseUrls != null) {
            for (prefix in pauseUrls.asSequence().filterNotNull()) {
                if (view != null) {
                    val url = view.url
                    if (url != null && url.startsWith(prefix)) {
                        view.pauseTimers()
                        dismissSheet()
                        return
                    }
                }
            }
        }
        // WebView.pauseTimers pauses JavaScript timers, layout and parsing for all WebViews in the
        // process, not only this one.
        if (!pauseTimersOnLeave || view == null) {
            dismissSheet()
            return
        }
        view.pauseTimers()
        dismissSheet()
    }

    override fun createPageTracker(view: WebKitView?): AdJsBridge {
        // Each call returns a new bridge bound to this callback.
        return AdJsBridge(view, this)
    }

    /**
     * Teardown. It cancels the coroutine scope, stops the reporter, detaches callbacks, drops the
     * ad history entry for "ad_history" pages, clears checkout and prefetch state, releases
     * resources and handlers, and dismisses the sheet.
     */
    override fun onDestroy() {
        AdValidator.onPause(sparkContext, true)
        StringBuilderPool.release(StringBuilderPool.acquire().append("onDestroy ").append(adModel?.refer))
        AiAutofillManager.reportLeave(
            adModel?.awemeRawAd,
            "leave_page"
        )
        CoroutineScopeFactory.cancel(coroutineScope, "webView destroy")
        sessionHelper?.stop()
        visibilityTracker.callback = null
        destroyListener?.onDestroy()
        val extension = adWebExtension
        if (extension != null) {
            val model = adModel
            if (model?.refer == "ad_history") {
                model.awemeRawAd?.creativeIdStr?.let {
                    AdHistoryCache.getInstance().remove(it)
                }
            }
            // The web UI state listener is cleared only when the web UI is enabled for the model.
            if (ServiceManager.get().getService(IAdWebUIUtils::class.java).isWebUiEnabled(model)) {
                extension.uiController().state().listener = null
            }
        }

        checkoutStatus().apply {
            inFallBackMode = null
            checkoutUrl = null
            checkoutToken = null
            checkoutId = null
            orderId = null
            lastError = null
        }
        // The stored prefetch URL is reset so a later page does not match this one.
        PrefetchHtmlStatusStore.lastUrl = ""
        adModel?.resourceModel?.resourceGroup?.release()
        ServiceManager.get().getService(ICommerceService::class.java).getHelper().onDestroy(adModel, sparkContext)
        dismissSheet()
        pluggableSpi(ICommerceAgentService::class.java)?.release()
        sparkContext?.LJ(JsBridgeListener::class.java)?.release()
    }

    /**
     * True only when the model enables native checkout, checkout is not in fallback mode (null
     * counts as not), and the checker flags the URL.
     */
    fun isNativeCheckoutUrl(s: String?): Boolean {
        val model = adModel
        if (model != null && model.enableNativeCheckoutInIAB() && checkoutStatus().inFallBackMode != true) {
            if (AdWebUrlChecker.isCheckoutUrl(s)) {
                return true
            }
        }
        return false
    }

    fun checkoutStatus(): ShopifyCheckoutStatus {
        return this.checkoutStatusLazy.value
    }

    /**
     * Swiping from the left edge goes back and from the right edge goes forward. The swipe must
     * start inside edgeWidth and travel over swipeThreshold, both converted from dp. Example: if
     * 20 dp is 60 px and 50 dp is 150 px, down at x=30 and up at x=200 travels 170 px, over 150,
     * so goBack(2) runs.
     */
    fun handleEdgeSwipe(rawX: Float) {
        if (!OptIABGestureGoBackOrGoForwardExp.enabled) return
        val kitView = sparkContext?.LJIJI()
        if (kitView is WebKitView) {
            if (loadStateHolder?.canGoBack() == true &&
                touchDownX < ScreenUtils10.dpToPx(OptIABGestureGoBackOrGoForwardExp.edgeWidth, kitView.context) &&
                rawX - touchDownX > ScreenUtils10.dpToPx(OptIABGestureGoBackOrGoForwardExp.swipeThreshold, kitView.context)
            ) {
                loadStateHolder?.goBack(2)
            }
            val screenWidth = ScreenUtils10.getScreenWidth(kitView.context)
            // Example: a 1080 px screen with a touch down at x=1050 is 30 px from the right edge,
            // under 60. Releasing at x=850 travels 200 px, so goForward(2) runs. Both checks are
            // evaluated on each release.
            if (loadStateHolder?.canGoForward() == true &&
                screenWidth - touchDownX < ScreenUtils10.dpToPx(OptIABGestureGoBackOrGoForwardExp.edgeWidth, kitView.context) &&
                touchDownX - rawX > ScreenUtils10.dpToPx(OptIABGestureGoBackOrGoForwardExp.swipeThreshold, kitView.context)
            ) {
                loadStateHolder?.goForward(2)
            }
        }
    }

    /**
     * Does nothing when no sheet is stored. An exception while dismissing is passed to
     * ErrorReporter19 and not rethrown, so callers on the pause, hide and destroy paths go on.
     */
    fun dismissSheet() {
        sparkContext?.let { sheetContext ->
            sheetContext.LJ(TuxSheet::class.java)?.let { sheet ->
                sparkContext?.LJJII(TuxSheet::class.java, sheet)
                try {
                    if (sheet.isAdded && sheet.fragmentManager != null) {
                        sheet.dismissAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    ErrorReporter19.report(e)
                }
            }
        }
    }
}
