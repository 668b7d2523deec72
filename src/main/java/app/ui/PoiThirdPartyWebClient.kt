/*
 * Mirrors the V2 load client for a PoiThirdPartyHolder, reaching the view model through
 * getViewModel() on every access. Each error callback marks whether the failing page is still the
 * view model's URL, writes the code and, where available, the message onto the view model, and
 * sends a poi_third_party_page_load_error event with the host parsed from that URL. The URL-based
 * interception hook queues a PoiThirdPartyUrlRunnable with the value 3 on the main thread and then
 * returns super's response unchanged.
 */
package app.ui

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.mt.protector.impl.UriProtector
import app.lambda.PoiThirdPartyUrlRunnable

class PoiThirdPartyWebClient(@JvmField val owner: PoiThirdPartyHolder) : BaseWebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // True as well when both URLs are null, since the comparison is plain equality on nullable
        // strings.
        val isFirstUrl = view?.getUrl() == owner.getViewModel()?.url
        owner.getViewModel()?.errorCode = errorCode
        owner.getViewModel()?.errorMessage = description
        // Falls back to an empty string only if parsing throws; a missing view model or URL leaves
        // the host null.
        val hostName =
            try {
                owner.getViewModel()?.url?.let { UriProtector.parse(it)?.host }
            } catch (e: java.lang.Exception) {
                ""
            }
        val map = LinkedHashMap<String, String?>()
        MapUtils.putValue("is_first_url", isFirstUrl.toString(), map)
        MapUtils.putValue("error_code", errorCode.toString(), map)
        MapUtils.putValue("error_reason", description, map)
        MapUtils.putValue("host", hostName, map)
        EventReporter.report("poi_third_party_page_load_error", map, null)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        var isFirstUrl = false
        if (view?.getUrl() == owner.getViewModel()?.url) {
            isFirstUrl = true
        }

        // Below API 24 this overload records and reports nothing beyond what super does.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            owner.getViewModel()?.errorCode = error?.errorCode
            owner.getViewModel()?.errorMessage = error?.description?.toString()
            val hostName =
                try {
                    owner.getViewModel()?.url?.let { UriProtector.parse(it)?.host }
                } catch (e: java.lang.Exception) {
                    ""
                }
            val map = LinkedHashMap<String, String?>()
            MapUtils.putValue("is_first_url", isFirstUrl.toString(), map)
            // error_code and error_reason become the text "null" when error is absent.
            MapUtils.putValue("error_code", error?.errorCode.toString(), map)
            MapUtils.putValue("error_reason", error?.description?.toString(), map)
            MapUtils.putValue("host", hostName, map)
            EventReporter.report(
                "poi_third_party_page_load_error",
                map,
                null
            )
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val isFirstUrl = view?.getUrl() == owner.getViewModel()?.url
        // The message is not touched here, so an older errorMessage stays on the view model; a 500
        // response sets errorCode to 500 and reports "500".
        owner.getViewModel()?.errorCode = errorResponse?.statusCode
        val hostName =
            try {
                owner.getViewModel()?.url?.let { UriProtector.parse(it)?.host }
            } catch (e: java.lang.Exception) {
                ""
            }
        val map = LinkedHashMap<String, String?>()
        MapUtils.putValue("is_first_url", isFirstUrl.toString(), map)
        MapUtils.putValue("error_code", (errorResponse?.statusCode).toString(), map)
        MapUtils.putValue("host", hostName, map)
        EventReporter.report("poi_third_party_page_load_error", map, null)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Runs on a WebView worker thread, hence the hop to the main thread for the runnable; the
        // response itself still comes from super.
        runOnMainThread(PoiThirdPartyUrlRunnable(owner, url, 3))

        return super.shouldInterceptRequest(view, url)
    }
}
