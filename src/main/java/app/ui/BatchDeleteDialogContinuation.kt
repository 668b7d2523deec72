/*
 * Shows a non-cancelable confirmation dialog for a batch delete, but only when a top activity is
 * found; otherwise nothing is shown. The title is one of four strings, chosen by whether the box
 * type is ALL_RISKY and whether the selected flag, which BatchDeleteContinuation passes as its
 * all-items result, is set. The message is fixed. The confirm action receives the activity, view
 * model, ids and flag.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS32S0310000_14

class BatchDeleteDialogContinuation(
    val viewModel: MessageRequestListVM,
    val selected: Boolean,
    val ids: List<String>
) {
    fun invokeSuspend() {
        MethodTracer.begin("MessageRequestListVM@32ae.batchDelete$1$1")
        val activity = SlardarMonitor.getTopActivityRecord()?.getActivity()
        if (activity != null) {
            if (viewModel.getBoxType() == MessageRequestBoxType.ALL_RISKY) {
                if (selected) {
                    R.string.r9s
                } else {
                    R.string.r9t
                }
            } else {
                if (selected) {
                    R.string.r9q
                } else {
                    R.string.r9r
                }
            }.also {
                ConfirmDialog(AlertDialogBuilder(activity).apply {
                    setTitleRes(it)
                    setMessageRes(R.string.r9p)
                    DialogUtils.setConfirmAction(this, AwS32S0310000_14(activity, viewModel, ids, selected, 2))
                    cancelable = false
                }).show()
            }
        }
        MethodTracer.end("MessageRequestListVM@32ae.batchDelete$1$1")
    }
}
