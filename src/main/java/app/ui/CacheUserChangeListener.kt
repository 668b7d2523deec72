/*
 * Resets the cache when the account changes. This happens only for event types 1 and 2, and only
 * if the user id differs; the manager is released and then initialised again.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

internal class CacheUserChangeListener(private val cacheManager: GoldenHouseCache) :
    AccountChangeListener {
    override fun onChanged(eventType: Int, previousUser: User?, newUser: User?) {
        if (eventType != 1) {
            if (eventType != 2) {
                return
            }
        }
        val prevUid = previousUser?.uid
        val newUid = newUser?.uid
        // Two null ids count as equal, so no reset happens.
        if (prevUid == newUid) return
        val manager = this.cacheManager
        GoldenHouseCache.log { "user changed,clean the cache manager" }
        manager.release()
        manager.initialize()
    }
}
