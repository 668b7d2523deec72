/*
 * Splits a batch of aweme/strategy pairs into those whose full aweme is already in
 * VhsConfigHolder's cache and those that still need fetching. Cached awemes go to the listener at
 * once through onItemsAdded. Uncached pairs are reported through onItemsQueued, logged with a
 * urlless_aweme_fetch_start event, and passed to fullFetchCoroutine on the IO dispatcher. When
 * AwemeServiceCacheSetting is enabled, the cache is not consulted and every pair counts as
 * uncached. An empty input does nothing beyond the trace section.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queueEligibleAwemesCoroutine(hotSwapService: PaidContentVideoHotSwapServiceImpl, pairs: List<AwemeStrategyPair>, listener: PaywallListener, lifecycleScope: LifecycleCoroutineScope, str: String)
{
    TraceSection.begin("PaidContentVideoHotSwapServiceImpl@1955.maybeQueueEligibleAwemesForFullFetchVhs\$1\$2");
    if(pairs.isEmpty().not())
    {
        // Awemes already held in the local cache, unless the aweme service is used instead
        val cachedAwemes: MutableList<Aweme> = ArrayList()
        for(pair in pairs)
        {
            if(AwemeServiceCacheSetting.enabled.value.not())
            {
                val cachedAweme: Aweme? = VhsConfigHolder.lazyValue.value.lookup(pair.aweme.aid)
                if(cachedAweme != null)
                {
                    cachedAwemes.add(cachedAweme)
                }
            }
        }
        val uncachedPairs: MutableList<AwemeStrategyPair> = ArrayList()
        for(pair in pairs)
        {
            if(AwemeServiceCacheSetting.enabled.value.not())
            {
                // A cache hit is skipped so the aweme is not fetched again. This uses the same aid
                // lookup as the first loop.
                if(VhsConfigHolder.lazyValue.value.lookup(pair.aweme.aid) != null)
                {
                    continue
                }
            }
            uncachedPairs.add(pair)
        }
        if(cachedAwemes.isEmpty().not())
        {
            // combineLists gets every pair, not only the cached ones, together with the cached
            // awemes.
            listener.onItemsAdded(PaidContentVideoHotSwapServiceImpl.combineLists(pairs, cachedAwemes))
        }
        if(uncachedPairs.isEmpty().not())
        {
            // Only the uncached pairs are queued and fetched.
            listener.onItemsQueued(uncachedPairs)
            val eventParams: EventParams = EventParams()
            val iterAweme: MutableList<Aweme> = ArrayList(uncachedPairs.size)
            for(pair in uncachedPairs)
            {
                iterAweme.add(pair.aweme)
            }
            // The event params describe only the awemes about to be fetched.
            PaywallLogHelper.putPaywallParams(eventParams, iterAweme, str)
            EventLogger.trackEventAll("urlless_aweme_fetch_start", eventParams.params)
            // The fetch callback is built with the same str that was used for logging.
            val fetchCallback = UrllessFetchLambda(str, 2)
            // The fetch runs on IO while this coroutine suspends, so the trace end below is
            // reached only after the fetch returns.
            withContext(Dispatchers.IO)
            {
                fullFetchCoroutine(uncachedPairs, fetchCallback, hotSwapService, listener)
            }
        }
    }
    TraceSection.end("PaidContentVideoHotSwapServiceImpl@1955.maybeQueueEligibleAwemesForFullFetchVhs\$1\$2");
}
