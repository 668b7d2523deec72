/*
 * When a cancelled dialog's show callback is the empty sheet state, resets the creator-care
 * reminder and logs a close click entered from the comment zone.
 */
package app.ui

import android.content.DialogInterface

object CloseReminderListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        if (SheetHelper.getShowCallback(dialogInterface) == EmptySheetState) {
            CommentFilterSettingsLoader.getCreatorCareSettings().resetReminder()
            EventLogger13.trackEvent(
                "filter_all_close_reminder_page_click",
                mapOf(Pair("enter_from", "comment_zone"), Pair("action", "close"))
            )
        }
    }
}
