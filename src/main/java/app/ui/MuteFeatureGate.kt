/*
 * Fetches the mute switch once on first check, then returns the cached Boolean.
 */
package app.ui

object MuteFeatureGate {
    val flag = lazy { fetchMuteMaster() }

    fun isEnabled(): Boolean = flag.value
}
