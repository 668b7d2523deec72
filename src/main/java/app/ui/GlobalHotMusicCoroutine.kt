/*
 * Loads one page of global hot music and reports it through a callback. The callback is called
 * exactly once. On success the page is filled from the response, logged, and cached first. On any
 * exception the page is empty and has no more data.
 */
package app.ui

import callback.ResultCallback
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.MusicList

suspend fun fetchGlobalHotMusic(cursor: Int, loadMoreCount: Int, result: ResultCallback<MusicList>) {
    try {
        val response = HotMusicRepository().fetchHotMusicList("Global", cursor, loadMoreCount, true)
        val musicList = MusicList()
        // Entries without a music object are dropped.
        musicList.items = response.musicList.mapNotNull { it.music }
        musicList.cursor = response.cursor
        musicList.setHasMore(response.hasMore)
        val logPb = response.logPb
        musicList.logPb = logPb
        // A log id is attached only when the response has a logPb.
        if (logPb != null) {
            musicList.extra = BaseResponse.ServerTimeExtra().apply {
                logid = logPb.imprId
            }
        }
        MusicLogHelper.logMusicList(null, musicList.items, "panel-hot", null)
        // The items are logged and cached before the result is delivered.
        MusicLogHelper.cacheMusicList("hot_music", musicList.items)
        result.onResult(musicList)
    } catch (e: Exception) {
        // On failure an empty page without more data is delivered
        result.onResult(MusicList().apply {
            items = emptyList()
            this.cursor = cursor
            setHasMore(false)
        })
    }
}
