/*
 * Saves the sheet's mute rule and dismisses the dialog, then closes the sheet and shows a toast
 * only when a rule came back.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet
import com.ss.android.ugc.tiktok.lite.R

class MuteRuleAddContinuation(
    val sheet: LiveMuteRulesEditFragmentSheet,
    val dialog: DialogInterface
) {
    suspend fun execute(): Unit {
        val rule = sheet.saveMuteRule()
        // The dialog is dismissed whether or not saving produced a rule.
        dialog.dismiss()
        // A null rule leaves the sheet open and shows no toast.
        if (rule != null) {
            sheet.close(1)
            ToastUtils.show(R.string.lbu)
        }
    }
}
