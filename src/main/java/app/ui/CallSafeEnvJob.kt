/*
 * Runs a safe-environment check through SafeVerifyApi, then on IoDispatcher hides the loading
 * dialog and hands the response to CommonRouteBlock, with MethodTracer marks around the work.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.ugc.aweme.account.model.SafeEnvData

class CallSafeEnvJob(
    private val request: SafeEnvRequest,
    private val dialog: LoadingDialog3,
    private val args: Bundle,
    private val callback: (SafeEnvData) -> Unit,
    private val activity: Activity
) {
    suspend fun execute() {
        MethodTracer.begin("CommonFlowRouteAction@d4c5.callSafeEnv$1")
        val response = SafeVerifyApi.DEFAULT_API.checkSafeEnv(request)
        // Hiding comes first, so routing through CommonRouteBlock starts only after the dialog
        // block has run.
        withContext(IoDispatcher, HideFlowCoroutine(dialog))
        withContext(IoDispatcher, CommonRouteBlock(response, args, callback, activity))
        MethodTracer.end("CommonFlowRouteAction@d4c5.callSafeEnv$1")
    }
}
