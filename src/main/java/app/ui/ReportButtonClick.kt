/*
 * Data class with change entry, string room id, click type and integer toast type.
 */
package app.ui

data class ReportButtonClick(
    val changeEntry: String,
    val roomId: String,
    val clickType: String,
    val toastType: Int
) : AbstractPanelItem()
