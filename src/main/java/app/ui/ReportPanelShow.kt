/*
 * An auto-post intent reporting that the panel was shown for a possibly null item.
 */
package app.ui

data class ReportPanelShow(val item: AutoPostLivingItem?): AutoPostIntent()
