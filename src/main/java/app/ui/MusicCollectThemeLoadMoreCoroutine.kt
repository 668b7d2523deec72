/*
 * Loads the next page of theme videos and appends the unseen ones. isRefreshing guards against
 * overlapping loads. The fetch runs on the IO dispatcher, and videos without music or with an aid
 * already listed are dropped. The new items go into listState, and displayList grows only when
 * something was added. Footer visibility follows listState.hasMore.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicCollectThemeVideoPage.loadMoreData() {
    TraceSection.begin("MusicCollectThemeVideoPage@6ffb.loadMoreData$1")
    // A concurrent call returns here without touching the adapter or the list.
    if (isRefreshing) {
        TraceSection.end("MusicCollectThemeVideoPage@6ffb.loadMoreData$1")
        return
    }
    isRefreshing = true
    adapter?.showLoadMoreLoading()
    val dispatcher = Dispatchers.IO
    val response: CollectVideoResponse? = withContext(dispatcher) {
        loadMoreThemeVideos()
    }
    // On a null response, nothing below runs except clearing isRefreshing.
    if (response != null) {
        val awemeList = response.awemeList
        val musicList = ArrayList<MusicModel>()
        if (awemeList != null) {
            for (aweme in awemeList) {
                if (aweme.music != null) {
                    // Skip videos that are already in the list.
                    var isDuplicate = false
                    for (existingMusic in listState.musicList) {
                        // A match needs a VideoMusicModel with the same aid. Items in the current
                        // batch are not compared with each other.
                        if (existingMusic is VideoMusicModel && existingMusic.aweme.aid == aweme.aid) {
                            isDuplicate = true
                            break
                        }
                    }
                    if (!isDuplicate) {
                        val model = aweme.music.convertToMusicModel()
                        model.logPbOrNot = response.logPb
                        val videoMusicModel = VideoMusicModel(aweme, model)
                        // Hashing "aweme_" plus the aid gives a repeat visit to the same video the
                        // same id.
                        videoMusicModel.id = StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("aweme_").append(aweme.aid)
                        ).hashCode().toLong()
                        musicList.add(videoMusicModel)
                    }
                }
            }
        }
        listState.musicList.addAll(musicList)
        listState.cursor = response.nextCursor
        // A null hasMore becomes false, which hides the footer below.
        listState.hasMore = response.hasMore ?: false
        if (musicList.isNotEmpty()) {
            displayList.addAll(musicList)
            adapter?.setDataAfterLoadMore(displayList)
        }
        // listState.hasMore decides the footer, so it is reset for further paging or hidden when
        // no pages remain.
        if (listState.hasMore) {
            adapter?.resetLoadMoreState()
        } else {
            adapter?.setShowFooter(false)
        }
    }
    // isRefreshing is cleared on both the success and null-response paths, so the next load may
    // start.
    isRefreshing = false
    TraceSection.end("MusicCollectThemeVideoPage@6ffb.loadMoreData$1")
}
