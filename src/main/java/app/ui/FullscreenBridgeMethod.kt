/*
 * Bridge handler that switches the current container into or out of fullscreen, and always reports
 * success afterwards.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

internal class FullscreenBridgeMethod : EnterFullscreenMethod() {
    override fun handle(
        param: EnterFullscreenParams,
        callback: CompletionBlock<EnterFullscreenResult>,
        type: BridgeType,
    ) {
        // Only an explicit true enters fullscreen, while false or null exits. A container that is
        // not a FullscreenContainer is skipped without error.
        if (param.enterFullscreen == true) {
            (SparkContext.LIZ(IBridgeSdkContext?.containerID) as? FullscreenContainer)?.enterFullscreen()
        } else {
            (SparkContext.LIZ(IBridgeSdkContext?.containerID) as? FullscreenContainer)?.exitFullscreen()
        }
        callback.onSuccess(ModelFactory.create(EnterFullscreenResult::class.java, null), "")
    }
}
