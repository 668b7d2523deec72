/*
 * Decides whether a loading dialog is needed while a highlights detail request runs. After a fixed
 * wait it checks the deferred, and only if the deferred is unfinished does it show the dialog and
 * set the shared flag.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import kotlinx.coroutines.Deferred

class HighlightStoryLoadingCoroutine(
    private val deferred: Deferred<StoryHighlightsAwemeDetailResponse>,
    private val dialog: AlertDialog2,
    private val loadingShown: BooleanHolder) {
    suspend fun run() {
        TraceLogger.begin("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed$1\$showLoadingJob$1")
        // The loading dialog only shows up if the response is still pending after 500 ms.
        DelayHelper2.delay(500L)
        // If the request finished within the 500 ms, no dialog is shown and the holder keeps its
        // earlier value.
        if (!this.deferred.isCompleted) {
            ViewUtils5.show(this.dialog)
            // The holder is shared with the code that created this coroutine, so this is how it
            // learns that the dialog appeared.
            this.loadingShown.element = true
        }
        TraceLogger.end("HighlightStoryTagComponent@e5f5.jumpToHighlightsFeed$1\$showLoadingJob$1")
    }
}
