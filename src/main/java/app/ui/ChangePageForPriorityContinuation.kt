package app.ui

import kotlinx.coroutines.CoroutineScope

// Waits until the priority scores have been updated, then lets the view model react.
internal fun MessageRequestListVM.awaitPriorityScoreUpdate(): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("MessageRequestListVM@32ae.changePageForPriority\$3\$2\$1")
    MessageRequestScoreManager.instance.awaitUpdate {
        // Runs inside the callback, so it fires only when the score manager invokes it.
        onPriorityScoresUpdated()
    }
    TraceLogger.end("MessageRequestListVM@32ae.changePageForPriority\$3\$2\$1")
}
