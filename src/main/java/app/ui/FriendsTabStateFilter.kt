/*
 * Acts as a singleton preloader that gates story preloading on the logged-in flag held by
 * StateOwner. Preload requests pass to the parent only when that flag is TRUE. When the flag is
 * off, collecting uids instead posts a single dispatch for the current activity and returns null
 * rather than a uid list.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.tab.StateOwner

object FriendsTabStateFilter : StoryPreloader() {

    /**
     * Hash of the activity last dispatched for. It starts at 0 and is compared on each call to
     * skip repeat dispatches for the same activity.
     */
    var lastActivityHash: Int = 0

    override fun onPreloadRequested(state: String?) {
        val loggedInFlag = StateOwner.loggedInFlag.value
        // Comparing against Boolean.TRUE treats both null and false as off.
        if (loggedInFlag != java.lang.Boolean.TRUE) return
        super.onPreloadRequested(state)
    }

    override fun collectPreloadUids(cursor: Int?, rawResponse: List<*>): List<*>? {
        val accountService = ServiceLocator31.getService()
        val userId = (accountService as AccountUserServiceImpl).getCurUserId()

        var currentActivityHash: Int? = null
        val tabManager = StateOwner
        val activity = tabManager.currentActivity()
        if (activity != null) {
            currentActivityHash = activity.hashCode()
        }

        val loggedInFlag = StateOwner.loggedInFlag.value
        if (loggedInFlag != java.lang.Boolean.TRUE) {
            // While the flag is off, dispatch only once per activity instance.
            val savedHash = lastActivityHash
            if (currentActivityHash == null || savedHash != currentActivityHash) {
                val currentActivity = tabManager.currentActivity()
                if (currentActivity != null) {
                    lastActivityHash = currentActivity.hashCode()
                    val capturedHash = userId
                    val capturedRawResponse = rawResponse
                    ThreadDispatchHelper.runOnMainDelayed(0L) {
                        StateOwner.dispatch(currentActivity, capturedHash, capturedRawResponse)
                    }
                }
            }
            return null
        }

        // An explicit cursor wins. Otherwise the key comes from KeyHolder340's lazy value, which
        // must be a Number for the cast to succeed.
        val key = if (cursor != null) {
            cursor
        } else {
            (KeyHolder340.keyValue.value as Number).toInt()
        }
        return AwemeUidCollector.collectUids(rawResponse, key)
    }
}
