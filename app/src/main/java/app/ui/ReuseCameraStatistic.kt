/*
 * Immutable value holding a status code, frame size and trace.
 */
package app.ui

data class ReuseCameraStatistic(
    val status: Int,
    val width: Int,
    val height: Int,
    val trace: String
)
