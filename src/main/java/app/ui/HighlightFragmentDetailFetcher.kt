/*
 * Requests fragment infos for one fragment id on the IO dispatcher and picks the entry whose
 * fragmentIdStr matches. It then reports (true, detail) or (false, null) to onResult on the
 * caller's dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.GeneralHighlightPopupHelper
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import alrelin.api.anchor.LiveFragmentDetail
import java.util.concurrent.CancellationException

/**
 * 拉取高光片段详情：在 IO 线程请求 getLiveFragmentInfos，找到 fragmentId 对应的片段时回调 true，否则回调 false；被取消时不回调。
 */
suspend fun GeneralHighlightPopupHelper.fetchFragmentDetail(fragmentId: String, onResult: (Boolean, LiveFragmentDetail?) -> Unit) {
    try {
        val responseData = withContext(Dispatchers.IO) {
            (ServiceLocator.getService(LiveHighlightApi::class.java) as LiveHighlightApi).getLiveFragmentInfos(
                hashMapOf<String, Any>(
                    "scene" to 17,
                    "fragment_ids" to fragmentId,
                    "get_result_by" to 1
                )
            )
        }

        // A null response, null data, a null list or no matching id all give null here. For
        // example, an id of "42" against a list holding only "41" reports false.
        val detail = responseData?.data?.fragmentList?.firstOrNull { it.fragmentIdStr == fragmentId }
        if (detail != null) {
            onResult(true, detail)
        } else {
            onResult(false, null)
        }
    } catch (e: Exception) {
        // Cancellation returns without a callback; other failures report (false, null).
        if (e is CancellationException) return
        onResult(false, null)
    }
}
