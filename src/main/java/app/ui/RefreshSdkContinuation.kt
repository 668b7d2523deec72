/*
 * Logs the SDK in and sends a UidInitAction with the current uid and PROCEED_TO_LOGIN_SDK, which
 * turns RefreshingSdkState into IdleState. After that transition it finishes the refresh on the
 * login helper.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class RefreshSdkContinuation(val manager: MainSafeSDKManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MainSafeSDKManager@313d.refreshSDK$2$1")
        manager.loginSDK()
        val uid = manager.imService.uid.toString()
        val sdkInitResult = SdkInitResult.PROCEED_TO_LOGIN_SDK
        manager.transitionTo(UidInitAction(uid, sdkInitResult))
        MainSafeSDKHelper.finishRefresh(manager.loginHelper)
        TraceSection.end("MainSafeSDKManager@313d.refreshSDK$2$1")
    }
}
