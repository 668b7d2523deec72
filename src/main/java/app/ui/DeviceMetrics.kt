/*
 * Groups device performance readings and scores; scoreResult and the three device scores may be
 * null.
 */
package app.ui

data class DeviceMetrics(
    val scoreResult: MetricsValue?,
    val fps: Float,
    val drop3: Float,
    val temperature: Float,
    val cpu: Float,
    val deviceAllScore: Float?,
    val deviceVideoScore: Float?,
    val deviceRecordScore: Float?,
)
