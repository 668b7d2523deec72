package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.following.model.FollowerItemList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowerRelationState
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12

// 粉丝列表刷新结果映射：去重、设置 requestId，转换为列表项与分页信息
class FollowerListRefreshMapper<T, R>(val state: FollowerRelationState, val relationHolder: FollowerRelationHolder, val addStatusItems: Boolean) : ResultMapper4 {
    override fun apply(result: Any?): Any? {
        val fanList = result as FollowerItemList
        val logger4 = ImLogger.instance.getLogger(LogChannel.RELATION_LISTS)
        val appendResult = StringBuilderUtils.newBuilder()
            .append("refresh list - logId ")
            .append(fanList.extra?.logid)
            .append(", isSelf ")
            .append(state.isSelf)
            .append(", itemCount ")
            .append(fanList.items?.size ?: 0)
            .append(", hasMore ")
            .append(fanList.hasMore)
            .append(", offset ")
            .append(fanList.offset)
            .append(", recommendHasMore ")
            .append(fanList.recommendHasMore)
        logger4.i2("FollowerRelationVM", StringBuilderUtils.toText(appendResult))

        // 开关开启且网络已连接时不投递该操作
        var connected = false
        if (ExperimentFlags11.enabled()) {
            relationHolder.context
            try {
                connected = NetworkMonitor.instance.isConnected
            } catch (ignored: Exception) {
            }
        }
        if (!connected) {
            relationHolder.postAction(AwS574S0100000_12(fanList, 828))
        }

        val contentType = ContentType4.STORY
        val entryType = InboxEntryType.FOLLOW_LIST
        val reportItems = fanList.items
        ListReporter.instance.report(contentType, entryType, reportItems, AFwS236S0000000_12.`get$arr$`(721))

        val aliasPermissions = fanList.aliasPermissions
        val aliasPermissionMap: Map<String, Int> = if (aliasPermissions != null) {
            MapUtils4.mapCapacity(CollectionUtils2.sizeOrDefault(aliasPermissions, 10)).let {
                val capacity = if (it < 16) 16 else it
                LinkedHashMap<String, Int>(capacity).apply {
                    for (data in aliasPermissions) {
                        val userId = data.userId ?: ""
                        val permType = data.aliasPermissionType ?: 0
                        Pair(userId, permType).also { put(it.first, it.second) }
                    }
                }
            }
        } else {
            MapUtils5.emptyMap()
        }

        // 按 uid 去重
        val items = fanList.items
        val seenIds = HashSet<String>()
        val dedupItems = ArrayList<User>()
        for (user in items) {
            if (seenIds.add(user.uid)) {
                dedupItems.add(user)
            }
        }

        val mappedList = ArrayList<UserListItem>(CollectionUtils2.sizeOrDefault(dedupItems, 10))
        for (item in dedupItems) {
            item.setRequestId(fanList.extra.logid)
            val userItem = if (AliasPermissionFlag.isEnabled()) {
                val aliasPerms = fanList.aliasPermissions
                if (aliasPerms != null && !aliasPerms.isEmpty()) {
                    ImLogger.instance.getLogger(LogChannel.RELATION_LISTS).d2("FollowerRelationVM", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("refresh - alias permission map size: ").append(fanList.aliasPermissions.size)))
                    val permissionType = AuthTypeFromCode.fromCode(aliasPermissionMap[item.uid] ?: 0)
                    UserListItem(1, item, null, permissionType)
                } else {
                    UserListItem(1, item, null, AliasPermissionType.FOLLOWER)
                }
            } else {
                UserListItem(1, item, null, AliasPermissionType.FOLLOWER)
            }
            mappedList.add(userItem)
        }

        val finalMapped = ArrayList<DiffItem2>(mappedList)
        if (this.addStatusItems) {
            val isSelf = state.isSelf
            val ownerUid = state.followerListOwner?.uid ?: ""
            val ownerName = state.followerListOwner?.uniqueId ?: state.followerListOwner?.nickname ?: ""
            val fansCount = state.followerListOwner?.followerCount ?: 0
            ListProtector.add(finalMapped, 0, RelationStatusItem(isSelf, 26, fansCount, 0, ownerUid, ownerName, 0))

            val isSelf1 = state.isSelf
            val ownerUid1 = state.followerListOwner?.uid ?: ""
            val ownerName1 = state.followerListOwner?.uniqueId ?: state.followerListOwner?.nickname ?: ""
            val fansCount1 = state.followerListOwner?.followerCount ?: 0
            finalMapped.add(RelationStatusItem(isSelf1, 25, fansCount1, 0, ownerUid1, ownerName1, 0))
        }

        val hasMore = fanList.hasMore
        val offset = fanList.offset
        val minTime = fanList.minTime
        val recommendHasMore = fanList.recommendHasMore
        val pagePos = if (!relationHolder.atTop()) {
            1 + relationHolder.resolveState(this.state).page
        } else 1
        val itemCount2 = fanList.items?.size ?: 0
        return Pair(finalMapped, ListPayload(hasMore, offset, minTime, recommendHasMore, pagePos, itemCount2, false))
    }
}
