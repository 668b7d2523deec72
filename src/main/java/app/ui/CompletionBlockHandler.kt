/*
 * Handles the bridge call that closes a subpage by posting a CloseSubPageEvent with code 0 on the
 * main thread.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

/**
 * Closes the current subpage.
 * Always calls `success`.
 */
class CompletionBlockHandler : CloseSubManagementMethod() {
    override fun handle(xParams: XBaseParamModel, completionBlock: CompletionBlock, bridgeContext: BridgeContext2) {
        val event = CloseSubPageEvent(0)
        runOnMainThread {
            event.post()
        }
        // Success is reported at once, without waiting for the posted event to run.
        completionBlock.onSuccess(ModelFactory.createModel(CloseSubPageResult::class.java, null), "")
    }
}
