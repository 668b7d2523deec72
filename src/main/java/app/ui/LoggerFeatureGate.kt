/*
 * Computes the logger switch once on first check, then returns the cached Boolean.
 */
package app.ui

object LoggerFeatureGate {
    val flag = lazy { resolveLoggerMaster() }

    fun isEnabled(): Boolean = flag.value
}
