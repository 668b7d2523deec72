/*
 * Reloads the music of one theme on this page: it shows the loading state, runs
 * MusicCollectThemeLoadData with this page on the IO dispatcher, rebuilds collectedMusic and
 * themeState.list from the result, and shows the empty, content or error state. isRefreshing drops
 * calls that arrive during a load.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * 加载主题音乐
 * @param themeId Int
 */
suspend fun MusicCollectThemeMusicPage.loadData(themeId: Int) {
    if (isRefreshing)
        return
    isRefreshing = true
    // 初始化状态
    showLoadingState()
    val loadDataResult = withContext(
        CoroutineDispatchers.ioDispatcher,
        MusicCollectThemeLoadData(themeId = themeId, page = this)
    )

    val newMusicList = loadDataResult?.first
    if (loadDataResult != null && newMusicList != null) {
        val stateMusicList = loadDataResult.second

        stateMusicList.forEach { musicModel ->
            musicLogic?.onMusicLoaded(musicModel)
        }

        // Clearing before each merge makes the result replace, not extend, the earlier list.
        collectedMusic.clear()
        val mergeAllMusicList = CollectMusicManager
            .mergeMusicList(collectedMusic, stateMusicList, true)
        collectedMusic.addAll(mergeAllMusicList)

        themeState.list.clear()
        val mergeListState = CollectMusicManager
            .mergeMusicList(themeState.list, mergeAllMusicList, true)
        themeState.list.addAll(mergeListState)
        themeState.hasData = true
        themeState.isSuccess = true
        themeState.cursor = newMusicList.cursor
        themeState.hasMore = newMusicList.isHasMore
        themeState.count = mergeListState.size

        if (themeState.list.isEmpty()) {
            showEmptyState()
        } else {
            adapter?.setData(themeState.list)
            // The footer is hidden when there is no next page; otherwise the adapter's footer
            // state is left unchanged.
            if (!themeState.hasMore) {
                adapter?.setShowFooter(false)
            }
            showContentState()
        }
    } else {
        themeState.list.clear()
        themeState.hasData = true
        themeState.isSuccess = false
        themeState.cursor = 0
        themeState.hasMore = false
        themeState.count = 0
        showErrorState()
    }
    isRefreshing = false
    // isDataShown is set after success and failure alike.
    isDataShown = true
}
