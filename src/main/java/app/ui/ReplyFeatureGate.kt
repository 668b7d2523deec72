/*
 * Computes the reply switch once on first check, then returns the cached Boolean.
 */
package app.ui

object ReplyFeatureGate {
    val flag = lazy { resolveReplyMaster() }

    fun isEnabled(): Boolean = flag.value
}
