/*
 * Hosts an ad landing page shown in a hybrid container, where the page is either a WebView or a
 * Lynx view inside a SparkContext. inflateViews builds the title bar and content layout once and
 * registers the object on the default EventBus. onPageStart records the URL and resets the page
 * flags. onRender then takes the context's bridge configuration, parses an AdOpenConfig from the
 * URL and extras, wires the stat businesses and sets up the WebKitView. The flags pageStarted,
 * pageError and destroyed tie these callbacks together, and closing runs through backAction,
 * onClosed and onDestroy, which leaves the bus and disposes the subscription.
 */
package app.ui

import Y.ClickListenerAdapter116
import Y.ClickListenerAdapter135
import Y.DispatchingConsumer5
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Space
import android.widget.TextView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.bullet.business.AdLynxStatBusiness
import com.ss.android.ugc.aweme.bullet.business.AdWebStatBusiness
import com.ss.android.ugc.aweme.bullet.business.PlayableBusiness
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.landpage.survey.AdLandPageSurveyServiceImpl
import com.ss.android.ugc.aweme.spark.SparkWebViewTouchDelegate
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS375S0200000_16
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AdLandingPageFragment : AbsKitHandler(), PageEventHandler, StatusViewProvider, TitleBarView3, PageLifecycleHelper {
    /**
     * These views are filled only by inflateViews from the R.layout.b53 layout, and they stay null
     * until an Activity is found for the given context.
     */
    var rootView: View? = null
    var titleBar: View? = null
    var titleShadowView: View? = null
    var statusSpace: Space? = null
    var paddingView: PaddingAwareView? = null

    /**
     * Set in onRender when a WebKitView renders. goBackOrClose, isUrlInList and onClosed read it,
     * and its hashCode is compared with the hash in back events.
     */
    var webView: WebKitView? = null
    /**
     * Replaced in onPageStart and onRender, and cleared in onClosed.
     */
    var sparkContext: SparkContext? = null
    /**
     * Set only for WEB-type contexts, so it stays null for Lynx pages until a WEB render happens.
     */
    var bridgeConfig: WebBridgeConfig? = null
    /**
     * Parsed in onRender from the context URL and its Bundle service; onClosed and
     * onContextDestroy read it.
     */
    var openConfig: AdOpenConfig? = null
    var pageUrl: String? = null

    var backHandler: ActivityBackHandler? = null
    var closeListener: View.OnClickListener? = null
    /**
     * Found from the inflation context. It stays null if inflateViews never found an Activity, and
     * then the close listener and back handler are not built.
     */
    var hostActivity: Activity? = null

    /**
     * False from onPageStart until onRender runs.
     */
    var pageStarted = false
    /**
     * Prefixes checked by isUrlInList; while null, no URL matches.
     */
    var allowedUrlList: List<String>? = null

    var loadingFlag = false
    var startTime: Long = 0
    var methodName: String? = null
    var touchDelegate: SparkWebViewTouchDelegate? = null

    /**
     * Once true, onRegisterEvents stops registering, so the object cannot rejoin the bus after it
     * has unregistered.
     */
    @Volatile
    var eventBusUnregistered = false

    /**
     * Set by onDestroy. onRender returns at once when it is set, so late callbacks change no
     * state.
     */
    @Volatile
    var destroyed = false

    /**
     * Set by onLoadErrorInfo and cleared at the end of onRender and in onPageStart. While it is
     * set, onRender only reads the URL and skips all setup.
     */
    @Volatile
    var pageError = false

    /**
     * When true, onRender sets renderMode 1 on a WEB bridge, and the touch delegate is built with
     * this flag.
     */
    var autoFillEnabled = false
    /**
     * Holds subscriptions added in onRender. sendCloseEvent and onDestroy dispose it, and
     * onDestroy also sets it to null, so later adds are dropped.
     */
    var subscription: DisposableBag? = DisposableBag()

    /**
     * Defaults to goBackOrClose, and setCloseAction replaces it. onBackPress, goBackOrClose and a
     * matching AdWebViewBackEvent run it.
     */
    var backAction = Runnable { goBackOrClose() }
    /**
     * Refer value for the close event when onClosed gets no explicit source. onShow resets it to
     * the slide value, and the back and close paths overwrite it.
     */
    var closeSource = "full_screen_slide"

    /**
     * Stat businesses are looked up here by class; onRender binds and starts the container for
     * WebKitViews.
     */
    val statBusinessContainer: StatBusinessContainer = StatBusinessContainerImpl()

    /**
     * Inflates lazily, so either createTitleView or createView may be called first. It throws if
     * no Activity could be found for the context.
     */
    override fun createTitleView(context: Context): View {
        inflateViews(context)
        return this.titleBar ?: error("TitleBar not initialized.")
    }

    override fun getHeaderView(): ViewGroup? = null

    /**
     * Returns null when inflation could not find an Activity for the context.
     */
    override fun createView(context: Context): View? {
        inflateViews(context)
        return rootView
    }

    override fun getStatusViewType(): Int = R.id.v5k

    /**
     * Falls back to a placeholder on the application context when the layout is not inflated or
     * lacks the container view.
     */
    override fun getContentView(): ViewGroup? = rootView?.findViewById<ViewGroup>(R.id.xa5)
        ?: PlaceholderView(AppContextHolder.get().application.baseContext)

    /**
     * Titles that TitleValidator reports as blank leave the current text unchanged.
     */
    override fun setTitle(title: String?) {
        if (TitleValidator.isBlankTitle(title)) return
        titleBar?.findViewById<TextView>(R.id.znl)?.text = title
    }

    override fun setSubTitle(subTitle: String?) {
    }

    override fun setRichTitle(title: SpannableString) {
        title.toString()
    }

    override fun setNavBarColor(color: Int) {
        titleBar?.setBackgroundColor(color)
    }

    override fun setTitleColor(color: Int) {
        titleBar?.findViewById<TextView>(R.id.znl)?.setTextColor(color)
    }

    override fun setCloseAllVisible(visible: Boolean) {
        // Does nothing before inflation or when the layout lacks the close-all button.
        titleBar?.findViewById<View>(R.id.jfk)?.let { ViewUtils5.setVisible(if (visible) 0 else 8, it) }
    }

    override fun setCloseAllClickListener(listener: View.OnClickListener) {
        titleBar?.findViewById<View>(R.id.jfk)?.let { ViewUtils5.bindClick(listener, it) }
    }

    override fun setBackClickListener(listener: View.OnClickListener) {
        titleBar?.findViewById<View>(R.id.jfj)?.let {
            ViewUtils5.bindClick(ClickListenerAdapter116(this, listener, 28), it)
        }
    }

    /**
     * Restarts the web stat record for a new page. The start time becomes now, and every shown,
     * reported, closed and load field of the tracker returns to its initial value. Lynx stats are
     * left untouched.
     */
    override fun resetStats() {
        val container = statBusinessContainer
        val web = container.getBusiness(AdWebStatBusiness::class.java)
        if (web != null) {
            web.startMillis = System.currentTimeMillis()
            web.pageShown = false
            web.reported = false
            web.closed = false
            val tracker = web.loadTracker
            tracker.failReported = false
            tracker.pageLoaded = false
            tracker.loadFailed = false
            tracker.pageTag = null
            tracker.loadEndTime = 0L
            tracker.startTime = 0L
            tracker.firstPage = false
            tracker.pageType = 0
        }
    }

    /**
     * All three buttons are rebound on every call, but only the one matching the type is made
     * visible. The others keep their current visibility, and any other type only rebinds.
     */
    override fun updateActionButtons(type: NavBarType) {
        val bar = titleBar ?: return
        val collect = bar.findViewById<View>(R.id.sx3)
        val report = bar.findViewById<View>(R.id.cid)
        val share = bar.findViewById<View>(R.id.cj8)
        ViewUtils5.bindClick(ClickListenerAdapter135(this, 105), collect)
        ViewUtils5.bindClick(ClickListenerAdapter135(this, 106), report)
        ViewUtils5.bindClick(ClickListenerAdapter135(this, 107), share)
        when (type) {
            NavBarType.TYPE_COLLECT -> ViewUtils5.setVisible(0, collect)
            NavBarType.TYPE_REPORT -> ViewUtils5.setVisible(0, report)
            NavBarType.TYPE_SHARE -> ViewUtils5.setVisible(0, share)
            else -> {}
        }
    }

    override fun setTitleBarVisible(visible: Boolean) {
        if (visible) {
            ViewVisibilityHelper.setVisible(View.VISIBLE, titleBar)
        } else {
            ViewVisibilityHelper.setVisible(View.GONE, titleBar)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
    }

    override fun onLandingConfigured(context: SparkContext, yfh: AdLpBottomModel, s: String?, runnable: Runnable) {
    }

    /**
     * Guarded by the flag, so repeated calls unregister only once.
     */
    override fun unregisterEventBus() {
        if (eventBusUnregistered) return
        eventBusUnregistered = true
        EventBus.getDefault().unregister(this)
    }

    override fun onHide() {
    }

    override fun onRegisterEvents() {
        // Skips when already registered, because EventBus throws on a second register of the same
        // subscriber. It also skips once unregisterEventBus has run.
        if (eventBusUnregistered || EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().register(this)
    }

    /**
     * Only the flag is recorded here; the next onRender checks it.
     */
    override fun onLoadErrorInfo(mk: KitView, s: String?, m: LoadError) {
        pageError = true
    }

    /**
     * Ignored after onDestroy. After a load error or on a non-Spark context, it only reads the
     * WebView URL. Otherwise it stores the context, picks the bridge config by hybrid type, builds
     * the open config and applies title, padding, dialog and close options. It then wires Lynx
     * stats and, for a WebKitView, the view setup and stat container. Finally it stores and
     * reports the URL and clears pageError for the next load.
     */
    override fun onRender(mk: KitView) {
        if (destroyed) return
        pageStarted = true
        // A prior load error takes precedence, so even a Spark context gets no setup on that
        // render.
        val url = if (pageError || mk.hybridContext !is SparkContext) {
            when (val bar = mk.view) {
                is WebView -> bar.url
                else -> null
            }
        } else {
            val context = mk.hybridContext as SparkContext
            if (!destroyed) {
                sparkContext = context
                val type = context.hybridParams?.type
                // WEB contexts also save their config in bridgeConfig. LYNX contexts subscribe a
                // DispatchingConsumer5 for the view through ActivityProvider. Other types yield
                // null and skip the whole config block.
                val bridge: BridgeConfig? = when (type) {
                    EventType12.WEB -> context.getService(WebBridgeConfig::class.java).also {
                        bridgeConfig = it
                    }
                    EventType12.LYNX -> context.getService(LynxAdConfig::class.java).also {
                        val disposable = ActivityProvider.get().subscribe(DispatchingConsumer5(mk, 82))
                        // subscription is null after onDestroy, so the disposable is then not
                        // kept.
                        subscription?.add(disposable)
                    }
                    else -> null
                }
                if (bridge != null) {
                    val uri = UriProtector.parse(context.url)
                    val extras = context.getService(Bundle::class.java)
                    // AdOpenConfigParser fills the config from the parsed URL and the context's
                    // Bundle service. It is then handed to the stat container together with the
                    // bridge.
                    val config = AdOpenConfig()
                    AdOpenConfigParser.parse(uri, extras, config)
                    openConfig = config
                    if (autoFillEnabled && bridge is WebBridgeConfig) {
                        bridge.renderMode = 1
                    }
                    statBusinessContainer.setBridgeConfig(bridge)
                    statBusinessContainer.setOpenConfig(openConfig)
                    // The close listener is built once and reused, but the back handler is rebuilt
                    // on every render that has a host Activity.
                    hostActivity?.let { activity ->
                        if (closeListener == null) {
                            closeListener = ClickListenerAdapter116(this, activity, 29)
                        }
                        backHandler = ActivityBackHandler(activity, closeListener)
                    }
                    // An empty title state takes the fallback title from bridgeConfig, which
                    // exists only after a WEB render.
                    if (TextUtils.isEmpty(bridge.titleState.value as CharSequence?)) {
                        bridge.titleState.update(bridgeConfig?.fallbackTitle?.value)
                    }
                    if (bridgeConfig?.skipFlag?.value == true) {
                        bridge.autoFillFlag.update(false)
                    }
                    // Top padding equals the status bar height when either the Lynx bridge or the
                    // open config asks for it. With no view context the padding is 0.
                    if ((bridge as? LynxBridgeConfig)?.paddingEnabled?.value == true || openConfig?.paddingEnabled?.value == true) {
                        paddingView?.setPadding(0, paddingView?.context?.let { ScreenUtils3.getStatusBarHeight(it) } ?: 0, 0, 0)
                    }
                    bridgeConfig?.let { config ->
                        AdPreloadServiceAccessor.getSessionState()
                        val landingUrl = config.landingUrl.value as String? ?: ""
                        if (!TextUtils.isEmpty(landingUrl)) {
                            AdPreloadServiceAccessor.getSessionState()
                        }
                        // When the WEB config requests it, a dialog with one title and one button
                        // is shown over the host Activity.
                        if (config.showDialog.value == true) {
                            hostActivity?.let { activity ->
                                val dialog = AlertDialogBuilder2(activity)
                                dialog.setTitle(R.string.lnt)
                                dialog.setButton(R.string.fcx, null, false)
                                AlertDialogShower(dialog).show()
                            }
                        }
                    }
                    // Hiding close also hides the title bar and the status-bar spacer.
                    if (bridge.closeHidden.value == true) {
                        ViewVisibilityHelper.setVisible(View.GONE, titleBar)
                        ViewVisibilityHelper.setVisible(View.GONE, statusSpace)
                    }
                }
            }
            statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.let {
                it.lynxView = mk as? LynxKitView
            }
            statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.let { business ->
                val finalUrl = mk.hybridContext.url
                // Stats run only when enableStats is true. Then load_finish is logged and the
                // autofill flag is read from the lynx_landing_page_data query parameter as JSON.
                business.getConfig()?.let { config ->
                    if (config.enableStats?.value != true) return@let
                    business.loadFinished = true
                    // pageTag is replaced by the landing state only when StringParser reports the
                    // current tag as non-empty.
                    if (StringParser.isNotEmpty(business.pageTag)) {
                        business.pageTag = business.holder.openConfig?.landingState?.toString()
                        business.pendingLoad = false
                    }
                    business.logEvent("load_finish")
                    var isAutoFillEnable = false
                    // Only the string value "1" enables autofill. For example
                    // {"isAutoFillEnable":"0"} gives false, and any parse failure also leaves it
                    // false.
                    try {
                        val json = JSONObject(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(finalUrl), "lynx_landing_page_data"))
                        isAutoFillEnable = JSONObjectProtectorUtils.getString(json, "isAutoFillEnable") == "1"
                    } catch (ignored: Exception) {
                    }
                    AnoleJsonUtil.setAutoFillEnabled(isAutoFillEnable)
                    AutofillHelper.reportAutofillEvent(isAutoFillEnable, null, false, AdSourceType.AD, null, null)
                    AdLandPageSurveyServiceImpl.instance.setSurveyVisible(false)
                    pluggableSpi(IAdLynxLandPageUtils::class.java)?.onLandingPageShown()
                }
            }
            val params = mk.hybridContext.hybridParams
            // Lynx template contexts get a view client that links the view back to this handler.
            if (params is LynxTemplateContext) {
                params.addViewClient(ViewClientAdapter2(mk, this, 2))
            }
            // Setup runs once per distinct WebKitView. A repeat render of the same view goes
            // straight to binding the stat container.
            if (mk is WebKitView) {
                val current = webView
                if (current == null || current != mk) {
                    webView = mk
                    mk.setBackgroundColor(0)
                    webView?.resumeTimers()
                    webView?.let { view ->
                        touchDelegate = SparkWebViewTouchDelegate(view, autoFillEnabled, 14)
                        view.setWebViewEventDelegate(touchDelegate)
                    }
                    if (AdPreloadServiceAccessor.getSessionState() != null) {
                        AdSessionReporter.reportWebViewCreated(this, webView)
                    }
                    if (AdPreloadServiceAccessor.getSessionState() != null) {
                        AdSessionReporter.reportWebViewAttached(this, webView)
                    }
                    webView?.let { view ->
                        val apply = AwS375S0200000_16(view, this, 68)
                        // The landing config, when one exists, is applied to the view through the
                        // AwS375S0200000_16 function.
                        AdLandingConfigProvider.getConfig()?.let { apply.invoke(it) }
                        val bridge = bridgeConfig
                        if (bridge != null) {
                            if (bridge.layerEnabled.value == true) {
                                view.setLayerType(1, null)
                            }
                            // If preparing the settings throws, the error is reported and the
                            // gesture requirement is still set, so the setting does not depend on
                            // prepare succeeding.
                            if (bridge.mediaGestureRequired.value == true) {
                                try {
                                    val settings = view.settings
                                    AdPreloadServiceAccessor.prepare()
                                    settings.setMediaPlaybackRequiresUserGesture(true)
                                } catch (e: Exception) {
                                    ErrorReporter22.report(e)
                                    view.settings.setMediaPlaybackRequiresUserGesture(true)
                                }
                            }
                        }
                    }
                }
                // bind, addListener and start run on every WebKitView render, including repeat
                // renders of the same view.
                statBusinessContainer.bind()
                statBusinessContainer.addListener(StatEventListener(mk))
                statBusinessContainer.start()
            }
            when (val bar = mk.view) {
                is WebView -> bar.url
                else -> null
            }
        }
        // pageUrl takes the WebView URL, or null for kit views that are not WebViews.
        pageUrl = url
        AdPreloadServiceAccessor.getSessionState()
        if (AdPreloadServiceAccessor.getSessionState() != null) {
            AdSessionReporter.reportPageUrl(this, pageUrl)
        }
        // Clearing here limits a load error to the single render that follows it.
        pageError = false
    }

    /**
     * Resets per-page state before the load. Inflation is tried with the view's context, the flags
     * are reset, and the starting URL is kept until onRender replaces it.
     */
    override fun onPageStart(mk: KitView, s: String?) {
        sparkContext = mk.hybridContext as? SparkContext
        inflateViews(mk.view?.context)
        pageStarted = false
        pageError = false
        pageUrl = s
        AdPreloadServiceAccessor.getSessionState()
        if (AdPreloadServiceAccessor.getSessionState() != null) {
            AdSessionReporter.reportPageStart(this, pageUrl)
        }
    }

    /**
     * Notifies the survey service only when the open config enabled surveys.
     */
    override fun onContextDestroy(context: SparkContext) {
        if (openConfig?.surveyEnabled?.value == true) {
            AdLandPageSurveyServiceImpl.instance.onLandingPageClosed()
        }
    }

    override fun onContextReady(context: SparkContext) {
    }

    /**
     * onRegisterEvents runs on every call, even when the context is null or the views already
     * exist, but registers only once. The unlocked check skips the lock on the common path, and
     * the check inside the lock keeps inflation to a single run. When no Activity is found,
     * rootView stays null and a later call retries.
     */
    fun inflateViews(context: Context?) {
        onRegisterEvents()
        if (context == null || rootView != null) return
        synchronized(this) {
            if (rootView == null) {
                hostActivity = ContextUtils.findActivity(context) ?: return
                rootView = View.inflate(context, R.layout.b53, null)
                titleBar = rootView?.findViewById(R.id.xa1)
                titleShadowView = rootView?.findViewById(R.id.title_shadow)
                statusSpace = rootView?.findViewById(R.id.ofw)
                paddingView = rootView?.findViewById(R.id.v65)
            }
        }
    }

    /**
     * True when the WebView's current URL starts with any listed prefix; for example the prefix
     * abc matches abcd. A null list, WebView or URL gives false.
     */
    fun isUrlInList(): Boolean {
        val list = allowedUrlList ?: return false
        for (prefix in list) {
            val url = webView?.url
            // The false argument makes the prefix match case-sensitive.
            if (url != null && url.startsWith(prefix, false)) {
                return true
            }
        }
        return false
    }

    /**
     * Goes back in WebView history when possible. Otherwise it logs h5_leave_detail with
     * methodName and runs backAction. closeSource is changed only after the action runs, so the
     * action still sees the previous value.
     */
    fun goBackOrClose() {
        val view = webView
        if (view == null || !view.canGoBack()) {
            val params = ParamsBuilder()
            params.putString("method", methodName)
            EventTracker43.trackEventAll("h5_leave_detail", params.params)
            backAction.run()
            closeSource = "full_screen_page_click"
        } else {
            webView?.goBack()
        }
    }

    /**
     * platform is reported as webview only when a WEB bridge config exists.
     */
    fun logPageStatus(s: String?) {
        val builder = StringBuilder()
        LogBuilderUtils.appendPair(builder, "platform = ", if (bridgeConfig != null) "webview" else "unknown")
        LogBuilderUtils.appendPair(builder, "status = ", s)
        LogBuilderUtils.appendPair(builder, "url = ", pageUrl)
    }

    /**
     * Disposes the subscriptions and, for WEB pages, posts ad_webview_close with the landing URL
     * (empty if unset) and a millisecond timestamp. The event time comes from a second clock read,
     * so it can differ slightly from the payload's timestamp.
     */
    fun sendCloseEvent() {
        subscription?.dispose()
        bridgeConfig?.let {
            val map = HashMap<String, Any?>()
            map["url"] = it.landingUrl.value ?: ""
            map["timestamp"] = System.currentTimeMillis().toString()
            val timestamp = System.currentTimeMillis()
            WebJsBridgeHandler()
            val payload = WebJsBridgeHandler.buildPayload(map)
            EventBus13.post(TrackedEvent(timestamp, payload, "ad_webview_close"))
        }
    }

    override fun onShow() {
        closeSource = "full_screen_slide"
    }

    /**
     * Back presses are always consumed; backAction decides what happens.
     */
    override fun onBackPress(): Boolean {
        backAction.run()
        return true
    }

    /**
     * Marks both stat businesses inactive while the Activity is paused.
     */
    fun onActivityPaused(activity: Activity) {
        if (AdPreloadServiceAccessor.getSessionState() != null) {
            AdSessionReporter.reportPageDetached(this)
        }
        statBusinessContainer.getBusiness(AdWebStatBusiness::class.java)?.setActive(false)
        statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.setActive(false)
    }

    override fun setCloseAction(runnable: Runnable) {
        backAction = runnable
    }

    /**
     * Pauses the stored WebView, or the context's WebKitView when none is stored. It reads the
     * channel query parameter before sparkContext is cleared, reactivates stats and sends
     * webViewDidHide to the page. A landing_ad close event is sent only when both the start
     * timestamp and the entry id are present. Its refer is s when given, else closeSource.
     */
    override fun onClosed(s: String?) {
        if (webView == null) {
            val kitView = sparkContext?.kitView
            if (kitView is WebKitView) {
                kitView.onPause()
            }
        } else {
            webView?.onPause()
        }

        var channelName = ""
        // Must run before sparkContext is cleared below; on any failure channelName stays empty.
        try {
            channelName = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(sparkContext?.url), "channel").toString()
        } catch (ignored: Exception) {
        }

        sparkContext = null
        statBusinessContainer.getBusiness(AdWebStatBusiness::class.java)?.setActive(true)
        statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.let { business ->
            business.referrer = s
            business.setActive(true)
        }
        statBusinessContainer.getBusiness(PlayableBusiness::class.java)?.setVisible(true, false)
        BusinessLookup.find(statBusinessContainer)?.bridge?.sender?.let {
            it.sendEvent("webViewDidHide", null)
        }
        // When the current profile source equals the profile_2_feed source, the close is
        // attributed to a system click.
        if (ProfileSourceHelper.getCurrentSource(hostActivity) == ProfileSourceHelper.getSource(hostActivity, "profile_2_feed")) {
            closeSource = "full_screen_system_click"
        }

        val startTimestamp = openConfig?.startTimestamp?.value?.toString() ?: ""
        val entryId = openConfig?.getEntryId()
        val refer = s ?: closeSource
        // sheet_ratio is added to the event only when the open config has a value.
        val sheetRatio = openConfig?.sheetRatio?.value as Int?
        if (!TextUtils.isEmpty(startTimestamp) && !TextUtils.isEmpty(entryId)) {
            val event = AdEventFactory2.create("landing_ad", "close", startTimestamp, entryId, null)
            event.addParam(refer, "refer")
            event.putParam(channelName, "channel_name")
            sheetRatio?.let { event.putParam(it, "sheet_ratio") }
            event.send()
        }
    }

    /**
     * destroyed is set first so that onRender calls arriving later return at once. subscription is
     * then nulled so later adds in onRender are dropped.
     */
    override fun onDestroy() {
        destroyed = true
        unregisterEventBus()
        subscription?.dispose()
        subscription = null
    }

    /**
     * An attached or visible pop-up is closed first and consumes the back event. Otherwise the
     * event applies only when its non-zero webViewHash matches this page. For Lynx pages that is
     * the AdSpecialInfoHolder service's hash; for other pages it is the context's WebKitView or
     * the stored webView. An event carrying another view's hash does nothing here.
     */
    @EventSubscriber
    fun onEvent(nj: AdWebViewBackEvent?) {
        val popupService = ServiceManager.get().getService(IAdLandingPagePopUpService::class.java)
        if (popupService != null) {
            if (popupService.isPopUpAttached()) {
                EventBus2.post(TuxSheetEvent("closeTuxSheet"))
                return
            }
            if (popupService.isPopUpVisible()) {
                EventBus2.post(TuxSheetEvent("closeFullScreen"))
                return
            }
        }

        val hybridType = sparkContext?.hybridParams?.type
        val shouldHandleBack = if (hybridType == EventType12.LYNX) {
            nj != null && nj.webViewHash != 0 && sparkContext?.let { context ->
                context.getService(AdSpecialInfoHolder::class.java)?.hashCode() == nj.webViewHash
            } == true
        } else {
            nj != null && nj.webViewHash != 0 && (
                sparkContext?.kitView?.let { kit ->
                    kit is WebKitView && kit.hashCode() == nj.webViewHash
                } == true || webView?.hashCode() == nj.webViewHash
                )
        }

        // closeSource is set before the action runs, so the action sees the page-click source.
        if (shouldHandleBack) {
            closeSource = "full_screen_page_click"
            backAction.run()
        }
    }

    /**
     * Only shares on the web platform are reported, and only while a session state exists.
     */
    @EventSubscriber
    fun onEvent(yq: ShareCompleteEvent?) {
        if (TextUtils.equals("web", yq?.platform)) {
            if (AdPreloadServiceAccessor.getSessionState() != null) {
                AdSessionReporter.reportShareComplete(hostActivity, titleBar, yq)
            }
        }
    }

    @EventSubscriber
    fun onEvent(zci: PageRefreshEvent?) {
        AdPreloadServiceAccessor.getSessionState()
    }

    /**
     * Does nothing until a WebKitView has rendered and created the touch delegate.
     */
    @EventSubscriber
    fun onJsBroadcast(cz: JsBroadcastEvent?) {
        touchDelegate?.handleBroadcast(cz)
    }

    /**
     * Only the Lynx stat business follows the host pause and resume.
     */
    override fun onPause() {
        statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.onPause()
    }

    override fun onResume() {
        statBusinessContainer.getBusiness(AdLynxStatBusiness::class.java)?.onResume()
    }
}
