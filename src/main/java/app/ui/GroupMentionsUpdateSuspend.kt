package app.ui

suspend fun groupMentionsUpdateSuspend(groupMemberUtil: GroupMemberUtil, groupId: String) {
    // An unknown group gives no members, so every recent mention gets dropped.
    val memberUids = groupMemberUtil.membersByGroup[groupId]?.mapNotNull { it.uid } ?: emptyList()
    val recentMentions = groupMemberUtil.getRecentMentions(groupId)
    // Keep only the mentions of users who are still members of the group
    val validMentions = recentMentions.filter { memberUids.contains(it) }
    // An equal list means nothing was removed, so saving and notifying are skipped.
    if (validMentions == recentMentions) return
    groupMemberUtil.saveRecentMentions(groupId, validMentions)
    groupMemberUtil.listenersByGroup[groupId]?.forEach { it.onRecentMentionsChanged(groupId) }
}
