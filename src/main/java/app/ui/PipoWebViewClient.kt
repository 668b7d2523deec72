/*
 * Provides the WebViewClient for a hybrid container: each page callback logs the event, reports
 * analytics and forwards the event to the preload task stored under taskKey in
 * PipoContainerPreloader.preloadTasks. URL loads are first offered to hybridHandler, which also
 * holds the loading dialog that onPageStarted shows or dismisses according to remote settings.
 * onPageFinished injects JS on whitelisted URLs, notifies the container's JS bridge and registers
 * a BTM page when a configured rule matches the URL. onPageStarted also updates the ecom title bar
 * subtitle. The shared flags pageStarted and mainFrameErrorReported make a preload task hear about
 * either the finish or the first main-frame error of a load.
 */
package app.ui

import Y.DelayedInjectRunnable
import Y.ShowLoadingDialogRunnable
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoContainerBtmConfigModel
import com.ss.android.ugc.aweme.pipo.hybrid.settings.PipoTitleBarConfig
import com.ss.android.ugc.aweme.pipo.settings.PipoEcomContainerJsInjectConfigSettings
import com.ss.android.ugc.aweme.pipo.settings.PipoEcomContainerPaymentSubTitleConfig
import com.ss.android.ugc.aweme.pipo.settings.PipoStandaloneContainerLoadingConfigSettings
import kotlin.jvm.internal.AwS121S1100000_12
import java.net.URL
import org.json.JSONObject

