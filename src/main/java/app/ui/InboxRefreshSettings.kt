/*
 * Holds inbox refresh settings, read lazily once, and decides whether a refresh has expired by
 * elapsed time.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.InboxRefresh

object InboxRefreshSettings {
    val refresh = InboxRefresh()
    val settingOne = lazy { getSettingOne() }
    val settingTwo = lazy { getSettingTwo() }
    val settingThree = lazy { getSettingThree() }

    val expiryMillis = lazy { getSettingOneValue() }

    @JvmStatic
    fun isExpired(lastRefreshTime: Long): Boolean {
        // The refresh counts as expired once elapsed time reaches the threshold: with expiryMillis
        // 60000, lastRefreshTime 1000 and now 61000, 60000 >= 60000 is true.
        val now = System.currentTimeMillis()
        val expiredByTabChange = now - lastRefreshTime >= expiryMillis.value
        ALog.i("InboxRefreshSettings", "expiredByTabChange $now - $lastRefreshTime >= ${expiryMillis.value} = $expiredByTabChange")
        return expiredByTabChange
    }
}
