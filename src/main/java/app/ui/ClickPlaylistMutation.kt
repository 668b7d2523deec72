/*
 * Wraps a playlist-click request for one mixId as a GraphMutation; execute creates the API from
 * the context's Retrofit, sends the call and returns an empty result, and equality rests on mixId
 * alone.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.playlist.api.PlaylistCollectionApi

/**
 * 调用合集点击接口的 mutation。
 *
 * 重试参数: (0, 3000L, false)。
 */
class ClickPlaylistMutation(val mixId: String) : GraphMutation<ClickPlaylistResult> {

    override fun getRetryPolicy(): MutationParams = MutationParams(0, 3000L, false)

    override suspend fun execute(context: MotaContext): ClickPlaylistResult {
        val retrofit = MutationUtils.retrofit(context)
        val api = retrofit.create(PlaylistCollectionApi::class.java)
        // Any value this call returns is dropped, so the result holds nothing from the server.
        api.clickPlaylist(mixId)
        return ClickPlaylistResult()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickPlaylistMutation) return false
        if (mixId != other.mixId) return false
        return true
    }

    override fun hashCode(): Int = mixId.hashCode()

    override fun toString(): String = "ClickPlaylistMutation(mixId=$mixId)"
}
