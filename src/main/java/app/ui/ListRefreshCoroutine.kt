/*
 * Loads a recall response on ioDispatcher, then, back on the caller's context, updates the model
 * and tells every listener it succeeded.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.ccl.net.TakoAwemeRecallResponse
import kotlinx.coroutines.withContext

suspend fun ListRefreshCoroutine(model: EnhancedVideoDetailFeedListModel) {
    TraceLogger.begin("TakoEnhancedVideoDetailFeedListModel@c88f.fetchData\$1")
    val takoVideoRecallResponse: TakoAwemeRecallResponse = withContext(ioDispatcher) { fetchResult(model) }

    // Cleared only after fetchResult returns; if it throws, the flag is left as it was and no
    // listener is called.
    model.mIsLoading = false
    val videoList: List<TakoVideoItem> = takoVideoRecallResponse.videoList
    model.fetchBatchDetails(videoList)
    model.handleData(takoVideoRecallResponse)

    model.mNotifyListeners?.forEach {
        it.onSuccess()
    }
    TraceLogger.end("TakoEnhancedVideoDetailFeedListModel@c88f.fetchData\$1")
}
