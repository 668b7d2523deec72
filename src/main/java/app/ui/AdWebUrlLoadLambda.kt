/*
 * Runs as a function value of type (Boolean, String?, Boolean?) -> Unit in three stages. First it
 * passes the page to the landing page AdBridgeService and clears stopLoading on the model. Then,
 * if the web view client has a callback, it tracks Google sign-in pages and, unless
 * flagRef.element is true, records the page change with its logs and counter resets. Last,
 * depending on p2 and p0, it may load p1 into the web view and set redirectType.
 */
package app.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import com.ss.android.ugc.aweme.web.webcallback.AdWebViewClient

class AdWebUrlLoadLambda(
    val adWebModel: AdWebModel?,
    val webView: WebView,
    val pageUrl: String?,
    val flagRef: BooleanHolder,
    val webViewClient: AdWebViewClient,
    val request: WebResourceRequest
) : (Boolean, String?, Boolean?) -> Unit {
    override fun invoke(p0: Boolean, p1: String?, p2: Boolean?) {
        adWebModel?.let {
            val adBridgeService =
                ServiceManager.get().getService(ICommerceService::class.java)
                    .landPageService.getComponent(AdBridgeService::class.java)
            if (adBridgeService != null) {
                adBridgeService.openWebPage(
                    it.url ?: "",
                    webView.url ?: "",
                    webView, pageUrl, it, it.containerId, flagRef.element
                )
            }
            it.webLoadStatusModel.stopLoading = false
        }

        val adWebViewCallback = webViewClient.adWebViewExtension.webViewCallback
        adWebViewCallback?.let { callback ->
            val url = p1 ?: ""
            val fromRedirect = flagRef.element
            // The click count is captured before the counters are reset further down, so both logs
            // see the count as it was before the reset; a missing model gives 0.
            val adWebPageClickCount = adWebModel?.webPageClickCount ?: 0
            val resetScroll = {
                webViewClient.onScrollChanged(webView, 0, 0, 0, 0)
            }
            // currentOffset holds the WebView itself and is passed to onUrlChanged and both fill
            // methods.
            val currentOffset = webView
            if (url.isNotEmpty()) {
                GoogleLoginTracker.checkUrl(url, callback)
                // Google sign-in pages: record the login flow mode and its redirect target
                if (url.startsWith("https://accounts.google.com/gsi/select")) {
                    if (url.contains("ux_mode=redirect")) {
                        val loginUri = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            UriProtector.parse(url),
                            "login_uri"
                        ) ?: ""
                        GoogleLoginTracker.redirectUri = loginUri
                        callback.onGoogleAuthPage("redirect", "login", loginUri, url)
                    }
                    if (url.contains("ux_mode=popup")) {
                        callback.onGoogleAuthPage("popup", "login", null, url)
                    }
                }
                // OAuth pages follow the same pattern: an https redirect_uri is stored in
                // GoogleLoginTracker and reported as a redirect authorization, and a storagerelay
                // one as a popup with no URI.
                if (url.startsWith("https://accounts.google.com/o/oauth2")) {
                    if (url.contains("redirect_uri=https")) {
                        val redirectUri = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            UriProtector.parse(url),
                            "redirect_uri"
                        ) ?: ""
                        GoogleLoginTracker.redirectUri = redirectUri
                        callback.onGoogleAuthPage("redirect", "authorization", redirectUri, url)
                    }
                    if (url.contains("redirect_uri=storagerelay")) {
                        callback.onGoogleAuthPage("popup", "authorization", null, url)
                    }
                }
            }
            // When flagRef.element is true this whole block is skipped, so that load gets no URL
            // change, timing, logs or counter reset.
            if (!fromRedirect) {
                // The URL change and scroll reset fire only for a URL that differs from
                // lastPageUrl while ignoreUrlChange is off; the reset reports a scroll to 0,0
                // through the client.
                if (callback.lastPageUrl != url && !callback.ignoreUrlChange) {
                    callback.onUrlChanged(currentOffset, 0)
                    resetScroll()
                }
                callback.pageStartTime = System.currentTimeMillis()
                val model = callback.adWebModel
                if (AdWebViewCallback.shouldLogPageLoad(model)) {
                    AdWebEventLogger(model).logAd(
                        AdWebPageLoadEvent,
                        model.realCreativeIdStr,
                        model.realLogExtra,
                        null
                    ) {
                        callback.fillPageLoadParams(this, currentOffset, adWebPageClickCount, model)
                    }
                }
                if (AdWebViewCallback.shouldLogPageView(callback.adWebModel)) {
                    AdWebPageLogger(model).log(AdWebLogEventTypes.pageView) {
                        callback.fillPageViewParams(this, currentOffset, adWebPageClickCount, model)
                    }
                }
                // Counters are reset after both logs so the next page starts from zero;
                // updatePageUrl runs last.
                callback.adWebModel.webPageClickCount = 0
                callback.adWebModel.webPageScrollOffset = 0f
                callback.adWebModel.webPageScrollCount = 0
                callback.updatePageUrl(url)
            }
        }


        // p2 takes precedence over p0. A true p2 with a valid p1 loads it directly or, for a
        // Shopify checkout URL, through the client's handler, and sets redirectType to 1.
        // Otherwise a true p0 with a valid p1 loads it and sets 2. With neither, nothing loads and
        // redirectType is left as it was.
        if (p2 == true && isValidUrl(p1)) {
            if (!webViewClient.adWebViewExtension.isShopifyCheckoutUrl(p1)) {
                webView.loadUrlCompat(p1)
            } else {
                webViewClient.handleShopifyCheckoutUrlLoad(webView, p1, request)
            }
            adWebModel?.redirectType = 1
        } else if (p0 && isValidUrl(p1)) {
            webView.loadUrlCompat(p1)
            adWebModel?.redirectType = 2
        }
    }
}
