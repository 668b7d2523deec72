/*
 * Computes the chat switch once on first check, then returns the cached Boolean.
 */
package app.ui

object ChatFeatureGate {
    val flag = lazy { resolveChatMaster() }

    fun isEnabled(): Boolean = flag.value
}
