/*
 * Fetches the next unlimited collected-music page from cursor, appends it to musicList, and
 * advances cursor and hasMore. Whether or not the service returns data, exactly one onPageLoaded
 * call is made, and loading is not touched.
 */
package app.ui

import com.ss.android.ugc.aweme.component.music.UnlimitedMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * Loads the next page of the unlimited collected-music list.
 *
 * @param loadMore when true only the newly loaded page is reported, otherwise the whole list
 */
suspend fun CollectMusicManager.loadMoreCollectedUnlimitedMusic(loadMore: Boolean) {
    var list: MutableList<MusicModel> = ArrayList()
    val unlimitedMusicService = UnlimitedMusicService.getService()
    val collectedUnlimitedMusicList = unlimitedMusicService.getMyMusicCollection(cursor)
    // Without data, a loadMore call reports an empty page and a full refresh reports the existing
    // musicList, both with hasMore false.
    if (collectedUnlimitedMusicList?.musicData == null) {
        if (loadMore) {
            listener?.onPageLoaded(list, false)
        } else {
            listener?.onPageLoaded(musicList, false)
        }
    } else {
        val musicData = collectedUnlimitedMusicList.musicData
        if (musicData != null) {
            hasMore = musicData.hasMore
            cursor = musicData.nextCursor
            val items = musicData.musicList
            if (!items.isEmpty()) {
                val models = items.map { item -> item.convertToMusicModel() }
                musicList.addAll(models)
                if (loadMore) {
                    list.addAll(models)
                } else {
                    // list becomes musicList itself, so the listener receives the whole
                    // accumulated list.
                    list = musicList
                }
            }
            // An empty report always carries hasMore false, even if the service reported more.
            if (list.isEmpty()) {
                listener?.onPageLoaded(list, false)
            } else {
                listener?.onPageLoaded(list, hasMore)
            }
        }
    }
}
