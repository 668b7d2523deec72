/*
 * Logs ad web events for a WebView: each callback builds a new AdWebEventLogger for ad and sends a
 * url plus enabled encoded as "1" or "0".
 */
package app.ui

import com.ss.android.ugc.aweme.log.AdWebEventLogger

class AwemeAdEventReporter(
    val ad: AdWebModel?,
    val url: String?,
    val enabled: Boolean,
) : WebViewCallback {
    override fun onUrl(newUrl: String?) {
        AdWebEventLogger(ad).logAd(
            UrlEvents,
            ad?.awemeRawAd,
        ) {
            putString("url", newUrl)

            // 展示链接格式化记录
            putString("display_url_formart_status", if (enabled) "1" else "0")
        }
    }

    override fun onClose() {
        AdWebEventLogger(ad).logAd(
            CloseEvents,
            ad?.awemeRawAd,
        ) {
            // Close reports the url given at construction, not the latest one passed to onUrl.
            putString("url", url)

            // 展示链接格式化记录
            putString("display_url_formart_status", if (enabled) "1" else "0")
        }
    }
}
