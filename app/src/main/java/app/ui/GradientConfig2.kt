/*
 * Pairs gradient color ints with stop positions that may be null.
 */
package app.ui

internal data class GradientConfig(
    val colors: IntArray,
    val positions: FloatArray?
)
