/*
 * After a 300 ms delay, if the scope is still active, switches to the IO dispatcher, sends the
 * start-to-loading event to the presenter and then starts its loading-to-fail job.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ResetLoadingTimerAction(private val presenter: PovStreamPresenter) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceLogger.begin("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1")
        delay(300L)
        // If the scope is no longer active after the wait, no event is sent and no job is started.
        if (!scope.isActive) {
            TraceLogger.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1")
            return
        }
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher = CoroutineDispatchers.IO
        withContext(ioDispatcher) {
            TraceLogger.begin("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1\$1")
            log { "VisualSearchAiCardRequest: docIdTrack: startToLoadingJob" }
            val viewEvent = VisualSearchAiCardRequest.getStartToLoading()
            presenter.checkAction(viewEvent)
            // Runs only after checkAction has received the loading event.
            presenter.startLoadingToFailJob()
            TraceLogger.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1\$1")
        }
        TraceLogger.end("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1")
    }
}
