/*
 * Runs the first or refresh load of theme videos, replacing the whole list. isRefreshing guards
 * against overlapping loads. The fetch runs on the IO dispatcher, and each video that has music is
 * wrapped as a VideoMusicModel with an id derived from its aid. Depending on the result, the page
 * shows the empty, content or error state.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicCollectThemeVideoPage.loadData() {
    TraceSection.begin("MusicCollectThemeVideoPage@6ffb.loadData$1")
    // A call made while a load is running exits right away, and isDataShown stays untouched.
    if (isRefreshing) {
        TraceSection.end("MusicCollectThemeVideoPage@6ffb.loadData$1")
        return
    }
    isRefreshing = true
    showLoadingState()
    val dispatcher = Dispatchers.IO
    val response: CollectVideoResponse? = withContext(dispatcher) {
        fetchThemeVideos()
    }
    if (response != null) {
        val awemeList = response.awemeList
        val musicList = ArrayList<MusicModel>()
        if (awemeList != null) {
            for (aweme in awemeList) {
                if (aweme.music != null) {
                    // No duplicate check is made here, because the list is cleared before these
                    // items are added.
                    val model = aweme.music.convertToMusicModel()
                    model.logPbOrNot = response.logPb
                    val videoMusicModel = VideoMusicModel(aweme, model)
                    val builder = StringBuilderUtils.newBuilder().append("aweme_").append(aweme.aid)
                    videoMusicModel.id = StringBuilderUtils.build(builder).hashCode().toLong()
                    musicList.add(videoMusicModel)
                }
            }
        }
        // Clearing first means this load replaces earlier contents instead of appending to them.
        listState.musicList.clear()
        listState.musicList.addAll(musicList)
        listState.isLoaded = true
        listState.isEmpty = true
        listState.cursor = response.nextCursor
        listState.hasMore = response.hasMore ?: false
        // This test uses the converted list, so a response whose videos all lack music shows the
        // empty state.
        if (listState.musicList.isEmpty()) {
            showEmptyState()
        } else {
            buildDisplayList()
            showContentState()
        }
    } else {
        // A failed fetch resets paging to cursor 0 with no more pages, so nothing further loads
        // until the next full load.
        listState.musicList.clear()
        listState.isLoaded = true
        listState.isEmpty = false
        listState.cursor = 0
        listState.hasMore = false
        showErrorState()
    }
    isRefreshing = false
    // This is set after both success and failure.
    isDataShown = true
    TraceSection.end("MusicCollectThemeVideoPage@6ffb.loadData$1")
}
