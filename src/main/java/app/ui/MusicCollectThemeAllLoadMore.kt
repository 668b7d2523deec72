/*
 * Appends the next page of theme music: MusicCollectThemeAllLoadMore runs on the IO dispatcher
 * with this page as target, each merged batch is appended to collectedMusic and state.list, and
 * the adapter footer is reset or hidden by hasMore. It shares isRefreshing with loadData, so it is
 * ignored while a reload runs.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 加载更多主题音乐
 * @param themeId Int
 */
suspend fun MusicCollectThemeAllMusicPage.loadMoreData(themeId: Int) {
    if (isRefreshing)
        return
    isRefreshing = true
    adapter?.showLoadMoreLoading()
    val loadDataResult = withContext(
        CoroutineDispatchers.ioDispatcher,
        MusicCollectThemeAllLoadMore(target = this, themeId = themeId)
    )
    val newMusicList = loadDataResult?.first
    if (loadDataResult != null && newMusicList != null) {
        val stateMusicList = loadDataResult.second

        stateMusicList.forEach { musicModel ->
            musicLogic?.onMusicLoaded(musicModel)
        }

        val mergeAllMusicList = CollectMusicManager
            .mergeMusicList(collectedMusic, stateMusicList, true)
        collectedMusic.addAll(mergeAllMusicList)

        val mergeListState = CollectMusicManager
            .mergeMusicList(state.list, mergeAllMusicList, true)
        state.list.addAll(mergeListState)
        state.cursor = newMusicList.cursor
        state.hasMore = newMusicList.isHasMore
        state.count = mergeListState.size

        if (mergeListState.isNotEmpty()) {
            adapter?.setDataAfterLoadMore(state.list)
        }
        if (state.hasMore) {
            adapter?.resetLoadMoreState()
        } else {
            adapter?.setShowFooter(false)
        }
    }
    // A null result changes no state and makes no further adapter call after showLoadMoreLoading.
    isRefreshing = false
}
