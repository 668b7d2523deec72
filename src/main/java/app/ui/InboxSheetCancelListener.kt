/*
 * Reports the messaging settings tag when the sheet is cancelled, labelling it back, close or
 * background according to the dialog's show callback.
 */
package app.ui

import android.content.DialogInterface

object InboxSheetCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        ImConfig.getApi().getChatListReporter().reportTag("click_messaging_settings_option", when (dialog.getShowCallback()) { ReasonBack -> "click_back"; ChatSheetSource -> "click_close"; else -> "click_background" });
    }
}
