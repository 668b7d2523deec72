/*
 * Sends a ResultAction carrying the given scope to the manager's state machine, between trace
 * begin and end calls that use the same label.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class InitSdkContinuation(val manager: MainSafeSDKManager, val scope: Scope) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MainSafeSDKManager@313d.initSDK$1")
        val resultAction = ResultAction(scope)
        manager.transitionTo(resultAction)
        TraceSection.end("MainSafeSDKManager@313d.initSDK$1")
    }
}
