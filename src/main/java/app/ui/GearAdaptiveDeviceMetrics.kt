/*
 * Holds one device reading: temperature and CPU, plus two optional scores and an optional score
 * result.
 */
package app.ui

data class GearAdaptiveDeviceMetrics(
    val scoreResult: MetricsValue?,
    val temperature: Float,
    val cpu: Float,
    val deviceAllScore: Float?,
    val recordScore: Float?
)
