/*
 * Computes the audio switch once on first check, then returns the cached Boolean.
 */
package app.ui

object AudioFeatureGate {
    val flag = lazy { resolveAudioMaster() }

    fun isEnabled(): Boolean = flag.value
}
