/*
 * Caches the comment switch on first check, using lazy initialization without locking.
 */
package app.ui

object CommentFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveCommentMaster() }

    fun isEnabled(): Boolean = flag.value
}
