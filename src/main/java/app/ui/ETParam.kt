/*
 * Per-fragment tracking state: listener, input type, accumulated creation milliseconds.
 */
package app.ui

data class ETParam(
        val listener: (AssemLifecyclePerformanceParams) -> Unit,
        val inputType: String,
        val totalDuration: Float
    )
