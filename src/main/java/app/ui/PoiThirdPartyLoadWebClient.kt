/*
 * Records load failures of the owner's WebView on its view model and reports each as a
 * poi_third_party_page_load_error event. The legacy, request-based and HTTP error callbacks follow
 * one pattern: compare the WebView's current URL with the view model's URL to set is_first_url,
 * copy the error details onto the view model, take the host from the view model URL, and send an
 * ordered map of those values. The URL-based shouldInterceptRequest also posts a
 * PoiThirdPartyUrlRunnable to the main thread before deferring to super.
 */
package app.ui

import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.mt.protector.impl.UriProtector
import app.lambda.PoiThirdPartyUrlRunnable

class PoiThirdPartyLoadWebClient(@JvmField val owner: PoiThirdPartyHolderV2) : BaseWebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Two nulls also compare equal, so a WebView without a URL and a view model without one
        // still count as the first URL.
        val isFirstUrl = view?.getUrl() == owner.viewModel?.url
        owner.viewModel?.errorCode = errorCode
        owner.viewModel?.errorMessage = description
        // The host is null when there is no view model or URL, and an empty string only when
        // parsing throws.
        val hostName =
            try {
                owner.viewModel?.url?.let {
                    UriProtector.parse(
                        it
                    )?.host
                }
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
        if (view?.getUrl() == owner.viewModel?.url) {
            isFirstUrl = true
        }

        // Only API levels above 23 (M) update the view model and report; on level 23 itself this
        // callback just calls super.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            owner.viewModel?.errorCode = error?.errorCode
            owner.viewModel?.errorMessage = error?.description?.toString()
            val hostName =
                try {
                    owner.viewModel?.url?.let {
                        UriProtector.parse(
                            it
                        )?.host
                    }
                } catch (e: java.lang.Exception) {
                    ""
                }
            val map = LinkedHashMap<String, String?>()
            MapUtils.putValue("is_first_url", isFirstUrl.toString(), map)
            // With a null error the reported code is the text "null", because toString on a
            // nullable Int prints it.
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

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val isFirstUrl = view?.getUrl() == owner.viewModel?.url
        // Only the status code is stored, so errorMessage keeps whatever an earlier callback set,
        // and the event carries no error_reason; a 404 response reports error_code "404".
        owner.viewModel?.errorCode = errorResponse?.statusCode
        val hostName =
            try {
                owner.viewModel?.url?.let {
                    UriProtector.parse(
                        it
                    )?.host
                }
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
        // WebView calls this overload off the UI thread, so the runnable carrying the owner, the
        // URL and the value 4 is posted to the main thread before loading continues normally.
        runOnMainThread(PoiThirdPartyUrlRunnable(owner, url, 4))

        return super.shouldInterceptRequest(view, url)
    }
}
