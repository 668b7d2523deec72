/*
 * An auto-post intent reporting a highlight post click for a possibly null item.
 */
package app.ui

data class ReportHighlightPostClick(val item: AutoPostLivingItem?) : AutoPostIntent()
