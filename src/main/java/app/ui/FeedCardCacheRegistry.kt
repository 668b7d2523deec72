/*
 * Keeps one EcCardDataHolder per Aweme id in a shared concurrent map, so the fetcher, the fill job
 * and the VM fetch job reach the same holder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.ConcurrentHashMap

object FeedCardCacheRegistry {

    private val cacheMap by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap<String, EcCardDataHolder>()
    }

    fun getOrCreate(aweme: Aweme): EcCardDataHolder {
        val cacheKey = aweme.aid.orEmpty()
        var holder = cacheMap[cacheKey]
        if (holder == null) {
            holder = EcCardProviderManager.provideFallbackFromSource(aweme)
            // Only a locally built holder is stored. A fallback from EcCardProviderManager is
            // returned without caching, so it is requested again on the next call.
            if (holder == null) {
                holder = if (UseFeedCardData.value) {
                    FeedCardData(aweme)
                } else {
                    AwemeCardData(aweme)
                }
                cacheMap[cacheKey] = holder
            }
        }
        return holder
    }
}
