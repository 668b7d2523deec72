/*
 * Single intensity setting that defaults to the shared DefaultValues5 double.
 */
package app.ui

data class IntensityProperty(
    val intensity: ZeroDoubleValue = DefaultValues5.defaultDouble
)
