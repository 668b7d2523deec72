/*
 * Reports a finished refresh by sending a RefreshDoneAction with the given result.
 * RefreshingSdkState stores that result as prevResult.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class RefreshSdkActionContinuation(val manager: MainSafeSDKManager, val initResult: SdkInitResult) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MainSafeSDKManager@313d.refreshSDKAction$1$1")
        val refreshDoneAction = RefreshDoneAction(result = initResult)
        manager.transitionTo(refreshDoneAction)
        TraceSection.end("MainSafeSDKManager@313d.refreshSDKAction$1$1")
    }
}
