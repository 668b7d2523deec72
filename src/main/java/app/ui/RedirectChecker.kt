package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.settings.IABPrefetchHTMLSettings
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import java.util.Locale

object RedirectChecker {
    fun checkRedirect(ad: AwemeRawAd?, webUrl: String?, isFirstPage: Boolean): Pair<Boolean, String> {
        if (!PrefetchHtmlSettings.getSettings().supportRedirect) {
            return Pair(false, "SettingsClose")
        }

        if (ad == null) {
            return Pair(false, "awemeRawAdNull")
        }

        val url = webUrl
        if (url.isNullOrEmpty()) {
            return Pair(false, "urlEmpty")
        }

        val parsedUrl = UriProtector.parse(url)
        // The scheme is lowercased with the device locale, so HTTPS and https are treated alike.
        val scheme = parsedUrl.scheme?.lowercase(Locale.getDefault())
        if (TextUtils.isEmpty(scheme)) {
            return Pair(false, "schemeEmpty")
        }

        // 仅支持http和https
        if ("http" != scheme && "https" != scheme) {
            return Pair(false, "notHttp")
        }

        if ("about" == scheme) {
            return Pair(false, "aboutBlank")
        }

        val path = parsedUrl.path
        // 不支持APK
        if (path != null && path.endsWith(".apk")) {
            return Pair(false, "apk")
        }

        // 检查URL黑名单
        val blackList = IABPrefetchHTMLSettings.settings.value.redirectBlackList ?: emptyList()
        for (item in blackList) {
            // Each entry is a plain substring match against the whole URL, including the query
            // string.
            if (url.contains(item)) {
                return Pair(false, "blockUrl")
            }
        }

        if (ad.landingPageConfig?.strictUsePureLink == true) {
            return Pair(false, "strictUsePureLink")
        }

        if (ad.isAmazonAd() == true) {
            return Pair(false, "amazonAd")
        }

        // Only requires that the ad carries a non-empty web URL; its value is not compared with
        // webUrl.
        val customWebUrl = ad.webUrl
        if (customWebUrl.isNullOrEmpty()) {
            return Pair(false, "webUrlNull")
        }

        // Checked last, so any earlier reason takes precedence over notFirstPage.
        if (!isFirstPage) {
            return Pair(false, "notFirstPage")
        }

        return Pair(true, "")
    }
}
