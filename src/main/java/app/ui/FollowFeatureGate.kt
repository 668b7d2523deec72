/*
 * Computes a follow level once; 1 or more enables it, while 0 and negatives disable it.
 */
package app.ui

object FollowFeatureGate {
    val flag = lazy {
        resolveFollowLevel()
    }

    val isEnabled: Boolean get() = flag.value >= 1
}
