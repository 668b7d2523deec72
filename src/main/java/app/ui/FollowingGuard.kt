/*
 * On non-V3 tab groups, the prompt depends on the following-tab suppression check; otherwise it
 * shows only while the cached count, which is fixed at 0, is zero.
 */
package app.ui

object FollowingGuard {
    val followingCount by lazy(LazyThreadSafetyMode.NONE) {
        0
    }

    fun canShowPrompt(): Boolean {
        return if (TabGroupUtils.isNotGroupV3()) {
            !FollowStatusManager.shouldSuppress(TabType15.FOLLOWING, null)
        } else followingCount == 0
    }
}
