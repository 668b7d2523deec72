/*
 * Reads the whole layered cache at once. If a snapshot comes back, its items go to the view model,
 * and the account-group query is deferred until the model is ready, all between begin/end trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

suspend fun loadFeedLayeredCacheFullSuspend(layeredCache: StoryDataCenterSource, model: FeedSkylightListViewModel) {
        begin("FeedSkylightListViewModel@458.loadFeedLayeredCacheFull${'$'}1")

        // 一次性读全部
        val snapshot = layeredCache.createLayeredCache()
        if (snapshot != null) {
            model.cacheStoryAndFollowingData(snapshot.items, true)
            model.runWhenReady {
                model.queryAccountGroup()
            }
        }

        end("FeedSkylightListViewModel@458.loadFeedLayeredCacheFull${'$'}1")
    }
