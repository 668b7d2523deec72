/*
 * Returns the Keva repo for the current user, reusing the cached reference while the user id is
 * unchanged.
 */
package app.ui

import com.bytedance.keva.Keva

object CeleJsonRepoCache {
    private var cache: KevaRepoRef? = null

    fun getRepo(): Keva {
        val userId = (ServiceLocator14.getService() as AccountService).getCurUserId()
        val cached = cache
        // A null cache or a changed user falls through and reopens.
        if (cached?.userId == userId && cached.keva != null) {
            return cached.keva
        }
        return Keva.getRepo("cele_json_" + userId).also {
            cache = KevaRepoRef(it, userId)
        }
    }
}
