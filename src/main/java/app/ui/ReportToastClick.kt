/*
 * Data class with UI type, string room id and integer toast type.
 */
package app.ui

data class ReportToastClick(
    val uiType: String,
    val roomId: String,
    val toastType: Int
) : AbstractPanelItem()
