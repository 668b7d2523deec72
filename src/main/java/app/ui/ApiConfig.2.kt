/*
 * Holds the mutable request settings for fetching recommended user cards, such as the card scene,
 * fetch and request limits, target user ids, source keys and a deduplication set. Being a data
 * class, it is copied to override single fields, as mergeConfig does when it sets maxRequestCount
 * to 1.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.api.PlaceUserInfo

data class ApiConfig(
    var mafScene: CardScene = CardScene.AFTER_PERMISSION_POP_UP,
    var maxRequestCount: Int = Int.MAX_VALUE,
    var fetchCount: Int = 30,
    var limitSize: Int = Int.MAX_VALUE,
    var authPlatforms: List<AuthChannelType> = emptyList(),
    var targetUserId: String? = null,
    var secTargetUserId: String? = null,
    var useStorageData: Boolean = true,
    val mafUserType: RecommendUserType? = null,
    var shareSourceKey: String? = null,
    var persistentSource: Boolean = false,
    var shareRelatedSourceKey: String? = null,
    val forceCleanSource: Boolean = true,
    var recMoreType: RecommendUserType = RecommendUserType.RECOMMEND_MORE,
    var suppressRefreshError: Boolean? = null,
    var newMafCount: Int = 0,
    var isAfterAuth: Boolean = false,
    var placeUserInfo: PlaceUserInfo? = null,
    var inboxPageTag: Int? = -1,
    var customNonDuplicateSet: Set<String> = LinkedHashSet(),
    var supportRefreshOnly: Boolean = false,
)
