/*
 * Computes the metrics switch once on first check, then returns the cached Boolean.
 */
package app.ui

object MetricsFeatureGate {
    val flag = lazy { resolveMetricsMaster() }

    fun isEnabled(): Boolean = flag.value
}
