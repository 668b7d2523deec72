/*
 * Pairs gradient color ints with a stop locations array that is always present.
 */
package app.ui

public data class GradientData(
    val colors: IntArray,
    val locations: FloatArray
)
