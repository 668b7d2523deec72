/*
 * Starts a ResetDataTask on the main thread and replies success immediately, so the reply does not
 * mean the reset has run.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class ResetDataMethod : ResetDataMethodBase() {

    override fun handle(
        param: ResetDataParam,
        callback: CompletionBlock<ResetDataResult>,
        type: BridgeCallType
    ) {
        val task = ResetDataTask()
        ViewUtils.runOnMainThread{
            task.start()
        }
        callback.onSuccess(BridgeModelFactory.create(ResetDataResult::class.java, null) as ResetDataResult, "")
    }
}
