/*
 * Fetches the advertising identifier on the IO dispatcher and reports it to the completion block,
 * either as a result model or as a failure.
 */
package app.ui

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

suspend fun getAdDeviceIdentifierSuspendLambda(c: GetAdDeviceIdentifierMethodIDL, block: CompletionBlock<AdDeviceIdentifierResult>) {
    TraceSection.begin("GetAdDeviceIdentifierMethodIDL@4dc5.handle\$1")
    val j = c
    val result = runCatching {
        val li = j.IBridgeSdkContext
        // Without a bridge context or its context, the app-wide Context is used instead.
        val context: Context = li?.context ?: AppContextHolder7.getContext()
        CoroutineLauncher4.withContext(Dispatchers2.IO) { GaidFetchFunction(context) }
    }
    if (result.isSuccess) {
        val s = result.getOrNull()
        // A fetch that succeeds but returns null is still reported as a failure with code 0.
        if (s == null) {
            BridgeCallbacks.fail(block, 0, "gaid return null", null)
        } else {
            val s1 = j.IBridgeSdkContext?.containerID
            // The model is bound to the bridge context's container ID, which may be null.
            val model = ModelFactory.createModel(AdDeviceIdentifierResult::class.java, s1)
            model.setIdentifier(s)
            BridgeCallbacks.success(block, model)
        }
    }
    // This is set only when the fetch threw, so exactly one callback runs; a null message is sent
    // as an empty string.
    val e = result.exceptionOrNull()
    if (e != null) {
        val message = e.message
        BridgeCallbacks.fail(block, 0, message ?: "", null)
    }
    TraceSection.end("GetAdDeviceIdentifierMethodIDL@4dc5.handle\$1")
}
