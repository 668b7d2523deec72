/*
 * Bridge handler that answers every exit-fullscreen call with an empty result, posted to the main
 * thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

internal class AsyncMainThreadMethod : GameExitFullscreenMethod() {
    override fun handle(
        param: ExitFullscreenParams,
        callback: CompletionBlock<ExitFullscreenResult>,
        type: BridgeType,
    ) {
        runOnMainThread { callback.onSuccess(ModelFactory.create(ExitFullscreenResult::class.java, null), "") }
    }
}
