/*
 * Preloads a playlist detail for an aweme into MixResponseCache and reports how long a detail load
 * took. preloadMixDetail first checks the cache. It then turns away a second request for the aweme
 * id already loading, tracked in loadingAid. Otherwise it fetches the detail, syncs the collected
 * state, caches the response and logs the timing. loadingAid is cleared in finally on every
 * outcome. reportLoadTime relies on the caller having set startTime and sourceId first.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.favorites.business.playlist.ability.IPlaylistCollectionState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSecAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.state.ability.IState

class MixDetailPreloader : OperatorHolder {
    override val operator: ApiOperator
        get() = SharedStateHolder()

    /**
     * -1 marks an unset start; reportLoadTime reports only while this is positive.
     */
    var startTime = -1L
    var sourceId: String = ""
    private var loadingAid: String = ""
    val scene: String = "PLAYLIST_DETAIL"
    private val preloadCache: LazyValue = LazyFactory2.create {
            taskScopeOf(Dispatchers.getDefault())
    }

    suspend fun preloadMixDetail(aweme: Aweme): AsyncState<Unit> {
        // A missing mix id or aweme id returns an error at once, without touching the cache or the
        // loading guard.
        val mixId = aweme.playlist_info?.mixId ?: return ErrorResult2(Exception("Playlist id is null"))
        val awemeId = aweme.aid ?: return ErrorResult2(Exception("Aweme id is null"))

        val playlistCacheKey = PlaylistCacheKey(mixId, awemeId)
        val cachedResponse = MixResponseCache.get(playlistCacheKey)
        // A cached response for the same mix and aweme pair counts as success with no network
        // call.
        if (cachedResponse != null) {
            return SuccessResult2(Unit)
        }

        // A request for the same aweme is already running
        if (loadingAid == awemeId) {
            // The caller gets a loading state instead of waiting; the request already running
            // fills the cache if it succeeds.
            val pending = LoadingResult<Unit>()
            PlaylistLogger.logLoadDetail(mixId, "has same loading detail request")
            return pending
        }

        // Only one aweme id is remembered. Starting B while A loads replaces A, so a repeat call
        // for A then runs a second request.
        loadingAid = awemeId
        val startTs = System.currentTimeMillis()
        return try {
            val detailResponse = MixFeedApiProvider.createApi().getMixDetail(
                mixId,
                getAuthorUid(aweme),
                getSecAuthorUid(aweme),
                false,
                true,
                false,
                null,
                null
            )
            val response = CoroutineAwaitUtils.await(detailResponse) as MixDetailResponse
            @Suppress("UNCHECKED_CAST")
            val collectionState = ServiceManager.get().getService(IPlaylistCollectionState::class.java) as IState<Boolean>
            // The response's collected flag is pushed into the shared collection state, keyed by
            // mix id, before the response is cached.
            collectionState.syncState(mixId, response.isCollected, false)
            MixResponseCache.put(PlaylistCacheKey(mixId, awemeId), response)

            // This is wall-clock time since just before the request; for example, 250 ms is logged
            // as duration_ms "250".
            val duration = System.currentTimeMillis() - startTs
            PlaylistLaunchTracker.logEvent(MapUtils5.mapOfPairs(Pair("duration_ms", duration.toString()), Pair("reason", "success"), Pair("scene", "play_next")))
            PlaylistLogger.logLoadDetail(mixId, "playnext preload detail success")
            SuccessResult2(Unit)
        } catch (e: Exception) {
            val duration = System.currentTimeMillis() - startTs
            PlaylistLaunchTracker.logEvent(MapUtils5.mapOfPairs(Pair("duration_ms", duration.toString()), Pair("reason", "failed"), Pair("scene", "play_next")))
            PlaylistLogger.logLoadDetail(mixId, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("playnext preload detail failed, error message: ").append(e.message)))
            ErrorResult2(e)
        } finally {
            // It is cleared on success and on failure alike, so a later call for the same aweme
            // can try again.
            loadingAid = ""
        }
    }

    fun reportLoadTime(mixStruct: MixStruct, loadStartMs: Long?, loadCallback: ((MixStruct) -> Unit)?) {
        // Reporting is skipped when startTime is unset or no load start is given, but the callback
        // below runs in every case.
        if (startTime > 0 && loadStartMs != null) {
            LoadTimeReporter.report(
                sourceId,
                scene,
                startTime,
                loadStartMs,
                SystemClock.elapsedRealtime(),
                PreloadGate.currentStrategy(),
                PowerPreloadEventReporterC()
            )
        }
        loadCallback?.invoke(mixStruct)
    }

    override fun release() {
    }
}
