/*
 * Data class with enter-from, string room id, toast type and stable mode status.
 */
package app.ui

data class ReportButtonShow(
    val enterFrom: String,
    val roomId: String,
    val toastType: Int,
    val stableModeStatus: Int
) : AbstractPanelItem()
