/*
 * Deletes a highlight fragment through the located LiveHighlightApi on the IO dispatcher, then
 * reports the outcome to onResult back on the caller's dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.GeneralHighlightPopupHelper
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 删除高光：在 IO 线程发删除请求，成功回调 true，失败回调 false；被取消时不回调。
 */
suspend fun GeneralHighlightPopupHelper.deleteHighlight(fragmentId: String, onResult: (Boolean) -> Unit) {
    try {
        withContext(Dispatchers.IO) {
            (ServiceLocator.getService(LiveHighlightApi::class.java) as LiveHighlightApi)
                .deleteLiveFragmentInfo(fragmentId)
        }
        onResult(true)
    } catch (e: Exception) {
        // On cancellation the function returns without calling onResult; any other exception
        // reports false.
        if (e is CancellationException) return
        onResult(false)
    }
}
