/*
 * Holds page stay timing: start time, accumulated duration and entry type.
 */
package app.ui

data class TakePhotoPageDuration(
    val startTime: Long = -1L,
    val totalDuration: Long = 0L,
    val enterType: String = "enter"
)
