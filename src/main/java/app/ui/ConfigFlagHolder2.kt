/*
 * Holds a volatile process-wide flag and one lazily created FollowingFeedTracker.
 */
package app.ui

object ConfigFlagHolder2 {
    @Volatile var enabled: Boolean = false
    val deferred by lazy {
        FollowingFeedTracker()
    }
}
