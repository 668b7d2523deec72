/*
 * Checks permissions against the activity and shows a non-cancelable rationale sheet wrapped in an
 * auto-dismissing permission dialog.
 */
package app.ui

import android.content.pm.PackageManager
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS569S0100000_7

object PermissionHelper2 {

    @JvmStatic
    fun allPermissionsGranted(permissions: Array<String>?, activity: HostActivity): Boolean {
        // Null permissions give false; an empty array gives true, since none holds trivially on an
        // empty list; one denied entry among two gives false.
        return permissions?.map {
            PermissionCompat.checkSelfPermission(activity, it)
        }?.none { it != PackageManager.PERMISSION_GRANTED } ?: false
    }

    @JvmStatic
    fun showPermissionRationale(
        activity: HostActivity,
        title: String?,
        message: String?,
        onAllow: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        val builder = TextSheetBuilder(activity).apply {
            // The title is set only when non-null, while the message is passed as is.
            title?.let { setTitle(it) }
            setMessage(message)
            cancelable = false
            TextSheetActions.setConfirmAction(this, AwS366S0200000_7(activity, onAllow, 0))
        }
        AutoDismissPermissionDialog(activity, builder).apply {
            this.cancelListener = AwS569S0100000_7(onCancel, 4)
        }.show()
    }
}
