/*
 * Passes the popup type to the callback on any action, does nothing on show, and turns dispatched
 * text keys into codes 2, 3 or 4 for the same callback.
 */
package app.ui

class ResultCallbackListener(
    private val onResultCallback: (resultCode: Int) -> Unit,
    private val monitor: NotificationDialogMonitor
) : PopupCallback {
    override fun onShow(popType: Int) {}

    override fun onAction(popType: Int, action: DialogAction) {
        onResultCallback(popType)
    }

    override fun dispatchText(key: String) {
        onResultCallback(
            when (key) {
                "has_notification_permission" -> 2
                "frequency_control" -> 3
                else -> 4
            }
        )
    }
}
