/*
 * Loads the next page of a theme's collected music on the IO dispatcher and appends it to the
 * page's lists and adapter. The page's isRefreshing flag keeps a second load from starting while
 * one is running. Each result row is first registered with the music logic. It is then merged into
 * collectedMusic, and that merged list is merged into pageState.musicList. Paging state and the
 * footer are updated from the returned CollectedMusicList.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.CollectedMusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicCollectLoadMoreCoroutine(
    private val pageIndex: Int,
    private val page: MusicCollectionPage,
) {
    suspend fun load() {
        TraceLogger.begin("MusicCollectThemeMusicPage@d38c.loadMoreData\$1")
        // Re-entry guard: a call made while a load is running returns at once, and it closes the
        // trace span it opened so that begin and end stay paired.
        if (page.isRefreshing) {
            TraceLogger.end("MusicCollectThemeMusicPage@d38c.loadMoreData\$1")
            return
        }
        page.isRefreshing = true
        (page.adapter as? LoadMoreController2)?.showLoadMoreLoading()
        // The IO block's result is cast without a check. It may be null, and then nothing is
        // appended.
        val loadResult = CoroutineLauncher6.withContext(
            CoroutineDispatchers.ioDispatcher,
            block = ThemeMusicLoadMoreCoroutine(pageIndex, page)
        ) as Pair<CollectedMusicList?, List<MusicModel>>?
        val collectedMusicList = loadResult?.first
        if (loadResult != null && collectedMusicList != null) {
            val loadedMusicList = loadResult.second
            for (loadedMusicModel in loadedMusicList) {
                page.getMusicLogic()?.addMusic(loadedMusicModel)
            }
            // The list returned by mergeMusicList is what gets appended, not the raw page, so the
            // second merge works on that result rather than on loadedMusicList.
            val newCollectedMusicList =
                CollectMusicManager.defaultInstance
                    .mergeMusicList(page.collectedMusic, loadedMusicList, true)
            page.collectedMusic.addAll(newCollectedMusicList)
            val newMusicList =
                CollectMusicManager.defaultInstance
                    .mergeMusicList(page.pageState.musicList, newCollectedMusicList, true)
            page.pageState.musicList.addAll(newMusicList)
            page.pageState.cursor = collectedMusicList.cursor
            page.pageState.hasMore = collectedMusicList.isHasMore
            // count holds the size of the batch just appended, not the total length of the list.
            page.pageState.count = newMusicList.size
            if (newMusicList.isNotEmpty()) {
                (page.adapter as? BaseListAdapter3)?.setDataAfterLoadMore(page.pageState.musicList)
            }
            if (page.pageState.hasMore) {
                (page.adapter as? LoadMoreController2)?.resetLoadMoreState()
            } else {
                (page.adapter as? BaseLoadMoreAdapter)?.setShowFooter(false)
            }
        }
        // The flag is cleared both when a result is used and when it is null or lacks a list, so a
        // later scroll can start another load.
        page.isRefreshing = false
        TraceLogger.end("MusicCollectThemeMusicPage@d38c.loadMoreData\$1")
    }
}
