/*
 * Checks whether a URL's host is in a configured domain list, and opens links through the current
 * activity, reporting the result when link info is given.
 */
package app.ui

import android.text.TextUtils
import java.net.URI
import java.net.URISyntaxException

object AmazonDomainHelper {

    /**
     * Loaded from the string array resource on first use, then kept as a set.
     */
    private val amazonDomains by lazy {
        ResourceAssistance.getStringArrayRes(R.array.amazon_domains).toSet()
    }

    fun isAmazonUrl(url: String): Boolean {
        var inputUrl = url
        if (inputUrl.isEmpty()) {
            return false
        }
        if (!hasScheme(inputUrl)) {
            inputUrl = "http://$inputUrl"
        }
        try {
            val uri = URI(inputUrl)
            if (uri.host == null) {
                return false
            }
            amazonDomains.forEach {
                if (TextUtils.equals(uri.host, it) || uri.host.endsWith(".${it}")) {
                    return true
                }
            }
            return false
        } catch (e: URISyntaxException) {
            AppLogger.log("AmazonDomainHelper", "illegal char in url: $inputUrl")
        }
        return false
    }

    fun openLink(url: String, directLinkInfo: DirectLinkInfo?) {
        var u = url
        val activity = currentActivity() ?: return
        if (!hasScheme(u)) {
            u = "http://$u"
        }
        val stat = AdIntentLauncher.openUrl(activity, u)
        if (directLinkInfo != null) {
            if (!directLinkInfo.isDirect) {
                DirectLinkReporter.reportDirectLinkFallback(if (stat) 1 else 0, directLinkInfo.enterFrom, true)
            } else {
                DirectLinkReporter.reportDirectLinkOpen(if (stat) 1 else 0, directLinkInfo.enterFrom, true)
            }
        }
    }

}
