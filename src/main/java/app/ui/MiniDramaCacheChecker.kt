/*
 * Decides whether a cached mini drama tab response may be reused. It first compares the first
 * cached feed item's aid with the aid of the Aweme from DramaDnuFacade, and otherwise falls back
 * to an age check against maxAge. That age check uses local time when LocalClockSwitch is enabled,
 * and INetwork server time otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper

/**
 * 缓存校验器 — 比较缓存中的 Aweme aid 与当前 DnuFacade 返回的 aid，
 * 以及缓存是否在有效期内。两个检查语义是"或"关系。
 */
object MiniDramaCacheChecker {

    @JvmStatic
    fun isCacheFresh(timeStamp: Long?, maxAge: Long, cache: Any?): Boolean {
        // The cache arrives untyped, and anything that is not a MiniDramaTabCacheWrapper yields no
        // aid, so only the age check applies to it.
        val wrapper = cache as? MiniDramaTabCacheWrapper
        val cachedItems = wrapper?.resp?.feedItemList
        val firstItem = cachedItems?.let { ListUtils.firstOrNull(it) as Aweme? }
        val cachedAid = firstItem?.aid ?: ""

        if (cachedAid.isNotEmpty()) {
            val service = SeriesFeedServiceProvider.getService()
            val dnuAid = if (service != null && service.getTopFeed() != null) {
                DramaDnuFacade.getDnuAweme()?.aid
            } else {
                null
            }
            if (cachedAid == dnuAid) {
                return true
            }
        }

        val now = if (LocalClockSwitch.isEnabled()) {
            System.currentTimeMillis()
        } else {
            val network = pluggableSpi(INetwork::class.java)
            if (network != null) {
                network.getServerTime()
            } else {
                System.currentTimeMillis()
            }
        }
        var withinMaxAge = false
        // A null or zero timestamp, or one later than now, counts as stale; e.g. now 10_000,
        // timeStamp 4_000 and maxAge 6_000 give diff 6_000, which returns true.
        if (timeStamp != null && timeStamp != 0L) {
            val diff = now - timeStamp
            if (diff >= 0) {
                withinMaxAge = diff <= maxAge
            }
        }
        return withinMaxAge
    }
}
