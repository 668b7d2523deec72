/*
 * Fills the group-owner cache for the current user from the local user record, unless an entry
 * already exists.
 */
package app.ui

suspend fun preloadAccountOwnerType() {
    val uid = getCurrentUserId()
    val hasCached = CommentGroupEntryFactory.groupOwnerCache[uid] != null
    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("preloadAccountOwnerType onCall, hitCache:").append(hasCached))
    if (hasCached) return
    val user = ContactServiceHolder.get().userRepo().fetchLocalUser(uid, null)
    // With no user or no tags the function returns early, leaving the cache empty so a later call
    // retries.
    val tags = user?.imUserBizInfo?.userB2CAccountInfo?.userTags ?: return
    CommentGroupEntryFactory.groupOwnerCache[uid] = tags
}
