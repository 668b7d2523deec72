/*
 * Process-wide bubble state: a Keva store, lazily fetched network and account services, and
 * in-memory caches. Stored keys are made per user via userKey, and showTimeSet stays null until
 * loadShowTimes runs.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.network.INetwork

object BubbleTimeCache {
    val repo: Keva = Keva.getRepo("search_hot_tooltips_repo")
    val network by lazy { ServiceManager.get().getService(INetwork::class.java) }
    val accountService: IAccountUserService? by lazy { ServiceManager.get().getService(IAccountUserService::class.java) }

    var showTimeSet: HashSet<Long>? = null
    var lastGid: String? = null
    var cachedTimestamp = -1L
    var cachedIndex = -1

    // Fills the template with the current user's sec id, or "" when there is none
    fun userKey(template: String): String = template.format(accountService?.curSecUserId.orEmpty())

    fun loadShowTimes() {
        // Entries that don't parse as Long are dropped and duplicates collapse. A missing array
        // yields an empty set.
        showTimeSet = (repo.getStringArray(userKey("bubble_show_time_set_%s"), emptyArray()) ?: emptyArray())
            .toHashSet()
            .mapNotNull { it.toLongOrNull() }
            .toHashSet()
    }

    /**
     * 获取服务器时间戳（毫秒）
     */
    fun getServerTimeMillis(): Long {
        // Falls back to the device clock when no network service is available.
        return network?.serverTime ?: System.currentTimeMillis()
    }
}
