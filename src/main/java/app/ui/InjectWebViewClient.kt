/*
 * A WebViewClient that layers a delegate client, the JsInjectRuntime held by ExtensionHolder, and
 * the base client. For resource requests the first non-null answer wins, in the order delegate,
 * runtime, base. A base response that is HTML and not a redirect, or a null one, goes on to the
 * runtime's interceptResponse. Page start, page finish and URL-override events are forwarded to
 * the runtime. onOverrideUrlLoading runs before the override decision and afterOverrideUrlLoading
 * runs after it. On page finish, a script provider is evaluated or queued when both inject flags
 * are on.
 */
package app.ui

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.hybrid.spark.security.impl.service.FE.FESparkInjectExt

class InjectWebViewClient(@JvmField val extensionHolder: ExtensionHolder) : BaseWebViewClient() {
    @JvmField
    val injectEnabled: Lazy<Boolean> = lazy(PageFinishedInjectFlag())

    override fun getExtension(): ExtensionBase<*> {
        return extensionHolder
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (injectEnabled.value && view != null) {
            if (JsInjectManager.injectEnabled.value) {
                WebViewJsBinder.evaluateOrQueue(view, PageFinishedInjectProvider())
            }
        }
        super.onPageFinished(view, url)
        extensionHolder.jsInjectRuntime.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        extensionHolder.jsInjectRuntime.onPageStarted(view, url)
        // A new FESparkInjectExt instance is created on every page start.
        FESparkInjectExt().onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val delegateResponse = extensionHolder.delegateClient.shouldInterceptRequest(view, request)
        if (delegateResponse != null) {
            return delegateResponse
        }
        request?.isForMainFrame
        val runtimeResponse = extensionHolder.jsInjectRuntime.interceptRequest(view, request)
        request?.isForMainFrame
        if (runtimeResponse != null) {
            return runtimeResponse
        }
        // This is reached only when neither the delegate nor the runtime answered. superResponse
        // may be null, and a null still goes on to interceptResponse below.
        val superResponse = super.shouldInterceptRequest(view, request)
        request?.isForMainFrame
        if (superResponse != null) {
            // Only non-redirect HTML responses are handed to the runtime
            if (superResponse.mimeType != "text/html") {
                return superResponse
            }
            val statusCode = superResponse.statusCode
            // A status in 300..399 is returned untouched. For example, 302 returns here, while 200
            // or 404 passes on to the runtime.
            if (statusCode >= 300 && statusCode < 400) {
                return superResponse
            }
            if (superResponse.reasonPhrase == "redirect") {
                return superResponse
            }
        }
        // The runtime receives only non-redirect HTML responses, or null when the base client had
        // nothing.
        val injectedResponse = extensionHolder.jsInjectRuntime.interceptResponse(view, request, superResponse)
        request?.isForMainFrame
        return injectedResponse
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // The URL-only variant skips both the delegate and the runtime.
        return super.shouldInterceptRequest(view, url)
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Below API 24 the delegate's request-based override is not consulted and counts as false.
        val delegateOverride = if (Build.VERSION.SDK_INT >= 24) extensionHolder.delegateClient.shouldOverrideUrlLoading(view, request) else false
        if (view != null && request != null && request.url != null) {
            extensionHolder.jsInjectRuntime.onOverrideUrlLoading(view, request.url.toString())
        }
        // Because || short-circuits, super.shouldOverrideUrlLoading is not called at all when the
        // delegate returns true.
        val overridden = delegateOverride || super.shouldOverrideUrlLoading(view, request)
        if (view != null && request != null && request.url != null) {
            extensionHolder.jsInjectRuntime.afterOverrideUrlLoading(view, request.url.toString())
        }
        return overridden
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val delegateOverride = extensionHolder.delegateClient.shouldOverrideUrlLoading(view, url)
        if (view != null && url != null) {
            extensionHolder.jsInjectRuntime.onOverrideUrlLoading(view, url)
        }
        val overridden = delegateOverride || super.shouldOverrideUrlLoading(view, url)
        if (view != null && url != null) {
            extensionHolder.jsInjectRuntime.afterOverrideUrlLoading(view, url)
        }
        return overridden
    }

}
