/*
 * Turns a VerifyResult into a VerifyInfoResult for the half-page verify method. A failed
 * verification still reaches the caller through the success callback, with success = false.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class PipoVerifyHalfPageCallback(val host: PipoVerifyHalfPageMethod, val callback: CompletionBlock<VerifyInfoResult>) :
    VerifyContextCallback {
    override fun onComplete(result: VerifyResult) {
        val id = host.IBridgeSdkContext?.containerID
        val callbackResult = ModelFactory.create<VerifyInfoResult>(
            VerifyInfoResult::class.java, id
        )
        callbackResult.result = result.result
        // Only the exact string "PASS" sets true; null or any other value gives false.
        if (result.result == "PASS") {
            callbackResult.success = true
        } else {
            callbackResult.success = false
        }
        BridgeCallbacks.success(callback = callback, callbackResult)
    }

}
