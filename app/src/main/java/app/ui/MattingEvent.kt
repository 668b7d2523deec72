/*
 * Event record whose defaults mark unset values: empty task id, and status and grogress of -1.
 */
package app.ui

data class MattingEvent(val taskId: String? = "", val status: Int = -1, val showToast: Boolean = false, val grogress: Float? = -1F)
