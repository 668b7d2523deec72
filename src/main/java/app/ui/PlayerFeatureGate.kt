/*
 * Computes the player switch once on first check, then returns the cached Boolean.
 */
package app.ui

object PlayerFeatureGate {
    val flag = lazy { resolvePlayerMaster() }

    fun isEnabled(): Boolean = flag.value
}
