/*
 * Event reporting a buffering duration, optionally tied to one item.
 */
package app.ui

data class ReportBufferDuration(val duration: Long, val item: AutoPostLivingItem?) : AutoPostEvent()
