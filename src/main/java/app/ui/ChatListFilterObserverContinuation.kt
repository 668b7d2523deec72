/*
 * Diffs newly fetched IM users against the copies cached in ChatListUserUpdater, logs a change
 * summary, refreshes the cache and notifies pending listeners. It works in one pass: snapshot the
 * old users for filteredUids, fetch new ones, count new, avatar and other property changes, and
 * log an im_user_fetching_data event. It then writes each fetched user that has a uid into
 * updater.users. The updater's users, skippedUids, pendingUids and pendingUpdates are shared state
 * changed here. Listeners are dispatched only when pendingContacts maps some fetched uid to
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * Compares freshly fetched users with the cached ones, reports the changes and notifies the
 * listeners about the items that depend on the updated users.
 */
suspend fun observeDataChangeAfterFilter(
    updater: ChatListUserUpdater,
    items: Set<ChatListDataWrapper<*>>,
    context: ChatPageContext,
    filteredUids: Set<String>,
    pendingContacts: Map<String, Set<SerializableMarker>>,
) {
    // The trace begun here is ended on both exits, the early return and the normal end, so the
    // sections stay balanced.
    TraceSection.begin("ChatListIMUserUpdater@737c.observeDataChangeAfterFilter\$2")
    // Collects the markers from pendingContacts for every fetched uid; duplicates are kept if two
    // users map to the same marker.
    val deletedUids = ArrayList<SerializableMarker>()

    // 使用 Map 查找新旧数据
    val oldUsersMap = LinkedHashMap<String, IMUser>()
    // This snapshot must be taken before the cache is overwritten further down, or every
    // comparison would see the new values.
    for ((uid, markerBox) in updater.users) {
        if (filteredUids.contains(uid)) {
            oldUsersMap[uid] = markerBox
        }
    }

    val filteredUsers = updater.fetchUsersWithBots(
        items,
        BatchQueryIMUserCoroutine(null),
    )

    // IM 用户详情更新变化监控埋点
    var newUserCount = 0                          // 全新用户（旧数据中不存在）
    var avatarOnlyChangedCount = 0              // 头像变化的用户
    var otherPropertyChangedCount = 0            // 其他属性变化的用户（不包括仅头像变化）
    val changedUserPropertiesMap = linkedMapOf<String, Int>()  // 变化的用户属性 -> 用户数量
    filteredUsers.forEach { newUser ->
        val uid = newUser.uid.orEmpty()
        val oldUser = oldUsersMap[uid]

        // A user with no cached copy counts as new and gets no property diff.
        if (oldUser == null) {
            // 全新用户：旧数据中不存在
            newUserCount++
        } else {
            // 检查头像变化（单独统计）
            val avatarChanged = oldUser.displayAvatar != newUser.displayAvatar
            // Counted whenever displayAvatar differs, independently of the other checks. A user
            // whose avatar and signature both change is counted here and also in
            // otherPropertyChangedCount.
            if (avatarChanged) {
                avatarOnlyChangedCount++
            }

            // 检查所有其他属性变化
            val changedProperties = linkedSetOf<String>()

            // 基础属性变化
            if (oldUser.signature != newUser.signature) {
                changedProperties.add("_signature")
            }
            if (oldUser.followStatus != newUser.followStatus) {
                changedProperties.add("_followStatus")
            }
            if (oldUser.isBlock != newUser.isBlock) {
                changedProperties.add("_isBlock")
            }
            if (oldUser.isBlocked != newUser.isBlocked) {
                changedProperties.add("_isBlocked")
            }
            if (oldUser.remarkName != newUser.remarkName) {
                changedProperties.add("_remarkName")
            }
            if (oldUser.followerStatus != newUser.followerStatus) {
                changedProperties.add("_followerStatus")
            }

            // 名称属性变化
            val oldAlias = UserNicknameResolver.resolve(oldUser)
            val newAlias = UserNicknameResolver.resolve(newUser)
            if (oldAlias != newAlias) {
                changedProperties.add("_alias")
            }
            if (oldUser.nickName != newUser.nickName) {
                changedProperties.add("_nickName")
            }
            if (oldUser.displayName != newUser.displayName) {
                changedProperties.add("_displayName")
            }

            if (oldUser.customVerify != newUser.customVerify) {
                changedProperties.add("_customVerify")
            }
            if (oldUser.enterpriseVerifyReason != newUser.enterpriseVerifyReason) {
                changedProperties.add("_enterpriseVerifyReason")
            }
            // Tag comparisons only run when the current inbox is not PERSONAL_INBOX.
            val isBusinessInbox = InboxSettings.instance.currentInbox() != InboxMode.PERSONAL_INBOX
            if (isBusinessInbox) {
                // 仅在旧数据有标签时比较
                val oldUserTags = oldUser.imUserBizInfo?.userB2CAccountInfo?.userTags
                // Old tags of null skip the check, so a change from null tags to some tags is not
                // reported.
                if (oldUserTags != null && oldUserTags != newUser.imUserBizInfo?.userB2CAccountInfo?.userTags) {
                    changedProperties.add("_userTags")
                }
                val oldFansTags = oldUser.imUserBizInfo?.userB2CAccountInfo?.fansTags
                if (oldFansTags != null && oldFansTags != newUser.imUserBizInfo?.userB2CAccountInfo?.fansTags) {
                    changedProperties.add("_fansTags")
                }
            }

            // 创作者身份变化
            if (
                IIMBusinessChatService.DEFAULT
                    .get()
                    .getCreatorService()
                    .getCreatorType(oldUser) !=
                IIMBusinessChatService.DEFAULT
                    .get()
                    .getCreatorService()
                    .getCreatorType(newUser)
            ) {
                // Creator type is taken from the business chat service for both copies, and the
                // two results are compared.
                changedProperties.add("_isCreatorUser")
            }

            // 记录有属性变化的用户（不包括仅头像变化）
            if (changedProperties.isNotEmpty()) {
                // Counts each user once, however many properties changed, while the map tallies
                // per property. For example, two users with signature changes, one of them also
                // with an alias change, give otherPropertyChangedCount 2 and a map of
                // _signature:2;_alias:1.
                otherPropertyChangedCount++
                changedProperties.forEach { property ->
                    changedUserPropertiesMap[property] = (changedUserPropertiesMap[property] ?: 0) + 1
                }
            }
        }
    }

    // 上报 IM 用户详情更新变化统计
    val params = mapOf(
        "page_key" to (context as? ConversationPageKey)?.filterTab?.mobValue,
        "new_user_count" to newUserCount.toString(),
        "avatar_only_changed_count" to avatarOnlyChangedCount.toString(),
        "other_property_changed_count" to otherPropertyChangedCount.toString(),
        "total_fetched_count" to filteredUsers.size.toString(),
        "inbox_mode" to InboxSettings.instance.currentInbox().mobValue,
        "changed_user_properties_map" to changedUserPropertiesMap.entries.joinToString(";") {
            "${it.key}:${it.value}"
        },
    )
    // ensureReady is called before the event is logged; keep that order. page_key is null when the
    // context is not a ConversationPageKey.
    EventReportEnv.instance.ensureReady()
    EventLogger.onEvent("im_user_fetching_data", params)

    // 将用户添加到用户缓存
    filteredUsers.forEach { contact ->
        contact.uid?.let { uid ->
            updater.users[uid] = contact
            // 收集与这个用户相关的待刷新项
            val uids = pendingContacts[uid]
            // Only fetched users that have a uid reach this point, because users without one are
            // neither cached nor collected.
            if (uids != null) {
                deletedUids.addAll(uids)
            }
        }
    }

    // 记录所有已查询好的用户ID
    updater.skippedUids.addAll(filteredUids)
    // 将已有数据的用户移除pending队列
    updater.pendingUids.removeAll(filteredUids)

    // With no matching pending items, no listener is notified, but the cache and uid sets above
    // are already updated.
    if (deletedUids.isEmpty()) {
        TraceSection.end("ChatListIMUserUpdater@737c.observeDataChangeAfterFilter\$2")
        return
    }

    // 触发会话item刷新
    updater.pendingUpdates.forEach { listener ->
        listener.dispatch(context, deletedUids, updater.getUpdateSource(), updater.sourceTag)
    }
    // Each listener receives the same marker list, update source and sourceTag.
    TraceSection.end("ChatListIMUserUpdater@737c.observeDataChangeAfterFilter\$2")
}
