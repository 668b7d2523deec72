/*
 * Requests the next page of up to 12 collected music items from the manager's current cursor,
 * updates the manager's cursor and hasMore from the reply, and reports a list to the manager's
 * listener. Because the cursor lives on the manager, each call continues where the previous one
 * stopped.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class LoadMoreCollectMusicTask(
    private val manager: CollectMusicManager,
    private val listType: Int,
    private val keyword: String,
    private val append: Boolean
) {
    suspend fun loadMoreCollectMusic() {
        TraceSection.begin(
            "CollectMusicManager@c42d.loadMoreCollectMusic$1"
        )

        val result = manager.requestCollectedMusic(
            manager.cursor, 12, listType, keyword, false, null, false
        )

        var musicList: MutableList<MusicModel> = mutableListOf()

        if (result != null) {
            manager.cursor = result.cursor
            manager.hasMore = result.isHasMore

            val items = result.items
            if (items != null && items.size > 0) {
                val converted = items.map { it.convertToMusicModel() }

                val merged = manager.mergeMusicList(
                    manager.collectedMusicList,
                    converted,
                    false
                )

                // With append the listener gets the merged list; otherwise it gets
                // manager.collectedMusicList as it stands after the merge call.
                if (append) {
                    musicList.addAll(merged)
                } else {
                    musicList = manager.collectedMusicList
                }
            }

            // An empty list, including a reply with no items, is reported with hasMore false even
            // when the reply said more exist.
            if (musicList.isEmpty()) {
                manager.listener?.onPageLoaded(musicList, false)
            } else {
                manager.listener?.onPageLoaded(musicList, manager.hasMore)
            }

        } else {
            // On a null result the cursor and hasMore stay unchanged and the listener is told
            // there is no more.
            if (append) {
                manager.listener?.onPageLoaded(musicList, false)
            } else {
                manager.listener?.onPageLoaded(
                    manager.collectedMusicList, false
                )
            }
        }

        TraceSection.end(
            "CollectMusicManager@c42d.loadMoreCollectMusic$1"
        )
    }
}
