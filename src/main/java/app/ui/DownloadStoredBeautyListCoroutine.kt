/*
 * Applies a stored beauty effect list through the view model's repository, then announces the list
 * and its category on the event flow.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

internal class DownloadStoredBeautyListCoroutine(private val model: LiveSmallItemBeautyViewModel, private val list: List<LiveEffect>, private val category: Int) {
    suspend fun invoke() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.downloadStoredBeautyList\$1")
        model.repository3.applyList(list)
        // Emitted only after applyList returns, so collectors hear of the list once the repository
        // has been given it.
        model.eventFlow.emit(BeautyDownloaded(list, category))
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.downloadStoredBeautyList\$1")
    }
}
