/*
 * Holds an optional dialog and a Disposable10, and hands each showDialog request to
 * runOnMainThread. The request is wrapped in an AwS4S2210000_19 together with this helper and all
 * four arguments.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.app.LiveDialog
import kotlin.jvm.internal.AwS4S2210000_19

class LiveDialogHelper {
    var dialog: LiveDialog? = null
    var dialogState: Disposable10? = null

    fun showDialog(context: Context, title: String, content: String, autoHideDialog: Boolean) {
        runOnMainThread(AwS4S2210000_19(autoHideDialog, this, context, title, content, 1))
    }
}
