/*
 * Routes dialog button clicks: the negative button (-2) and any unlisted button run onConfirm and
 * then dismiss, while the positive button (-1) dismisses first and then calls onResult with false.
 */
package app.ui

import android.content.DialogInterface

class DialogClickListener2(
    private val onConfirm: () -> Unit,
    private val onResult: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            -2 -> { // Negative button
                 onConfirm()
                 dialog.dismiss()
            }
            -1 -> { // Positive button
                 dialog.dismiss()
                 onResult(false)
            }
            else -> { // Any other button
                 onConfirm()
                 dialog.dismiss()
            }
        }
    }
}
