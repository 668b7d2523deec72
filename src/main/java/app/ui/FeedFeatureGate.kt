/*
 * Computes the feed switch once on first check, then returns the cached Boolean.
 */
package app.ui

object FeedFeatureGate {
    val flag = lazy { resolveFeedMaster() }

    fun isEnabled(): Boolean = flag.value
}
