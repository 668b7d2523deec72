/*
 * Records the host of each IAB URL load in a Keva string array. The array is kept as unique hosts,
 * most recent last, capped at 200. Other URLs and URLs without a host are skipped, and exceptions
 * inside are swallowed.
 */
package app.ui

import android.util.Log
import X.TraceLogger
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.IThirdPartyUtilService

fun recordUrlLoad(url: String) {
    TraceLogger.begin("IABClearCookieManager@6094.recordUrlLoad$1")
    // only for iab url
    kotlin.runCatching {
        val spark = pluggableSpi(IThirdPartyUtilService::class.java)
        // This return leaves recordUrlLoad itself, because runCatching is inline, so end is called
        // first to keep the trace markers paired.
        if (spark?.isIabUrl(url) != true) {
            TraceLogger.end("IABClearCookieManager@6094.recordUrlLoad$1")
            return
        }

        val uri = UriProtector.parse(url)
        val host = uri?.host
        if (uri == null || host.isNullOrBlank()) {
            TraceLogger.end("IABClearCookieManager@6094.recordUrlLoad$1")
            return
        }

        // max 200 hosts
        val repo = Keva.getRepo("IABClearCookieManager")
        val urls = repo.getStringArray("record_url", arrayOf()).toMutableList()
        // A repeated host is removed and re-appended, moving it to the end; for example [a, b, c]
        // plus b becomes [a, c, b].
        if (host in urls) {
            urls.remove(host)
        }
        urls.add(host)
        // At 200 entries a new host makes 201, and dropping index 0 evicts the oldest one.
        if (urls.size > 200) {
            urls.removeAt(0)
        }
        repo.storeStringArray("record_url", urls.toTypedArray())

        Log.i("IABClearCookieManager", "recordUrl: $host, recordCount: ${urls.size}")
    }
    TraceLogger.end("IABClearCookieManager@6094.recordUrlLoad$1")
}
