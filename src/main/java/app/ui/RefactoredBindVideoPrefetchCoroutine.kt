/*
 * Computes search text from the holder's aweme through lazyFn and stores it with the callback in
 * searchState. It then runs refactoredBindVideoCoroutine on the main dispatcher. Any Exception
 * from these steps is swallowed, and the trace is closed afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchVideoHolder.refactoredBindVideoPrefetchCoroutine(
        aweme: Aweme,
        isPreview: Boolean,
        needBindLog: Boolean,
        needBindTopics: Boolean,
        needBindCopyText: Boolean,
        oldAweme: Aweme?,
        isOutOfBounds: Boolean,
        forAd: Boolean,
        bindContext: VideoBindContext,
) {
    var TRACE_METHOD = "SearchVideoHolder@6f53.refactoredBindVideo$2"
    TraceSection.begin(TRACE_METHOD)
    try {
        // The lambda runs on the caller's dispatcher, not on Main.
        val invoke = (lazyFn.value).invoke(
                this@refactoredBindVideoPrefetchCoroutine.aweme
        ) as String?
        val state = searchState()
        state.callback = lazyFn.value
        // A null result leaves the previous state.text in place.
        if (invoke != null) {
            state.text = invoke
        }
        withContext(Dispatchers.Main) {
            refactoredBindVideoCoroutine(
                    aweme,
                    isPreview,
                    needBindLog,
                    needBindTopics,
                    needBindCopyText,
                    oldAweme,
                    isOutOfBounds,
                    forAd,
                    bindContext,
            )
        }
    } catch (e: Exception) {
        // Binding failures are ignored.
    }
    // This line is reached after success and after a caught Exception, so the trace closes in both
    // cases. CancellationException is an Exception, so it is swallowed as well.
    TraceSection.end(TRACE_METHOD)
}
