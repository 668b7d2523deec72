/*
 * Loads the next page of collected videos for a tab and adds any new ones to the list.
 * isRefreshing stops overlapping loads. The fetch runs on the IO dispatcher, and each video that
 * has music is wrapped as a VideoMusicModel. Videos whose aid is already listed are skipped. The
 * new items go into listState and also into the page's own displayList, cursor and hasMore, and
 * the adapter's footer is then updated to match.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicCollectSecondTabMusicVideoPage.loadMoreData() {
    TraceSection.begin("MusicCollectSecondTabMusicVideoPage@d2ab.loadMoreData$1")
    // A call made while another load is running returns at once, closing its own trace section
    // first.
    if (isRefreshing) {
        TraceSection.end("MusicCollectSecondTabMusicVideoPage@d2ab.loadMoreData$1")
        return
    }
    isRefreshing = true
    adapter?.showLoadMoreLoading()
    val dispatcher = Dispatchers.IO
    val response: CollectVideoResponse? = withContext(dispatcher) {
        loadMoreVideoData()
    }
    // A null response skips every list and adapter update, and only isRefreshing is cleared below.
    if (response != null) {
        val awemeList = response.awemeList
        val musicList = ArrayList<MusicModel>()
        if (awemeList != null) {
            for (aweme in awemeList) {
                if (aweme.music != null) {
                    // Skip videos that are already in the list.
                    var isDuplicate = false
                    // Only the entries already in listState are searched, not the batch being
                    // built, and only VideoMusicModel entries are compared.
                    for (existingMusic in listState.musicList) {
                        if (existingMusic is VideoMusicModel) {
                            val existingAweme = existingMusic.aweme
                            if (existingAweme.aid == aweme.aid) {
                                isDuplicate = true
                                break
                            }
                        }
                    }
                    if (!isDuplicate) {
                        val model = aweme.music.convertToMusicModel()
                        model.logPbOrNot = response.logPb
                        val videoMusicModel = VideoMusicModel(aweme, model)
                        // The id is the hash of "aweme_" plus the aid, so the same aid always
                        // gives the same id. The Int hash widened to Long stays within Int range.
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
        // A null hasMore counts as false, which closes the footer below.
        listState.hasMore = response.hasMore ?: false
        displayList.addAll(musicList)
        cursor = response.nextCursor
        hasMore = response.hasMore ?: false
        // The adapter gets new data only when something was added, but the footer state below is
        // updated either way.
        if (musicList.isNotEmpty()) {
            adapter?.setDataAfterLoadMore(displayList)
        }
        if (hasMore) {
            adapter?.resetLoadMoreState()
        } else {
            adapter?.setShowFooter(false)
        }
    }
    isRefreshing = false
    TraceSection.end("MusicCollectSecondTabMusicVideoPage@d2ab.loadMoreData$1")
}
