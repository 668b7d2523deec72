/*
 * When a dialog is cancelled, logs a click_to_clear event for the page, but only if the dialog's
 * show callback is EmptySheetState.
 */
package app.ui

import android.content.DialogInterface

class ClearOnCancelListener(private val pageId: String) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        if (dialog.getShowCallback() == EmptySheetState) {
            CoinClickLogger.logClickOnPage("click_to_clear", pageId)
        }
    }
}
