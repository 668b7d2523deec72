/*
 * Shows ecPdpNotifyToast on the main thread if one is set, and replies success straight away,
 * whether or not a toast appears.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class NotifyMethod : NotifyMethodBase() {

    override fun handle(
        param: NotifyParam,
        callback: CompletionBlock<NotifyResult>,
        type: BridgeCallType
    ) {
        ViewUtils.runOnMainThread {
            ecPdpNotifyToast?.let {
                showEcPdpNotifyToast(it)
            }
        }
        callback.onSuccess(BridgeModelFactory.create(NotifyResult::class.java, null) as NotifyResult, "")
    }
}
