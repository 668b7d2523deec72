/*
 * Waits thirty seconds, then queues a dialog on the fragment's dialog manager unless the helper's
 * dialog is already showing. The non-cancelable alert is built only when none is cached, and it is
 * stored on the helper. Dismissing it clears that field, so a later run builds a new one.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

internal class NetworkStatusDialogTask(private val helper: LiveStudioMonitorHelper) {

    internal suspend fun run() {
        TraceLogger.beginSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$3")
        delay(30000L)
        // Comparing with true also lets a null dialog through.
        if (helper.dialog?.isShowing != true) {
            // A cached dialog that is not showing is reused rather than rebuilt.
            if (helper.fragment.activity != null && helper.dialog == null) {
                val htmlDialog = AlertDialogBuilder(helper.fragment.activity)
                htmlDialog.setTitle(R.string.pa3)
                htmlDialog.setMessage(R.string.pa2)
                htmlDialog.setNegativeButton(R.string.p_u, DialogDismisser)
                htmlDialog.setPositiveButton(R.string.nnu) { _, _ ->
                    helper.sendLog("low_network_close_live", 2)
                }
                htmlDialog.onDismissListener = DialogInterface.OnDismissListener {
                    helper.dialog = null
                    helper.sendLog("low_network_continue_watch", 2)
                }
                htmlDialog.cancelable = false
                helper.dialog = htmlDialog.create()
            }
            // This is queued even when no dialog was built; the null-safe show call then does
            // nothing.
            helper.fragment.dialogManager.addToShow(48, helper.fragment) { isSelected ->
                if (isSelected as Boolean && helper.fragment.isFragmentAvailable) {
                    helper.dialog?.show()
                }
            }
        }
        TraceLogger.endSection("LiveStudioMonitorNetSpeedListener@e3e8.onNetworkStatus\$3")
    }
}
