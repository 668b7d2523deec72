/*
 * Preloads visual search tags. It may first wait a delay controlled by settings, then asks the
 * view model's repository operator for vtags and passes a non-null response to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.search.AwemeV1SearchVtagResponse
import com.ss.android.ugc.aweme.search.entry.visualsearch.viewmodel.VisualSearchTagVM

internal suspend fun preloadSearchVTagsCoroutine(
    vm: VisualSearchTagVM,
    keyword1: String?,
    keyword2: String?,
    keyword3: String?,
    count: Int?,
    sessionId: Long?,
    pageNum: Int?,
    vtag: String?,
    type: Int?,
    callback: (AwemeV1SearchVtagResponse) -> Unit,
) {
    TraceLogger.begin("VisualSearchTagVM@b8a0.preloadSearchVTags\$2\$1\$1")
    // The wait happens only when LazySetting4796 is enabled and FeatureFlags25 is not.
    if (LazySetting4796.enabled && !FeatureFlags25.enabled) {
        // The setting is read as a Number and truncated to Int, so 250.9 becomes 250.
        val delay = (LazySetting4792.delayMillis.value as Number).toInt().toLong()
        DelayHelper2.delay(delay)
    }

    val operator = vm.repository.value.operator as VtagOperator
    val result = operator.fetchSearchVtags(keyword1, keyword2, keyword3, count, sessionId, pageNum, vtag, null, type)
    // This is cleared even when the fetch returns null, and before the callback runs.
    vm.isPreloading = false
    if (result != null) {
        callback(result)
    }
    TraceLogger.end("VisualSearchTagVM@b8a0.preloadSearchVTags\$2\$1\$1")
}
