/*
 * Reloads all music of one theme: it shows the loading state, runs the
 * MusicCollectThemeAllLoadData block on the IO dispatcher, rebuilds collectedMusic and state.list
 * from the result, and shows the empty, content or error state. isRefreshing blocks overlapping
 * loads and is shared with loadMoreData.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 加载主题音乐
 * @param themeId Int
 */
suspend fun MusicCollectThemeAllMusicPage.loadData(themeId: Int) {
    if (isRefreshing)
        return
    isRefreshing = true
    // 初始化状态
    showLoadingState()
    val loadDataResult = withContext(
        CoroutineDispatchers.ioDispatcher,
        MusicCollectThemeAllLoadData(themeId = themeId)
    )

    val newMusicList = loadDataResult?.first
    if (loadDataResult != null && newMusicList != null) {
        val stateMusicList = loadDataResult.second

        stateMusicList.forEach { musicModel ->
            musicLogic?.onMusicLoaded(musicModel)
        }

        // Both lists are cleared before merging, so a reload replaces earlier pages instead of
        // extending them.
        collectedMusic.clear()
        val mergeAllMusicList = CollectMusicManager
            .mergeMusicList(collectedMusic, stateMusicList, true)
        collectedMusic.addAll(mergeAllMusicList)

        state.list.clear()
        val mergeListState = CollectMusicManager
            .mergeMusicList(state.list, mergeAllMusicList, true)
        state.list.addAll(mergeListState)
        state.hasData = true
        state.isSuccess = true
        state.cursor = newMusicList.cursor
        state.hasMore = newMusicList.isHasMore
        state.count = mergeListState.size

        if (state.list.isEmpty()) {
            showEmptyState()
        } else {
            adapter?.setData(state.list)
            if (!state.hasMore) {
                adapter?.setShowFooter(false)
            }
            showContentState()
        }
    } else {
        // A null result or null list resets paging to cursor 0 with no more pages, while hasData
        // is still set true alongside isSuccess false.
        state.list.clear()
        state.hasData = true
        state.isSuccess = false
        state.cursor = 0
        state.hasMore = false
        state.count = 0
        showErrorState()
    }
    isRefreshing = false
    isDataShown = true
}
