/*
 * Waits one minute on the caller's coroutine, then hands work to the main dispatcher.
 */
package app.ui

class DmUnreadReportCoroutine {
    suspend fun invoke() {
        TraceSection.begin("IMConvLoadAnalytics@9541.onPostDMUnreadCount\$1\$1")
        CoroutineDelays.delay(60000L)
        CoroutineLauncher.launch(
            scope = ScopeFactory.create(CoroutineDispatchers.mainDispatcher)
        ) {
            // Marking a received message as pending and running the analytics check happen only on
            // the main thread.
            ConversationLoadAnalytics.assertMainThread()
            ConversationLoadAnalytics.receiveMessagePending = true
            ConversationLoadAnalytics.checkAndReport()
        }
        TraceSection.end("IMConvLoadAnalytics@9541.onPostDMUnreadCount\$1\$1")
    }
}
