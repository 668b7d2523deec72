/*
 * Computes a retry level once; any level of 1 or more enables retries.
 */
package app.ui

object RetryFeatureGate {
    val flag = lazy {
        resolveRetryLevel()
    }

    val isEnabled: Boolean get() = flag.value >= 1
}
