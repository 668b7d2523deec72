/*
 * Fetches full awemes for a batch of aweme/strategy pairs and reports the outcome to a callback,
 * the hot-swap service and a listener. The strategy of the first pair fetches every aid in the
 * batch. On a null or empty result, the awemes from sortedPair go to fn with false, their entries
 * are removed from fetchJobs, and the listener gets onItemsRemoved. On success, the fetched list
 * goes to fn with true, the same fetchJobs entries are removed, each fetched aweme is cached, and
 * the listener gets onItemsAdded. The work sits inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.videohotswap.service.PaidContentVideoHotSwapServiceImpl

suspend fun fetchAwemesDeferredCoroutine(pairs: List<AwemeStrategyPair>, fn: (List<Aweme>, Boolean) -> Unit, sortedPair: List<AwemeStrategyPair>, hotSwapService: PaidContentVideoHotSwapServiceImpl, listener: PaywallListener)
{
    TraceSection.begin("PaidContentVideoHotSwapServiceImpl@1955.fetchListOfAwemesVhs\$5\$fetchJobs\$2\$deferred\$1");
    val fetchedAwemes: List<Aweme>?;
    // Only the first pair's strategy is used for the whole batch, so an empty pairs list yields
    // null and takes the fallback path below.
    val strategy = pairs.getOrNull(0)?.strategy
    if(strategy != null)
    {
        val iter: Iterator<AwemeStrategyPair> = pairs.iterator()
        // The aids keep the order of pairs, so the fetch request follows the same order.
        var items: MutableList<String> = ArrayList(pairs.size)
        while (iter.hasNext())
        {
            items.add(iter.next().aweme.aid)
        }
        fetchedAwemes = strategy.fetchFullAwemes(items)
    }
    else
    {
        fetchedAwemes = null;
    }
    if(fetchedAwemes == null || fetchedAwemes.isEmpty())
    {
        val listItems: MutableList<Aweme> = ArrayList<Aweme>(sortedPair.size);
        var udateAwemeCallback: Iterator<AwemeStrategyPair> = sortedPair.iterator()
        while(udateAwemeCallback.hasNext())
        {
            val awemeIter3: AwemeStrategyPair = udateAwemeCallback.next()
            listItems.add(awemeIter3.aweme)
        }
        // False marks these as the original, unfetched awemes.
        fn.invoke(listItems, false)
        udateAwemeCallback = sortedPair.iterator()
        while(udateAwemeCallback.hasNext())
        {
            val awemeIter3: AwemeStrategyPair = udateAwemeCallback.next()
            // fetchJobs entries are keyed by aid and are cleared on both paths, so no entry for
            // this batch survives the call.
            hotSwapService.fetchJobs.remove(awemeIter3.aweme.aid)
        }
        listener.onItemsRemoved(sortedPair)
    }
    else
    {
        fn.invoke(fetchedAwemes, true)
        val iterUdateAwemeCallback: Iterator<AwemeStrategyPair> = sortedPair.iterator()
        while(iterUdateAwemeCallback.hasNext())
        {
            val pair: AwemeStrategyPair = iterUdateAwemeCallback.next()
            hotSwapService.fetchJobs.remove(pair.aweme.aid)
        }
        val iterFetchedAwemes: Iterator<Aweme> = fetchedAwemes.iterator()
        while(iterFetchedAwemes.hasNext())
        {
            val fetchedAweme: Aweme = iterFetchedAwemes.next()
            // The setting is re-read for each aweme, and only when it is on is the aweme service
            // updated.
            if(AwemeServiceCacheSetting.enabled.value)
            {
                val awemeService: IAwemeService? = hotSwapService.awemeServiceLazy.value
                awemeService?.updateAweme(fetchedAweme)
            }
            // The local cache is written whether or not the aweme service was updated.
            VhsConfigHolder.lazyValue.value.put(fetchedAweme.aid, fetchedAweme)
        }
        // combineLists gets the full pairs list together with the fetched awemes, not sortedPair.
        listener.onItemsAdded(PaidContentVideoHotSwapServiceImpl.combineLists(pairs, fetchedAwemes))
    }
    TraceSection.end("PaidContentVideoHotSwapServiceImpl@1955.fetchListOfAwemesVhs\$5\$fetchJobs\$2\$deferred\$1");
}
