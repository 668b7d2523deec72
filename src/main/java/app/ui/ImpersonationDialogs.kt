/*
 * Shows a non-cancelable confirmation dialog with a fixed title and message.
 * ImpersonationConfirmButtons sets up its buttons with the activity, change id and optional
 * callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

object ImpersonationDialogs {

    @JvmStatic
    fun showConfirmDialog(
        activity: HostActivity,
        context: Context,
        changeId: Int,
        onConfirmed: (() -> Unit)?
    ) {
        val builder = AlertDialogBuilder(context)
        builder.setTitleRes(R.string.k1d)
        builder.setMessageRes(R.string.k1c)
        builder.cancelable = false
        DialogHelper.attachListener(builder) {
            ImpersonationConfirmButtons.setUp(it, activity, changeId, onConfirmed)
        }
        CoinTaskDialog(builder).show()
    }
}
