/*
 * Re-feeds the manager's state machine after an account change by reading the init result from the
 * current state and sending it back as a RefreshDoneAction, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class AccountChangeContinuation(val manager: MainSafeSDKManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MainSafeSDKManager@313d.onAccountChange$1")
        val extractInitResult = MainSafeSDKManager.extractInitResult(manager.currentState)
        manager.transitionTo(RefreshDoneAction(result = extractInitResult))
        TraceSection.end("MainSafeSDKManager@313d.onAccountChange$1")
    }
}
