package app.ui

/**
 * Group search result data class
 */
data class GroupSearchResult(
    val conversationId: String,
    val groupName: String,
    val memberCount: Int,
    val accessCriteriaResId: Int,
    val avatarUrl: String,
    val ownerId: String,
    val isPublicGroup: Boolean,
    val isOwner: Boolean,
    val groupType: String,
    val chatType: String,
    val groupOwnerAccountType: String
)
