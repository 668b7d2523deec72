/*
 * Passes WebView load events for the captcha page into a shared CaptchaPageState. The first
 * successful finish and any load error go to its verifyListener, and HTTP and SSL error codes are
 * also handed to the host when hostContext is a TwiceVerifyWebActivity. The state's hasError and
 * pageFinished flags make the success report happen at most once and never after an error. Debug
 * builds also toast HTTP and SSL errors.
 */
package app.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.Toast
import com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity
import java.util.Locale

class CaptchaWebViewClient(val webExtension: WebExtension, val pageState: CaptchaPageState) :
    BaseWebViewClient() {
    
    override fun getExtension(): ExtensionBase2<*>? = webExtension
    
    override fun onPageFinished(view: WebView, url: String) {
        // onLoadFinished(1) fires only for the first finish without a prior error; later
        // onPageFinished calls only reach super.
        if (!pageState.hasError && !pageState.pageFinished) {
            pageState.pageFinished = true
            pageState.verifyListener?.onLoadFinished(1)
        }
        super.onPageFinished(view, url)
    }
    
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }
    
    override fun onReceivedError(webView: WebView?, i: Int, str: String?, str2: String?) {
        // hasError is set first so a later onPageFinished reports no success. The listener gets
        // the error code, 1, and "description|failingUrl".
        pageState.hasError = true
        "$i onReceivedError $str"
        pageState.verifyListener?.onLoadError(i, 1, "$str|$str2")
        val context1 = pageState.hostContext
        if (context1 != null && context1 is com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity) {
            (context1 as TwiceVerifyWebActivity).LLLLZLL( i)
        }
        super.onReceivedError(webView, i, str, str2)
    }
    
    override fun onReceivedHttpError(
        webView: WebView,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {
        if (DebugFlags28.isDebug()) {
            ViewUtils2.showToast(Toast.makeText(
                pageState.context, "onReceivedHttpError : " + webResourceResponse?.statusCode
                , Toast.LENGTH_LONG))
        }
        val context1 = pageState.hostContext
        if (context1 != null && context1 is com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity) {
            // The host receives the HTTP status, or 0 when the response is null or reading it
            // throws.
            var values = 0
            try {
                values = webResourceResponse?.statusCode ?: 0
            } catch (t: Throwable) {
                values = 0
            }
            (pageState.hostContext as TwiceVerifyWebActivity).LLLLZLL( values)
        }
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
        try {
            // A null request gives the string "null", which has no favicon path. Requests whose
            // lowercased URL contains /favicon.ico return here, after the first super call.
            val url = webResourceRequest?.url.toString().lowercase(Locale.getDefault())
            if (url.contains("/favicon.ico")) {
                // ignore favicon requests
                return
            }
        } catch (t: Exception) {
            DebugFlags28.logException(t)
        }
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
    }
    
    override fun onReceivedSslError(
        webView: WebView,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        if (DebugFlags28.isDebug()) {
            ViewUtils2.showToast(Toast.makeText(pageState.context,
                "onReceivedSslError : " + sslError?.toString()
                , Toast.LENGTH_LONG))
        }
        val context1 = pageState.hostContext
        if (context1 != null && context1 is com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity) {
            // The host receives SslError.primaryError, or 0 when reading it fails.
            var values = 0
            try {
                values = sslError?.primaryError ?: 0
            } catch (t: Throwable) {
                values = 0
            }
            (pageState.hostContext as TwiceVerifyWebActivity).LLLLZLL( values)
        }
        super.onReceivedSslError(webView, sslErrorHandler, sslError)
    }
}
