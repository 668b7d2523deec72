/*
 * Collects one playlist by its mixId through PlaylistCollectionApi and returns an empty
 * PlaylistCollectResult once the call returns.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.playlist.api.PlaylistCollectionApi

data class CollectPlaylistMutation(
    val mixId: String,
) : GraphMutation<PlaylistCollectResult> {
    /**
     * The 3000 ms timeout matches the one used for uncollecting.
     */
    override fun getPolicy(): MutationParams {
        return MutationParams(
            priority = 1,
            timeoutMs = 3000L,
            highPrecision = true
        )
    }
    override suspend fun execute(executionContext: MotaContext): PlaylistCollectResult {
        val collectionApi = getRetrofit(executionContext).create(PlaylistCollectionApi::class.java)
        // The API's return value is discarded, so the result carries no data from the server.
        collectionApi.collectPlaylist(mixId)
        return PlaylistCollectResult()
    }
}
