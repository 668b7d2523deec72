/*
 * Preloads a mix's detail and videos for the bottom bar and publishes the outcome to the view
 * model. Both requests are issued together and awaited in turn. A missing detail is reported as a
 * failure and becomes an error result. On success the code syncs collection state, caches the pair
 * and reports timing. Either result is written into the view-model state and then handed to a
 * follow-up coroutine on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.playlist.ability.IPlaylistCollectionState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.secAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.api.MixFeedApi
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.bottom.MixBottomBarVM
import com.ss.android.ugc.aweme.state.ability.IState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MixPreloadContinuation(
    private val mixId: String,
    private val aweme: Aweme,
    private val position: Int,
    private val viewModel: MixBottomBarVM,
    private val scene: String,
    private val cacheKey: MixCacheKey,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("MixBottomBarVM@eed6.preload\$2")
        var result: AsyncState = try {
            // Both requests are created first, then awaited one after the other.
            val detailRequest = MixFeedApi.get().getMixDetail(
                mixId,
                aweme.authorUid,
                aweme.secAuthorUid,
                false,
                true,
                false,
                null,
                null,
            )
            val videosRequest = MixFeedApi.get().getMixVideos2(
                mixId,
                aweme.aid,
                0L,
                4,
                aweme.authorUid,
                aweme.secAuthorUid,
                false,
                position,
                1,
                null,
                null,
            )
            val startTime = System.currentTimeMillis()

            // Detail is awaited with await() and videos with awaitResult(); each monitor callback
            // is given startTime so it can time its own response.
            val detailResponse: MixDetailResponse =
                detailRequest.doOnResult { MixPreloadMonitor.onDetailResult(startTime) }.await()
            val videosResponse: MixVideosResponse =
                videosRequest.doOnEachResult { MixPreloadMonitor.onVideosResult(startTime) }.awaitResult()
            val mixStruct = detailResponse.mixDetail

            // A response without mix detail counts as a failure: it is reported with its duration,
            // then thrown so the catch below turns it into ErrorResult2.
            if (mixStruct == null) {
                // Example: a startTime of 1000 and a current time of 1350 give duration_ms "350".
                PlaylistLaunchTracker.reportVideoRequest(
                    mapOf(
                        "duration_ms" to (System.currentTimeMillis() - startTime).toString(),
                        "reason" to "failed",
                        "scene" to "play_next",
                    )
                )
                throw Exception("Failed to fetch mix detail.")
            }

            @Suppress("UNCHECKED_CAST")
            val collectionState =
                ServiceManager.get().getService(IPlaylistCollectionState::class.java) as IState<Boolean>
            // Syncs this mix's collected flag into the shared collection state before the data is
            // cached.
            collectionState.syncState(mixId, detailResponse.isCollected, false)

            val data = mixStruct to videosResponse
            // The cache key here is built from mixId and scene, not taken from the cacheKey
            // property.
            viewModel.mixCache.put(MixCacheKey(mixId, scene), data)
            PlaylistLaunchTracker.reportVideoRequest(
                mapOf(
                    "duration_ms" to (System.currentTimeMillis() - startTime).toString(),
                    "reason" to "success",
                    "scene" to "play_next",
                )
            )
            // The same success payload goes to a second tracker.
            PlaylistLaunchTracker.tapCellTracker(
                mapOf(
                    "duration_ms" to (System.currentTimeMillis() - startTime).toString(),
                    "reason" to "success",
                    "scene" to "play_next",
                )
            )
            SuccessResult2(cacheKey)
        } catch (e: Exception) {
            // Any exception from either request or from the later steps ends up as ErrorResult2.
            ErrorResult2(e)
        }

        // Clearing mixBottomBarLoad and setting preloadResult both happen before the main-thread
        // follow-up, which receives the same result.
        viewModel.mixBottomBarLoad = null
        viewModel.setState { copy(preloadResult = result) }
        withContext(Dispatchers.Main) {
            MixBottomBarPreloadCoroutine(viewModel, result, null).invokeSuspend()
        }
        TraceSection.end("MixBottomBarVM@eed6.preload\$2")
    }
}
