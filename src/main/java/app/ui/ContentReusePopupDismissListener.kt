/*
 * Handles dismissal of the content reuse notification sheet: it marks the unified toggle popup
 * with status 2, then logs a click event whose value comes from the sheet's dismiss state.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class ContentReusePopupDismissListener(private val enterFrom: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        PrivacySettingsManager2.setPopupStatus(2, "unified_toggle_popup")
        val pnsPageId = TuxSheet._pnsPageId
        val state = DialogUtils5.getDismissCallback(dialog)
        // Empty and error states give "x", success gives "gray_area", and any other state,
        // including null, gives "ok".
        val clickValue = if (state == EmptySheetState || state == ErrorSheetState) {
            "x"
        } else if (state == SuccessSheetState) {
            "gray_area"
        } else {
            "ok"
        }
        PaasEventTrackProxy.onEventV3("click_reuse_content_notification", EventParams21()
            .put("enter_from", enterFrom)
            .put("value", clickValue)
            .values)
    }
}
