/*
 * Collects the cached search-history entries whose searchUserId equals the given uid and passes
 * them to the callback, or an empty list if anything throws.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.search.middle.ProfileSearchHistory

internal suspend fun SearchHistoryGlobalManager.getTargetUserHistory(targetUid: String, callback: Callback<List<ProfileSearchHistory>>) {
    Logger.i(TAG, "getTargetUserHistory targetUid=$targetUid")
    try {
        // The set keeps one copy of equal entries before the list is built.
        val result = mutableSetOf<ProfileSearchHistory>()
        historyCache.snapshot().entries.forEach {
            if (it.value.searchUserId == targetUid) {
                result.add(it.value)
            }
        }
        callback.acceptValue(result.toList())
    } catch (t: Throwable) {
        Logger.e(TAG, "getTargetUserHistory error=$t")
        callback.acceptValue(emptyList())
    }
}
