/*
 * Runs FeedbackPanelRetryToastTask, built with null, on the main dispatcher.
 */
package app.ui

class NotifyMsgLikeFeedbackAltAction {
    suspend fun run() {
        CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher, FeedbackPanelRetryToastTask(null))
    }
}
