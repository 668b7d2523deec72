/*
 * Persists mention-check results per signed-in user: for each mention type it keeps a save
 * timestamp and a JSON map from uid to block type, in a Keva repo whose name carries the current
 * uid.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse

internal object MentionCheckCache {

    internal val gsonHolder by lazy { Gson() }

    /**
     * The repo name includes the current uid, so one account's cached results are never read under
     * another uid.
     */
    internal fun getCacheRepo(): Keva {
        val currentUid = MentionListHelper.getCurrentUid()
        return Keva.getRepo("mention_check_cache_$currentUid")
    }

    fun cacheResponse(mentionType: Long, response: MentionGeneralCheckResponse) {
        val cacheTime = System.currentTimeMillis()
        val cacheTimeKey = "cache_time_$mentionType"
        val cacheKey = "blocked_uids_$mentionType"
        val repo = getCacheRepo()
        try {
            // The timestamp is stored before the map is built, so if a null blockResults or
            // userBlockedResults throws, the new time sits beside whatever map was stored before,
            // or none.
            repo.storeLong(cacheTimeKey, cacheTime)
            val cacheMap = buildMap {
                response.blockResults!!.forEach { result ->
                    val userResults = result.userBlockedResults!!
                    userResults.forEach { blockedResult ->
                        if (blockedResult.mentionType == mentionType && blockedResult.blockType != 0L) {
                            put(result.uid, blockedResult.blockType)
                        }
                    }
                }
            }
            val json = gsonHolder.toJson(cacheMap)
            repo.storeString(cacheKey, json)
        } catch (e: Exception) {
        }
    }
}
