/*
 * Loads one tab's song list. Cached songs are pushed to the UI first, and then, unless the cache
 * is enough, karaokeRepo is asked for fresh data, emitting a loading, error, empty or update event
 * keyed by tabId. When isAdding is set, tabId sits in addingSongIds for the whole load and is
 * removed on normal exit, early return or exception.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

/**
 * 获取歌曲列表
 *
 * 先用缓存刷新列表，再按 tabId 请求数据，请求结果回传给界面；
 * 请求失败或结果为空时发送对应提示
 */
private suspend fun KaraokeViewModel.fetchSongList(
    isAdding: Boolean,
    tabId: Long,
    forceRefresh: Boolean
) {
    try {
        // The labeled run lets every early return@load still reach the removal of tabId from
        // addingSongIds below.
        run load@{

            if (isAdding) addingSongIds.add(tabId)

            // categoryId stays 0 unless an adding, non-forced load reuses the cached category.
            var categoryId = 0
            val oldState = karaokeRepo.getSongState(tabId)
            if (oldState?.songs != null && oldState.songs.isNotEmpty()) {
                // The playing song and control state are refreshed from cache only when queue
                // management is unavailable or a song list already exists.
                if (!karaokeRepo.canManageQueue() || hasSongList) {
                    updatePlayingSong()
                    refreshControlState()
                }
                // 先使用缓存
                karaokeRepo.getSongState(tabId)?.songs?.let {
                    sendEvent(UpdateSongListMessage(tabId, it))
                }
            }
            // 有缓存且无需刷新时不再请求
            if (!isAdding && !forceRefresh && oldState?.songs?.isNotEmpty() == true) return@load
            // 如果缓存列表为空，提示加载中
            if (oldState?.songs?.isNotEmpty() != true) {
                sendEvent(ShowSongListLoading(tabId))
            }

            if (isAdding && !forceRefresh) {
                oldState?.categoryId?.let {
                    categoryId = it
                }
            }
            // 请求列表，按 tabId 选择接口
            val result = when (tabId) {
                -999L -> {
                    karaokeRepo.fetchFavorites(categoryId)
                }
                -998L -> {
                    karaokeRepo.fetchRequested(0, categoryId)
                }
                -994L -> {
                    karaokeRepo.fetchRequested(1, categoryId)
                }
                else -> {
                    karaokeRepo.fetchSongs(categoryId, tabId)
                }
            }
            // 请求失败
            if (result == null) {
                sendEvent(ShowSongListError(tabId))
                return@load
            }
            // 列表为空
            if (result.songs.isEmpty()) {
                sendEvent(ShowSongListEmptyEvent(tabId))
                return@load
            }


            // For tab -999 the cached state read after the request is also fed to updateSongList
            // so the playing list changes too.
            if (tabId == -999L) {
                val state = karaokeRepo.getSongState(-999L) // 获取歌单点歌列表缓存
                if (state != null) {
                    Logger.log("KaraokeViewModel", "Update SongListManager: ${state.songs.size}")
                    // 同时刷新播放列表
                    updateSongList(state.songs, updatePlayingList = true)
                }
            }

            updatePlayingSong()
            updateAddingStatus()

            // 重新获取状态，保证回传的是最新数据
            val newState = karaokeRepo.getSongState(tabId) ?: return@load
            newState.songs?.let {
                 sendEvent(UpdateSongListMessage(tabId, it))
            }
        }
        addingSongIds.remove(tabId)
    } catch (t: Throwable) {
        addingSongIds.remove(tabId)
        sendEvent(ShowSongListError(tabId))
    }
}
