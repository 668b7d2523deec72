/*
 * Handles an inbox event by reading the init result from the manager's current state and passing
 * it, with 1, to a refresh-done transition inside a trace span.
 */
package app.ui

class InboxEventCoroutine(
    private val manager: MainSafeSDKManager,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MainSafeSDKManager@313d.inboxEventSubscriber\$2\$1\$1")
        val initResult = MainSafeSDKManager.extractInitResult(manager.state)
        manager.transitionTo(RefreshDoneAction(initResult, 1))
        TraceLogger.end("MainSafeSDKManager@313d.inboxEventSubscriber\$2\$1\$1")
    }
}
