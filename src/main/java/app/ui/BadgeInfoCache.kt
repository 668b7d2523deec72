/*
 * Keeps one user's badge list in memory and hands it back only while that user is still current
 * and the list has not expired.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CmtUserBadgeInfoStruct

/**
 * Cache user badge info structs.
 */
object BadgeInfoCache {

    var cachedKey: String? = null

    var cachedBadgeList: List<CmtUserBadgeInfoStruct>? = null

    /**
     * 获取badge
     * 1. 用户变更时清空缓存
     * 2. badge未过期时返回badgeList
     */
    fun getValidBadgeList(): List<CmtUserBadgeInfoStruct>? {
        // On a user change it records the new id and drops the list, so the first call after a
        // switch returns null.
        if (currentUserId != cachedKey) {
            // debug text, built but not emitted
            "get${cachedBadgeList?.toJson()}"
            cachedKey = currentUserId
            cachedBadgeList = null
            return null
        } else {
            "get${cachedBadgeList?.toJson()}"

            //badge未过期
            val currentTime = System.currentTimeMillis() / 1000
            val endTime = cachedBadgeList?.firstElement()?.endTime
            // Only the endTime of firstElement() is checked, in seconds: with endTime 1000, now
            // 999 returns the list and now 1000 returns null.
            if (endTime != null && currentTime < endTime) return cachedBadgeList

            return null
        }
    }
}
