/*
 * Requests the safe-environment state for the change-password scene. It then handles the response
 * against the fragment on the main dispatcher, suspending until that handling returns.
 */
package app.ui

import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment

 suspend fun performIdvCheck(fragment: BaseUpdatePasswordFragment) {
    TraceLogger.begin("BaseUpdatePasswordFragment@1cae.performIDVCheck\$1\$1")
    val response: SafeEnvV2Response = SafeVerifyApi.DEFAULT_API.invoke(SafeEnvScene.CHANGE_PASSWORD)
    CoroutineLauncher6.withContext(CoroutineDispatchers.mainDispatcher) {
        handleIdvResponse(response, fragment)
    }
    TraceLogger.end("BaseUpdatePasswordFragment@1cae.performIDVCheck\$1\$1")
}
