/*
 * Carries the parameters of one invite-list request and lets a cached result be matched against a
 * later request. getKey exposes the preload config as the cache key, and matches decides whether
 * two requests count as the same one.
 */
package app.ui

data class CoHostInviteListRequestParam(
    val rivalsType: Int = 1,
    val roomId: Long,
    val scene: Int,
    val tzName: String?,
    val tzOffset: Int,
    val topLivingFriendId: Long,
    val isOfficialChannel: Boolean,
    val topLivingSuggestUid: Long,
    val topViewerSuggestedUid: Long,
    val panelStyleVersion: Long,
    val clientLogId: String,
    val entrance: Int,
    val invitingIds: String,
    val simulatorDimensions: String? = "",
    val rivalSection: Int,
    val offliveInvitationUids: String,
    val preloadConfig: CoHostPreloadConfig?
) : CacheEntryMatcher {

    /**
     * Returns null when no preload config was supplied, so such a request has no key.
     */
    override fun getKey(): CoHostPreloadConfig? = preloadConfig

    override fun matches(other: CoHostInviteListRequestParam): Boolean {
        CoHostInviteListRequestParam::class.java.declaredFields
        // Only these seven fields are compared. Requests that differ in tzName, clientLogId,
        // topViewerSuggestedUid, panelStyleVersion, entrance or offliveInvitationUids still match.
        return roomId == other.roomId &&
            topLivingFriendId == other.topLivingFriendId &&
            isOfficialChannel == other.isOfficialChannel &&
            topLivingSuggestUid == other.topLivingSuggestUid &&
            scene == other.scene &&
            invitingIds == other.invitingIds &&
            rivalSection == other.rivalSection
    }
}
