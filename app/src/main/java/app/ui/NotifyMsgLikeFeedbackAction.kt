/*
 * Runs FeedbackPanelToastTask, built with null, on the main dispatcher.
 */
package app.ui

class NotifyMsgLikeFeedbackAction {
    suspend fun run() {
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, FeedbackPanelToastTask(null))
    }
}
