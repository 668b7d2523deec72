/*
 * Loads the first tab of the collection page: the tag home request and the collected-video request
 * run in parallel on the IO dispatcher, then each result goes to onCollectVideoLoaded or
 * onCollectedMusicLoaded. isLoading blocks overlapping calls. On refresh, unchanged tags and music
 * IDs with no new videos skip the music callback.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * ## 加载数据
 * @param scope 发起请求的协程作用域
 * @param isRefresh 是否为刷新数据流程
 * @param themeTagId 收藏标签id
 */
suspend fun MusicCollectFirstTabPage.loadData(scope: CoroutineScope, isRefresh: Boolean, themeTagId: Int) {
    // 1.加载中返回
    if (isLoading)
        return

    // 2.加载中
    isLoading = true
    // 3.不是刷新流程时, 隐藏加载与空视图, 重置并展示状态视图
    if (!isRefresh) {
        loadingView?.let { ViewVisibility.hide(it) }
        emptyView?.let { ViewVisibility.hide(it) }
        statusView?.hideAll()
        statusView?.let { ViewVisibility.show(it) }
    }
    // 4.网络请求-标签首页
    // hasMore为true且不是刷新流程时不请求
    val firstTabResourceAsync = if (collectState.hasMore == true && !isRefresh) {
        null
    } else {
        scope.async(CoroutineDispatchers.ioDispatcher, block = CollectFirstTabTask(themeTagId = themeTagId))
    }
    // 是否请求了标签首页
    val loadFirstTab = firstTabResourceAsync != null
    // 5.网络请求-收藏视频列表
    // 是否请求了收藏视频列表
    val loadCollectVideo = enableCollectVideo && responseState.videoLoaded != true
    // Videos are requested only when enabled and responseState.videoLoaded is not yet true.
    val videoResourceAsync = if (loadCollectVideo) {
        scope.async(CoroutineDispatchers.ioDispatcher, block = CollectVideoTask())
    } else {
        null
    }
    // 6.等待网络请求结束
    val firstTabResource = firstTabResourceAsync?.await()
    // 7.数据处理-收藏视频列表
    val videoResource = videoResourceAsync?.await()
    // 刷新流程中拿到了收藏视频列表
    var refreshWithVideos = false
    if (videoResource != null) {
        val items = ArrayList<MusicModel>()
        videoResource.awemeList?.let { awemeList ->
            for (aweme in awemeList) {
                if (aweme.music == null) continue

                val musicModel = aweme.music.convertToMusicModel().apply {
                    setLogPbOrNot(videoResource.logPb)
                }
                items.add(VideoMusicModel(aweme, musicModel).apply {
                    // The ID hashes the aid with an "aweme_" prefix, so two entries with the same
                    // aid get the same ID.
                    id = ("aweme_" + aweme.aid).hashCode()
                })
            }
        }
        // Marks that this refresh delivered videos, which later forces the music callback even
        // when the music list is unchanged.
        refreshWithVideos = isRefresh
        onCollectVideoLoaded(items, videoResource)
    } else if (loadCollectVideo) {
        // A requested video load that returned null still reports an empty list with a null
        // resource.
        onCollectVideoLoaded(emptyList(), null)
    }

    // 8.数据处理-标签首页
    val collectedMusicList = firstTabResource?.first
    if (firstTabResource != null && collectedMusicList != null) {
        // 8.1.数据处理,添加VME
        val musicList = firstTabResource.second
        for (musicModel in musicList) {
            collectFirstTabModule?.onMusicLoaded(musicModel)
        }
        // The merge starts from a new empty list rather than collectState.list.
        val allMusics = CollectMusicManager.mergeMusicList(ArrayList(), musicList, true)
        // 8.2.刷新流程中标签与音乐列表都没有变化, 且没有拿到收藏视频列表时, 不回调
        if (isRefresh && collectedMusicList.totalCount == collectState.listCount) {
            val newThemeTags = filterThemeTags(
                collectedMusicList.totalCount,
                collectedMusicList.themeTags,
                responseState
            )
            // Tag counts must match after filtering, then keys must match in order; any difference
            // falls through to the callback.
            if (newThemeTags.size == themeTags.size) {
                var totalSame = true
                run forLoop@{
                    themeTags.forEachIndexed { index, originTheme ->
                        val newTheme = newThemeTags[index]
                        if (newTheme.key != originTheme.key) {
                            totalSame = false
                            return@forLoop
                        }
                    }
                }
                // If sizes match, every music ID must match position by position; two empty lists
                // count as unchanged.
                if (totalSame && allMusics.size == collectState.list.size) {
                    run forLoop@{
                        collectState.list.forEachIndexed { index, originMusic ->
                            val newMusic = allMusics[index]
                            if (newMusic.musicId != originMusic.musicId) {
                                totalSame = false
                                return@forLoop
                            }
                        }
                    }
                } else if (totalSame && allMusics.size <= collectState.list.size && allMusics.isNotEmpty()) {
                    // A shorter non-empty list only has to match the stored prefix: 3 new IDs
                    // equal to the first 3 of 5 stored ones count as unchanged.
                    run forLoop@{
                        collectState.list.subList(0, allMusics.size).forEachIndexed { index, originMusic ->
                            val newMusic = allMusics[index]
                            if (newMusic.musicId != originMusic.musicId) {
                                totalSame = false
                                return@forLoop
                            }
                        }
                    }
                } else {
                    totalSame = false
                }
                if (totalSame) {
                    // Skipping the callback here needs isLoading cleared before returning.
                    if (!refreshWithVideos) {
                        isLoading = false
                        return
                    }
                }
            }
        }
        // 8.3.回调相关数据
        onCollectedMusicLoaded(collectedMusicList, allMusics)
    } else if (loadFirstTab) {
        // A requested tag home that returned null or no list still reports null with an empty
        // music list.
        onCollectedMusicLoaded(null, emptyList())
    }

    // 标记加载结束
    isLoading = false
}
