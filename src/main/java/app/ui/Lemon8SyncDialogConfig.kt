/*
 * Holds the top style, title and content style of a sync dialog; toString prints them under the
 * label Lemon8ContentSyncDialogConfig.
 */
package app.ui

data class Lemon8SyncDialogConfig(
    val topStyle: Lemon8TopStyle?,
    val title: String,
    val contentStyle: Lemon8ContentStyle
) {
    override fun toString(): String {
        return "Lemon8ContentSyncDialogConfig(" +
            "topStyle=$topStyle, " +
            "title=$title, " +
            "contentStyle=$contentStyle" +
            ")"
    }
}
