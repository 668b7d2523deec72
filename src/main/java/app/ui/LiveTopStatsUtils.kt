/*
 * Builds string-valued tracking maps that count selected contacts, one by tab type and one by
 * relation and source kind. Each method walks the list once and emits every count as a string,
 * zeros included.
 */
package app.ui

import app.ui.UserTypeResolver.resolveFollowType
import app.ui.UserTypeResolver.resolveSourceKind

object LiveTopStatsUtils {

    fun buildTopViewerCountParams(origin: List<SelectorContactItem>): Map<String, String?> {
        var topViewerCnt = 0
        var topGifterCnt = 0
        var topInteresterCnt = 0
        var topGuestCnt = 0

        origin.forEach { contact ->
            when (contact.extras["tab_type"].toString()) {
                TabType.TIME.value -> topViewerCnt++
                TabType.GIFT.value -> topGifterCnt++
                TabType.SMB.value -> topInteresterCnt++
                TabType.TOP_GUEST.value -> topGuestCnt++
            }
        }

        // All four keys are always present; for example, two TIME contacts give "2" for topviewer
        // and "0" for the others.
        return mapOf(
            "live_topviewer_add_member_cnt" to topViewerCnt.toString(),
            "live_topgifter_add_member_cnt" to topGifterCnt.toString(),
            "live_top_interester_add_member_cnt" to topInteresterCnt.toString(),
            "live_topguest_add_member_cnt" to topGuestCnt.toString(),
        )
    }

    fun buildUserCountParams(origin: List<SelectorContactItem>): Map<String, String?> {
        // Every relation/source pair starts at zero; recommended items are not counted.
        val userCountMap = linkedMapOf<UserCountKey, Int>()
        RelationType.entries.forEach { relationType ->
            SourceKind.entries.forEach { sourceKind ->
                if (sourceKind != SourceKind.RECOMMEND) {
                    userCountMap[UserCountKey(relationType, sourceKind)] = 0
                }
            }
        }

        origin.forEach { contact ->
            val imUser = getContactUser(contact) ?: return@forEach
            val relationType = imUser.resolveFollowType()
            val sourceKind = contact.resolveSourceKind(false)
            val userCountKey = UserCountKey(relationType, sourceKind)
            // If resolution yields a pair not seeded above, such as a RECOMMEND source, the key is
            // created here with count 1.
            userCountMap[userCountKey] = (userCountMap[userCountKey] ?: 0) + 1
        }

        return userCountMap.entries.associate { (key, count) ->
            val pageKey = "${key.relationType.key}_${key.sourceKind.key}_user_cnt"
            pageKey to count.toString()
        }
    }
}