class PipoWebViewClient(
    val hybridHandler: PipoHybridHandler,
    val bizName: String,
    val taskKey: String,
    val sparkContext: SparkContext?,
    val extraParam: String,
    val isEcomContainer: Boolean,
    val sourceUri: Uri?
) : BaseWebViewClient() {

    /**
     * Set by the first main-frame error, whether network or HTTP. While it is set, later
     * main-frame errors and the finish skip the preload task. onPageFinished clears it on every
     * call.
     */
    var mainFrameErrorReported = false
    /**
     * Set on every onPageStarted. It is cleared only when onPageFinished forwards the finish, so a
     * finish without a preceding start is not forwarded.
     */
    var pageStarted = false

    /**
     * Only for URLs that PipoAnalysisMatcher accepts, this posts a DelayedInjectRunnable on the
     * WebView and logs the LLM step start_inject_js. A throw is reported and logged as a js_error
     * step.
     */
    override fun onPageCommitVisible(webView: WebView?, url: String?) {
        super.onPageCommitVisible(webView, url)
        if (webView == null) return
        val ctx = sparkContext
        try {
            if (!PipoAnalysisMatcher.matches(url)) return
            // A null collectDelay falls back to 2500, so the injection runs 2.5 s after the commit
            // becomes visible.
            val delayMs = PipoContainerWebAnalysisConfig.getSettings().collectDelay ?: 2500L
            PipoEventReporter2.instance.reportLlmStep(url, "start_inject_js", null)
            HandlerHook.viewPostDelay(webView, DelayedInjectRunnable(webView, ctx, url, 6), delayMs)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            PipoEventReporter2.instance.reportLlmStep(url, "js_error", "collectHtmlThrow")
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("page_finished 2, url: ").append(url))

        try {
            // A null settings lookup falls back to defaultModel. A null whitelist counts as no
            // match. A throw here is reported and does not stop the rest of onPageFinished.
            val config = SettingsManager.getInstance().getValue(
                "pipo_ecom_container_js_inject_config",
                PipoEcomContainerJsInjectConfigSettings.PipoEcomContainerJsInjectConfigModel::class.java,
                PipoEcomContainerJsInjectConfigSettings.defaultModel
            ) ?: PipoEcomContainerJsInjectConfigSettings.defaultModel
            val matched = config.urlWhiteList?.let { ListUtils.containsUrl(it, url) } ?: false
            if (matched && webView != null) {
                JsInjectRegistry.evaluateOrQueue(webView, AdWebReactIdProvider())
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }

        // A null URL reaches the bridge as an empty string.
        val loadUrl = url ?: ""
        val context = sparkContext
        if (PipoContainerEventConfig.getSettings().enableLoadUrlEvent && context != null) {
            val containerId = context.containerId
            if (containerId != null) {
                val params = JSONObject()
                // load_from_gecko is 1 only when templateResData's res_from equals gecko. A
                // missing key reads as empty and gives 0.
                params.put(
                    "load_from_gecko",
                    if (context.templateResData.optString("res_from", "") == "gecko") 1 else 0
                )
                // Only when the load-url event setting is on and the context has a container id.
                // This path uses invokeMethod with params and a callback built with 21;
                // onPageStarted uses callJsMethod with null data and 22.
                JsBridgeRegistry.instance.getBridge(containerId)
                    .invokeMethod(loadUrl, params, AwS121S1100000_12(context, containerId, 21))
            }
        }
        // The source_btm_token query parameter of sourceUri, or null when there is no source URI.
        // It is handed to registerBtmPage below.
        val sourceTokenBtm = sourceUri?.let {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                it, "source_btm_token"
            )
        }

        if (webView != null && url != null) {
            // A missing "enable" flag counts as enabled; only an explicit false skips registration
            val btm: String? = try {
                val config = SettingsManager.getInstance().getValue<PipoContainerBtmConfigModel>(
                    "pipo_container_btm_config",
                    PipoContainerBtmConfigModel::class.java,
                    PipoContainerBtmConfigs.DEFAULT_CONFIG
                ) ?: PipoContainerBtmConfigs.DEFAULT_CONFIG
                if (config.enable != false) {
                    val rulesConfig = SettingsManager.getInstance().getValue<PipoContainerBtmConfigModel>(
                        "pipo_container_btm_config",
                        PipoContainerBtmConfigModel::class.java,
                        PipoContainerBtmConfigs.DEFAULT_CONFIG
                    ) ?: PipoContainerBtmConfigs.DEFAULT_CONFIG
                    val rule = rulesConfig.rules?.firstOrNull { r ->
                        r.patterns?.any { url.contains(it) } == true
                    }
                    rule?.btm
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any exception while reading the settings means no BTM registration for this
                // page.
                null
            }
            // A monitor event is sent before registration. If it fails, the failure is reported
            // and registerBtmPage still runs.
            if (btm != null) {
                val reporter = PipoEventReporter2.instance
                try {
                    val btmUri = SafeUriParser.parse(url, "sendRegisterBTMEvent")
                    val params = JSONObject()
                    params.put("url", url)
                    params.put("step", "register")
                    // url_host and url_path are added only when parsing yields a URI and that part
                    // is non-null.
                    if (btmUri != null) {
                        if (btmUri.host != null) {
                            params.put("url_host", btmUri.host)
                        }
                        if (btmUri.path != null) {
                            params.put("url_path", btmUri.path)
                        }
                    }
                    params.put("btm", btm)
                    PipoEventReporter2.sendMonitorEvent(reporter, "rd_pipo_container_btm", params)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
                BtmSDK.registerBtmPage(webView, btm, sourceTokenBtm)
            }
        }

        // The finish is forwarded only when a start was seen and no main-frame error was reported
        // for this load. Clearing pageStarted keeps a repeated finish from being forwarded again.
        if (!mainFrameErrorReported && pageStarted) {
            pageStarted = false
            PipoContainerPreloader.preloadTasks[taskKey]?.onPageFinished(webView, url)
        }
        // Reset so the next load can report its own main-frame error.
        mainFrameErrorReported = false
    }

    /**
     * hybridHandler gets the first chance at the request URL. If it handles the load, navigation
     * is cancelled by returning true and reportHandleUrl logs 1. Otherwise 0 is logged and the
     * superclass decides. A null URL skips reporting but is still passed to the handler.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("shouldOverrideUrlLoading 3: ").append(url))
        val handled = hybridHandler.handleUrlLoading(view, sparkContext, bizName, request?.url?.toString(), taskKey, extraParam)
        if (handled) { url?.let { PipoEventReporter2.instance.reportHandleUrl(it, "1") }; return true }
        url?.let { PipoEventReporter2.instance.reportHandleUrl(it, "0") }
        return super.shouldOverrideUrlLoading(view, request)
    }

    @StrategyMarker
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("shouldOverrideUrlLoading 2: ").append(url))
        val handled = hybridHandler.handleUrlLoading(view, sparkContext, bizName, url, taskKey, extraParam)
        if (handled) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("page_start 2, url: ").append(url))
        val safeContext = webView?.context
        if (safeContext != null) {
            try {
                // Only when loading is enabled in settings. A matching URL gets a dialog that is
                // created once and kept on hybridHandler; if it is not showing,
                // ShowLoadingDialogRunnable is posted on the handler's main Handler 500 ms later.
                // Any other URL dismisses the dialog. Throws are reported.
                if (PipoStandaloneContainerLoadingConfigSettings.loadingConfig.value.enableLoading == true) {
                    if (PipoStandaloneContainerLoadingConfigSettings.matchesUrl(url)) {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("show dialog: ").append(url))
                        if (hybridHandler.loadingDialog == null) {
                            hybridHandler.loadingDialog = LoadingDialog2(safeContext)
                        }
                        val dialog = hybridHandler.loadingDialog
                        if (dialog != null && !dialog.isShowing) {
                            HandlerUtils.postDelayed(
                                500L,
                                hybridHandler.mainHandler.value,
                                ShowLoadingDialogRunnable(hybridHandler, 83)
                            )
                        }
                    } else {
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("dismiss dialog: ").append(url))
                        hybridHandler.finishLoadingDialog(true)
                    }
                }
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
        // Marks the load as started for the preload-finish check in onPageFinished.
        pageStarted = true
        System.currentTimeMillis()

        // For ecom containers the title bar subtitle shows the page host. A blacklisted host gets
        // an empty subtitle. Otherwise, when enableSld is on and the lookup is non-null, the host
        // is shortened to its second-level domain.
        if (isEcomContainer) {
            if (url != null) {
                try {
                    // URL throws on a malformed url. The catch below then reports the error and
                    // leaves the title bar unchanged.
                    var host = URL(url).host ?: ""
                    val paymentConfig = SettingsManager.getInstance().getValue(
                        "pipo_ecom_container_payment_sub_title_config",
                        PipoEcomContainerPaymentSubTitleConfig.PipoEcomContainerPaymentConfigModel::class.java,
                        PipoEcomContainerPaymentSubTitleConfig.defaultModel
                    ) ?: PipoEcomContainerPaymentSubTitleConfig.defaultModel
                    // The blacklist is checked against the full host, before any
                    // second-level-domain shortening.
                    val inBlackList = paymentConfig.urlBlackList?.contains(host) ?: false
                    val titleBar = sparkContext!!.getService(TitleBarProvider::class.java)
                    if (!inBlackList) {
                        val titleBarConfig = SettingsManager.getInstance().getValue(
                            "pipo_container_title_bar_config",
                            PipoTitleBarConfig::class.java,
                            PipoTitleBarConfigs.DEFAULT_CONFIG
                        ) ?: PipoTitleBarConfigs.DEFAULT_CONFIG
                        if (titleBarConfig.enableSld) {
                            val secondLevelHost = DomainUtils.getSecondLevelDomain(host, titleBarConfig.specialTLDs)
                            if (secondLevelHost != null) {
                                host = secondLevelHost
                            }
                        }
                        // The lock icon needs both a URL starting with https and enableLockIcon.
                        // Otherwise the plain host is set.
                        if (url.startsWith("https") && titleBarConfig.enableLockIcon) {
                            titleBar?.setSubTitleWithIcon(PipoHybridHandler.buildLockIconTitle(safeContext, host))
                        } else {
                            titleBar?.setSubTitle(host)
                        }
                        // When enabled, the displayed host, possibly shortened, is reported as
                        // event 213.
                        if (titleBarConfig.enableSubTitleReport) {
                            PipoEventReporter2.reportEvent("213", host, null, null)
                        }
                    } else {
                        titleBar?.setSubTitle("")
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            }
        }

        val loadUrl = url ?: ""
        val context = sparkContext
        // Same gating as in onPageFinished. Here the bridge is told of the new URL through
        // callJsMethod with no data.
        if (PipoContainerEventConfig.getSettings().enableLoadUrlEvent && context != null) {
            val containerId = context.containerId
            if (containerId != null) {
                JsBridgeRegistry.instance.getBridge(containerId)
                    .callJsMethod(loadUrl, null, AwS121S1100000_12(context, containerId, 22))
            }
        }
        // The preload task is told of every start, after the container-side work above.
        PipoContainerPreloader.preloadTasks[taskKey]?.onPageStarted(webView, url, favicon)
    }

    /**
     * The loading dialog is dismissed for any failing resource, main frame or not. Only the first
     * main-frame error of a load reaches the preload task, but every error goes to
     * reportResourceError.
     */
    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(webView, request, error)
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("page_error 2, ").append(request?.getUrl()).append(", ").append(error))
        hybridHandler.finishLoadingDialog(url = request?.getUrl()?.toString())
        try {
            if (!mainFrameErrorReported && request != null && request.isForMainFrame) {
                mainFrameErrorReported = true
                PipoContainerPreloader.preloadTasks[taskKey]?.onReceivedError(webView, request, error)
            }
            PipoEventReporter2.reportResourceError(request, error, sparkContext)
        } catch (e: Throwable) { ErrorReporter.report(e) }
    }

    /**
     * Uses the same first-main-frame gating as onReceivedError and shares its flag, so a network
     * error and an HTTP error in one load notify the preload task once. Unlike onReceivedError, it
     * leaves the loading dialog alone.
     */
    override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(webView, request, errorResponse)
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("page_http_error 2, ").append(request?.url).append(", ").append(errorResponse))
        try {
            if (!mainFrameErrorReported && request != null && request.isForMainFrame) {
                mainFrameErrorReported = true
                PipoContainerPreloader.preloadTasks[taskKey]?.onReceivedHttpError(webView, request, errorResponse)
            }
            PipoEventReporter2.reportHttpError(request, errorResponse, sparkContext)
        } catch (e: Throwable) { ErrorReporter.report(e) }
    }

    /**
     * Handling of the SslErrorHandler is left to BaseWebViewClient. This override only logs the
     * primary error code and reports the error.
     */
    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(webView, handler, error)
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("page_ssl_error 2, ").append(error?.primaryError?.toString()))
        try {
            PipoEventReporter2.reportSslError(error, sparkContext)
        } catch (e: Throwable) { ErrorReporter.report(e) }
    }

}
