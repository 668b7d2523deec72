/*
 * Computes the reaction switch once on first check, then returns the cached Boolean.
 */
package app.ui

object ReactionFeatureGate {
    val flag = lazy { resolveReactionMaster() }

    fun isEnabled(): Boolean = flag.value
}
