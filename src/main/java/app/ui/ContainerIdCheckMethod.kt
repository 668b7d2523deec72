/*
 * Bridge handler that returns the current container id, or fails with code 0 when the id is null
 * or empty.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

internal class ContainerIdCheckMethod : ExitFullscreenMethodBase() {
    override fun handle(
        param: ContainerIdParams,
        callback: CompletionBlock<ContainerIdResult>,
        type: BridgeType,
    ) {
        val id = IBridgeSdkContext?.containerID
        if (id.isNullOrEmpty()) {
            callback.onError(0, "containerId is null")
            return
        }

        runOnMainThread {
            // The id is set on the newly created result before it is sent on the main thread.
            callback.onSuccess(ModelFactory.create(ContainerIdResult::class.java, null)!!.apply { this.id = id }, "")
        }
    }
}
