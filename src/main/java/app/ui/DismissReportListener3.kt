/*
 * Reports a sheet's cancellation: it runs the optional cancel callback first, then asks
 * DialogUtils5 which action closed the dialog and passes that action, mapped to a source label,
 * with the page fields to PoiDisclaimerPanel.reportDismiss.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class DismissReportListener3(
    val pageName: String,
    val enterFrom: String,
    val reportAction: String,
    val cancelCallback: (() -> Unit)?,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
        val dialogAction = PoiDisclaimerPanel.javaClass
            .let {
                TuxSheet._pnsPageId
            }.let {
                DialogUtils5.getShowCallback(dialog)
            }
        // Any other action, including null, sends a null source.
        val from = when (dialogAction) {
            CloseAction2 -> "blank"
            ReasonBack -> "slide_to_exit"
            ChatSheetSource -> "cancel"
            else -> null
        }
        PoiDisclaimerPanel.reportDismiss(
            pageName = pageName,
            enterFrom = enterFrom,
            reportAction = reportAction,
            from,
        )
    }
}
