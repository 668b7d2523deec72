/*
 * Reports popup outcomes to a callback as integer codes, and shows a toast on confirm when the
 * stored result code is not 1.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class NotificationPermissionListener(
    private val resultCode: Int,
    private val callback: (resultCode: Int) -> Unit,
    private val monitor: NotificationDialogMonitor
) : PopupCallback {
    override fun onShow(popType: Int) {}

    override fun onAction(popType: Int, action: DialogAction) {
        if (resultCode != 1 && action == DialogAction.CONFIRM) {
            // If no top activity resolves, the toast is skipped, but the callback below still
            // runs.
            val activity = ActivityStack.getTopActivity()?.getActivity()?.findActivity()
            if (activity != null) {
                val toast = StringToastBuilder(activity)
                toast.setTextRes(R.string.i6j)
                toast.show()
            }
        }
        callback(popType)
    }

    override fun dispatchText(key: String) {
        // Maps the two known keys to 2 and 3, and any other key to 4.
        callback(
            when (key) {
                "has_notification_permission" -> 2
                "frequency_control" -> 3
                else -> 4
            }
        )
    }
}
