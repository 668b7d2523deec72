/*
 * Pairs a ProgressCallback9 with a once flag that is fixed at construction.
 */
package app.ui

data class ProgressObserver(
    val callback: ProgressCallback9,
    val once: Boolean,
)
