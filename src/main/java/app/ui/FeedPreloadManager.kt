/*
 * Caches feed lists per source and tracks which source is current. startPreload launches one
 * coroutine per source and records it in preloadTasks. Results come back through
 * onFeedItemsFetched, which either marks a paid_ads item as pending in FeedPendingStateHolder or
 * caches the feed and switches currentTopic when the source ranks higher in the consent order map.
 * fetchFeedItems waits for the cold_initial job before reading its cached list, and the model
 * callbacks have empty bodies.
 */
package app.ui

import android.util.Pair
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FeedPreloadManager : FeedItemSource, VideoPreloadCallback, VideoPreloadListener, FeedResultReceiver {
    private val feedCache = ConcurrentHashMap<String, FeedItemList>()
    /**
     * Holds one entry per source; startPreload checks it so each source is launched at most once.
     */
    private val preloadTasks = ConcurrentHashMap<String, FeatureFlagConfig>()

    var listener: FeedItemListCallback? = null
    var isListening: Boolean = false
    /**
     * Volatile so that a topic switched in onFeedItemsFetched is seen by getCurrentFeed on other
     * threads; it stays cold_initial until a higher-ranked source arrives.
     */
    @Volatile
    private var currentTopic = "cold_initial"

    override fun getCurrentFeed(): FeedItemList? {
        return if (currentTopic.isNotEmpty()) feedCache[currentTopic] else null
    }

    override suspend fun fetchFeedItems(): FeedItemList? {
        preloadTasks["cold_initial"]?.let {
            val job = it.callback
            // Suspends until the cold_initial preload has finished, so the cache read below sees
            // its result; gives null if that source never started or produced no feed.
            if (job != null && job.isActive) job.join()
        }
        return if (feedCache.containsKey("cold_initial")) feedCache["cold_initial"] else null
    }

    override fun onLastModelReady(
        modelPair: Pair<SimVideoUrlModel, String>?
    ) {
        // Nothing to do when a preload finishes.
    }

    override fun onModelLoaded(model: SimVideoUrlModel?) {
        // Nothing to do when a preload fails.
    }

    override fun onFeedItemsFetched(
        feed: FeedItemList?,
        sourceType: String
    ) {
        val nonNullFeed = feed ?: return
        if (sourceType == "paid_ads") {
            nonNullFeed.items
                ?.getFirstAweme()
                ?.let { aweme ->
                    val nujConfig = nonNullFeed.nujInsertConfig ?: return@let
                    // With nujInsertConfig 1, only the caller that flips pending from false to
                    // true notifies here, and notifyPending runs again below in every case.
                    val isNujInsert = nujConfig.toInt() == 1
                    if (isNujInsert &&
                        FeedPendingStateHolder.pending.compareAndSet(false, true)) {
                        FeedPendingStateHolder.notifyPending()
                    }
                    FeedPendingStateHolder.pendingAweme.set(aweme)
                    FeedPendingStateHolder.pendingAid.set(aweme.aid)
                    FeedPendingStateHolder.notifyPending()
                    NujInsertTracker.track(nonNullFeed)
                }

        } else {
            feedCache[sourceType] = nonNullFeed
            val orderMap = ConsentController.getInstance()
                .getConsentConfig()
                .getOrderMap()
            // A source ranked 3 replaces a current topic ranked 2, but equal ranks do not; an
            // unranked source scores 0 against -1 for an unranked current topic, so it still takes
            // over.
            val currentPriority = orderMap[sourceType] ?: 0
            val oldPriority = orderMap[currentTopic] ?: -1
            // A source only replaces the current one when it has a higher priority.
            if (currentPriority > oldPriority) {
                currentTopic = sourceType
                // Without a listener, the feed is still cached and the topic still switched, so
                // getCurrentFeed returns it later.
                if (isListening) {
                    listener?.onFeedItemListReceived(nonNullFeed)
                }
            }
        }
    }

    fun startPreload(nujId: Int, source: String, isAuto: Boolean) {
        if (source == "cold_initial") {
            // Only the cold_initial source registers this object as ContentDataSource.source, and
            // it does so even when that source is already preloading.
            ContentDataSource.source = this
        }
        if (preloadTasks.containsKey(source)) return
        FeatureFlagConfig(source, nujId, isAuto).apply {
            // Keeps the job on the config so fetchFeedItems can join it.
            callback = GlobalScope.launch(
                mainDispatcher,
                block = createPreloadBlock(this@apply, this@FeedPreloadManager)
            )
        }.also { config ->
            preloadTasks[source] = config
        }
    }

    override fun onModelListReceived(list: List<*>?) {}
    override fun onModelListAdded(list: List<SimVideoUrlModel>?) {}
    override fun onModelListStateChanged(state: String?) {}
    override fun onModelDownloadedAssetBytes(value: Long, total: Long, key: String?) {}
    override fun onModelStateChanged(oldState: String?, newState: String?, position: Long, duration: Long) {}
    override fun onModelCacheChecked(type: Int, state: String?, error: String?, key: String?) {}
    override fun onModelDownloading() {}
    override fun onModelDownloaded(key: String?, ms: Long, totalMs: Long, cacheKey: String?) {}
    override fun onModelDownloadStopped() {}
    override fun onModelDownloadedBytes(code: Long, bytes: Long, key: String?, error: String?) {}
    override fun onModelListRemoved() {}
}
