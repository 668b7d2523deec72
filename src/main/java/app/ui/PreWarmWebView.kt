/*
 * A WebView meant to be pre-warmed on about:blank. It adds a last_webview_type tag through Npth
 * and records when any load or reload last started. It reports, without blocking, any URL load
 * that is not about:blank. When WebViewHookGate applies the "seclink" hook to the view, loads and
 * back navigation go straight to WebView; otherwise WebBackHelper may rewrite the URL and decides
 * back behaviour. Under FeatureFlags99, the constructor either records the settings hash code or
 * appends a user-agent suffix, depending on the "csrf" gate.
 */
package app.ui

import android.content.Context
import android.webkit.WebView
import com.bytedance.crash.Npth
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.tiktok.security.OptIABUAExp

class PreWarmWebView(context: Context) : WebView(context) {

    /**
     * Epoch milliseconds of the last loadUrl, loadData, loadDataWithBaseURL or reload call; it
     * stays 0 until the first of these.
     */
    var lastLoadUrlTimestamp = 0L
    
    init {
        // 增加 npth tag
        Npth.addTags(LinkedHashMap<String, String>().apply {
            this["last_webview_type"] = "ad_iab_prewarm"
        })

        if (FeatureFlags99.isEnabled()) {
            if (WebViewHookGate.shouldHookView(this, "csrf")) {
                WebViewSettingsTracker.value = settings.hashCode()
            } else {
                configureUserAgent()
            }
        }
    }

    override fun loadUrl(url: String) {
        if (WebViewHookGate.shouldHookView(this, "seclink")) {
            checkAboutBlank(url)
            lastLoadUrlTimestamp = System.currentTimeMillis()
            return super.loadUrl(url)
        }
        // If WebBackHelper returns a null or empty rewrite, the caller's URL is used, and the
        // about:blank check runs on the URL actually loaded.
        val targetUrl = WebBackHelper.onLoadUrl(this, url).takeUnless { it.isNullOrEmpty() } ?: url
        checkAboutBlank(targetUrl)
        lastLoadUrlTimestamp = System.currentTimeMillis()
        super.loadUrl(targetUrl)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        if (WebViewHookGate.shouldHookView(this, "seclink")) {
            checkAboutBlank(url)
            lastLoadUrlTimestamp = System.currentTimeMillis()
            return super.loadUrl(url, additionalHttpHeaders)
        }
        val targetUrl = WebBackHelper.onLoadUrl(this, url).takeUnless { it.isNullOrEmpty() } ?: url
        checkAboutBlank(targetUrl)
        lastLoadUrlTimestamp = System.currentTimeMillis()
        super.loadUrl(targetUrl, additionalHttpHeaders)
    }

    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        lastLoadUrlTimestamp = System.currentTimeMillis()
        super.loadData(data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
    ) {
        lastLoadUrlTimestamp = System.currentTimeMillis()
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun goBack() {
        // With the gate off, WebBackHelper gets the first try, and WebView.goBack runs only when
        // tryGoBack returns false.
        if (WebViewHookGate.shouldHookView(this, "seclink") || !WebBackHelper.tryGoBack(this)) {
            super.goBack()
        }
    }

    override fun canGoBack(): Boolean {
        return if (WebViewHookGate.shouldHookView(this, "seclink")) {
            super.canGoBack()
        } else {
            super.canGoBack() && WebBackHelper.canGoBackTo(this)
        }
    }

    override fun reload() {
        lastLoadUrlTimestamp = System.currentTimeMillis()
        super.reload()
    }

    /**
     * 配置UserAgent
     */
    private fun configureUserAgent() {
        val instanceId = (this as? WebKitView)?.hybridContext?.getIntegerId()
        val webSettings = settings
        // 记录 settings 对应的实例 id
        if (instanceId != null) {
            // The settings object is mapped to the hybrid instance id only when this view is a
            // WebKitView with a hybrid context.
            WebSettingsIdStore.settingsIds.put(webSettings, instanceId)
        }
        val sUa = webSettings.userAgentString
        val uaSuffix: String? = if (OptIABUAExp.isEnabled(instanceId)) {
            OptIABUAExp.getUaSuffix().takeUnless { it.isNullOrEmpty() }
        } else {
            " BytedanceWebview/d8a21c6"
        }
        // The contains check keeps the suffix from being appended twice. If the experiment is on
        // but its suffix is empty, uaSuffix is null, orEmpty gives "", contains is true, and the
        // agent stays unchanged.
        if (sUa.contains(uaSuffix.orEmpty()).not()) {
            WebSettingsProxy.setUserAgentString(webSettings, "$sUa$uaSuffix")
        }
    }

    companion object {
        fun checkAboutBlank(url: String?) {
            // 预热 WebView 只应加载 about:blank，否则上报异常
            if (url != "about:blank") {
                val error = RuntimeException("IABPreWarmWebView loadUrl is not about:blank, url: $url")
                ExceptionMonitor.report(error)
            }
        }
    }
}
