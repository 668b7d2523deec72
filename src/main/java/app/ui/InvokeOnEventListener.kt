/*
 * Adapts a no-argument callback to a dialog action callback, ignoring the dialog.
 */
package app.ui

class InvokeOnEventListener(
    val callback: Function0<Unit>
) : DmtDialogFragment.ActionCallback {
    override fun onAction(dialog: BaseDialog) {
        callback()
    }
}
