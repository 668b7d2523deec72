/*
 * Loads the first page of the unlimited collected-music list from the current cursor, stores its
 * hasMore and next cursor, and replaces musicList with the converted items. The listener gets
 * onPageLoaded and onSuccess, onEmpty for an empty page, or onLoadFailed when no data came back.
 */
package app.ui

import com.ss.android.ugc.aweme.component.music.UnlimitedMusicService

/**
 * Replaces the cached collected-music list with the first page of the unlimited list.
 */
suspend fun CollectMusicManager.initUnlimitedCollectMusicList() {
    val unlimitedMusicService = UnlimitedMusicService.getService()
    val collectedUnlimitedMusicList = unlimitedMusicService.getMyMusicCollection(cursor)
    val musicData = collectedUnlimitedMusicList?.musicData
    if (musicData != null) {
        hasMore = musicData.hasMore
        cursor = musicData.nextCursor
        val items = musicData.musicList
        if (!items.isEmpty()) {
            musicList.clear()
            musicList.addAll(items.map { item -> item.convertToMusicModel() })
            listener?.onPageLoaded(musicList, hasMore)
            listener?.onSuccess(musicList)
        } else {
            musicList.clear()
            listener?.onEmpty()
        }
    } else {
        listener?.onLoadFailed()
    }
    // Cleared on every path, releasing the loading flag that reset set.
    loading = false
}
