/*
 * Builds a two-row action sheet. Row 0 shows presentAlert and runs an action built from isChecked,
 * invoke and reportPopupEnter. Row 1 shows goTo and runs a CancelReminderAction.
 */
package app.ui

import kotlin.jvm.internal.AwS19S1110000_26

class ActionSheetConfigurer(
    private val presentAlert: String,
    private val goTo: String,
    private val isChecked: String,
    private val invoke: () -> Unit,
    private val reportPopupEnter: Boolean,
) : Function1<app.ui.DialogBuilder6, Unit> {
    override fun invoke(it: app.ui.DialogBuilder6) {
        val dialogBuilder12: app.ui.DialogBuilder6 = it
    // Both rows' actions receive the same reportPopupEnter flag.
    dialogBuilder12.addItem(0, presentAlert, AwS19S1110000_26(isChecked, invoke, reportPopupEnter, 0))
    dialogBuilder12.addItem(1, goTo, app.ui.CancelReminderAction(reportPopupEnter, isChecked));
    return kotlin.Unit
    }
}
