/*
 * Runs one home-detail load for a detail page host and then optionally replays a cached network
 * call for the same parameters. The host's request is timed from the startTime field, and success
 * or failure plus the duration are written into the page's shared data. A non-null result goes to
 * the host, and any throwable is logged, reported and posted as false to the loaded state. After
 * either outcome, if the host's scene is enabled in the cache config, the request is rebuilt from
 * commonData and looked up by its URL. A cached observable, if found, is subscribed on IO with
 * delivery on the main thread, and its disposable is kept in the host's job list.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixNetCacheConfig
import java.util.concurrent.ConcurrentHashMap

class GameDetailRequestHomeDetail(private val host: GameDetailMixPageHost) {

    private var startTime = 0L

    suspend fun run() {
        val traceKey = "GameDetailMixPageHost@9f5f.requestHomeDetail\$1"
        TraceLogger.begin(traceKey)
        startTime = SystemClock.elapsedRealtime()

        try {
            val detail = host.requestDetail()
            // Cleared on both the success and failure paths, so the flag does not stay set once
            // the attempt ends.
            host.isDataRequested = false
            val duration = SystemClock.elapsedRealtime() - startTime
            MixDataHelper.putData(host.getMixPage().shareHandle, "home_network_success", true)
            MixDataHelper.putData(host.getMixPage().shareHandle, "home_network_duration", duration)
            // A null result still counts as a network success; only a non-null one reaches
            // onDataLoaded.
            if (detail != null) {
                host.onDataLoaded(detail)
            }
        } catch (e: Throwable) {
            Logger.logError("GameDetailMixPageHost", "requestGameDetailHomeData error", e)
            host.isDataRequested = false
            val duration = SystemClock.elapsedRealtime() - startTime
            MixDataHelper.putData(host.getMixPage().shareHandle, "home_network_duration", duration)
            MixDataHelper.putData(host.getMixPage().shareHandle, "home_network_success", false)
            host.loadedState.postValue(false)
            CommonExceptionMonitorUtils.monitorAsyncTaskException("GameDetailMixPageHost.requestGameDetailHomeData", e)
        }

        val scene = host.sceneType
        // Reached after both outcomes of the request above, since the catch takes every Throwable.
        if (GameLivePartnershipMixNetCacheConfig.getConfig().enable.contains(scene)) {
            val params = host.commonData
            // Scene comes from the data store map under commonData's key; a missing commonData,
            // owner, map or non-Int entry gives null and then 99, e.g. a map holding "scene" = 16
            // yields 16.
            val sceneParam: Int? = if (params == null) {
                null
            } else {
                val owner = params.owner
                val key = params.key
                val store = if (owner == null) null else owner.getDataStore().get(key) as? ConcurrentHashMap<*, *>
                store?.get("scene") as? Int
            }
            val request = GameDetailHomeRequest(
                sceneParam ?: 99,
                MixDataHelper.getData(host.commonData, "game_id"),
                MixDataHelper.getData(host.commonData, "room_id"),
                MixDataHelper.getData(host.commonData, "ad_id"),
                MixDataHelper.getData(host.commonData, "item_id"),
                MixDataHelper.getData(host.commonData, "author_id"),
                MixDataHelper.getData(host.commonData, "game_tag_id"),
                MixDataHelper.getData(host.commonData, "task_id"),
                MixDataHelper.getData(host.commonData, "promote_task_type"),
                MixDataHelper.getData(host.commonData, "log_extra"),
                MixDataHelper.getData(host.commonData, "extra_params")
            )
            // The built URL is the lookup key, so any differing parameter misses the cache entry.
            val requestKey = UrlBuilder.buildUrl(request)

            val entry = MixRequestCache.requestCache.value.get(requestKey)
            val call = entry?.observable?.let { ApiCallCacheWrapper(it) }
            // No entry, or an entry without an observable, means nothing is subscribed.
            if (call != null) {
                val disposable = call.subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        GameDetailHomeDataConsumer(host)
                    )
                // Reading the lazy job list's value creates it on first use.
                host.requestJobsLazy.value.add(disposable)
            }
        }

        TraceLogger.end(traceKey)
    }
}
