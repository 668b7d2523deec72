/*
 * Fills in a page's container name, bid and pid from a received non-empty string value, each only
 * while that field is still empty. Each found value is also written to the page properties. A
 * container name additionally triggers onBidChanged, a bid equal to "__hybrid_default" is
 * rejected, and the pid may be URL-decoded when the DECODE_PID feature is enabled.
 */
package app.ui

import android.net.Uri

class PageUrlCallback<T>(
    val page: PageSession2,
    val extractor: UrlIdExtractor
) : ValueCallback5<T> {
    override fun onReceiveValue(value: T) {
        if (value !is String || value.isEmpty()) return

        if (page.containerName.isEmpty()) {
            val extracted = extractor.extract(value)
            if (extracted.isNotEmpty()) {
                page.containerName = extracted
                page.properties().setProperty(CacheConfig2.PAGE_OID.key, extracted)
                page.onBidChanged(extracted)
            }
        }

        if (page.bid.isEmpty()) {
            // Resolves from both the page URL and the received value.
            val bid = UrlResolver.instance.resolve(listOf(page.pageUrl, value), page.config.getSource(), true).id
            if (bid.isNotEmpty() && bid != "__hybrid_default") {
                page.bid = bid
                page.properties().setProperty(CacheConfig2.PAGE_BID_FROM_URL.key, bid)
            }
        }

        if (page.pid.isEmpty()) {
            val urls = listOf(page.pageUrl, value)
            // The pid is matched using BidParams.BID_KEYS against the same two URLs.
            val pid = IdGenerator2.matchFirstGroup(urls, BidParams.BID_KEYS)
            val finalPid = if (MonitorFeature.DECODE_PID.isEnabled()) Uri.decode(pid) else pid
            if (finalPid.isNotEmpty()) {
                page.pid = finalPid
                page.properties().setProperty(CacheConfig2.PAGE_PID_FROM_URL.key, finalPid)
            }
        }
    }
}
