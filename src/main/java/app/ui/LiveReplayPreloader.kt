/*
 * Fetches the replay list for preloading and registers its experiment-driven ttl and interval
 * under live_replay_list.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.ss.android.ugc.aweme.experiment.LiveReplayListPreloadExperiment

/**
 * 回放列表预取
 */
class LiveReplayPreloader : PreloadCache<LiveReplayListPreloadConfig, AnchorReplayInfoData>() {
    companion object {
        val instance = LiveReplayPreloader()
        val api = SoftLazy { fetcher<ReplayListHolder>() }

        /**
         * Runs when the companion is first initialized, so the config exists once instance or api
         * has been accessed.
         */
        init {
            PreloadCache.configs["live_replay_list"] =
                LiveReplayListPreloadConfig(LiveReplayListPreloadExperiment.ttl, LiveReplayListPreloadExperiment.interval)
        }
    }

    suspend fun fetchData(): AnchorReplayInfoData {
        return try {
            Logger.info("LiveReplayPreloader", "fetchData()")
            val response = api.value.loader.fetchReplayList(0, 10, true)
            // A null response or body, or any Exception, yields an empty AnchorReplayInfoData
            // instead of failing.
            response?.data ?: AnchorReplayInfoData()
        } catch (e: Exception) {
            AnchorReplayInfoData()
        }
    }
}
