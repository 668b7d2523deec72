/*
 * Converts a refresh response of the following list into a pair of display items and a
 * ListPayload. The page is logged, stored with isRefresh set, and sent to the story tracker.
 * existingUids is cleared and then refilled with this page's distinct uids, so later load-more
 * pages skip only users shown since this refresh. For another user's cut-off list, a type 28
 * status item is placed first, and when there are no more pages a type 27 item is placed last.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowingItemList
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState

/**
 * 刷新链路的 mapper：打日志、更新状态、上报，清空 existingUids，
 * 再把 [FollowingItemList] 转换为 (列表项, [ListPayload])。
 */
class FollowingRefreshMapper<T, R>(
    val listRef: FollowingListRef,
    val relationState: FollowingRelationState,
) : MapFunction<T, R> {

    /**
     * Like the load-more mapper, this relies on T being a FollowingItemList and R accepting a
     * Pair<MutableList<Any>, ListPayload>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        val list = t as FollowingItemList

        ImLogger.shared.get(LogModule.RELATION_LISTS).i(
            "FOLLOWING_LIST_VM",
            "refresh list - logId ${list.extra?.logid}, isSelf ${relationState.isSelf}, " +
                "itemCount ${list.items?.size ?: 0}, hasMore ${list.hasMore}, offset ${list.offset}, " +
                "recommendHasMore ${list.recommendHasMore}, showCutOff = ${list.showCutOff}",
        )

        (listRef as FollowingListViewModel).setState { copy(isRefresh = true, latestResponse = list) }
        // Here the extras are applied after latestResponse and isRefresh are already set.
        FollowingListConfig.applyListExtras(listRef, list)
        (listRef as FollowingListViewModel).setState { copy(hasMore = list.hasMore) }
        (listRef as FollowingListViewModel).removeReadUnreadIds(list)
        StoryTracker.tracker.track(
            SkylightTypeStory.STORY,
            RecScene.FOLLOW_LIST,
            list.items,
        ) { }

        // uid -> 别名权限类型
        val aliasPermissionMap = list.aliasPermissions?.associate {
            (it.userId ?: "") to (it.aliasPermissionType ?: 0)
        } ?: emptyMap()

        val originalUserItems = list.items

        val rawUids = originalUserItems.map { it.uid }
        // This log reads existingUids before the clear below, so it reports the size left from
        // earlier pages.
        ImLogger.shared.get(LogModule.RELATION_LISTS).w(
            "FOLLOWING_LIST_VM",
            "[FDUP] refresh transform: rawSize=${originalUserItems.size}, " +
                "rawUids=$rawUids, existingUidsBefore=${(listRef as FollowingListViewModel).existingUids.size}, " +
                "logId=${list.extra?.logid}, " +
                "thread=${Thread.currentThread().name}",
        )

        (listRef as FollowingListViewModel).existingUids.clear() // when reqRefreshList

        // 消除本页内重复的 uid
        val distinctUsers = originalUserItems.distinctBy { it.uid }
        // The count is items dropped by distinctBy, so [a, a, b] gives 1, with dupUids {a} logged.
        val dupCount = originalUserItems.size - distinctUsers.size
        if (dupCount > 0) {
            val dupUids = originalUserItems.groupBy { it.uid }.filter { it.value.size > 1 }.keys
            ImLogger.shared.get(LogModule.RELATION_LISTS).w(
                "FOLLOWING_LIST_VM",
                "[FDUP] refresh intra-page dups: count=$dupCount, dupUids=$dupUids, logId=${list.extra?.logid}",
            )
        }

        // The map runs in page order, so existingUids ends up holding exactly the uids that become
        // items here.
        val finalList: MutableList<Any> = ArrayList(
            distinctUsers.map { user ->
                user.setRequestId(list.extra?.logid)
                (listRef as FollowingListViewModel).existingUids.add(user.uid)
                UserListItem(
                    user = user,
                    requestId = user.requestId,
                    permissionMark = if (AliasPermissionExperiment.isEnabled()) {
                        // An empty or missing permission list gives every user FOLLOWER without
                        // reading the map.
                        if (list.aliasPermissions.isNullOrEmpty()) {
                            AliasPermissionType.FOLLOWER
                        } else {
                            ImLogger.shared.get(LogModule.RELATION_LISTS).d(
                                "FOLLOWING_LIST_VM",
                                "refresh - alias permission map size: ${list.aliasPermissions.size}",
                            )
                            // A uid absent from the map resolves through code 0.
                            AliasPermissionType.fromCode(aliasPermissionMap[user.uid] ?: 0)
                        }
                    } else {
                        AliasPermissionType.FOLLOWER
                    },
                )
            },
        )

        // Unlike load-more, this branch does not require hasMore to be false; that check is
        // applied only to the trailing item.
        if (!relationState.isSelf && list.showCutOff) {
            (listRef as FollowingListViewModel).currentListSize += finalList.size
            ImLogger.shared.get(LogModule.RELATION_LISTS).d(
                "FOLLOWING_LIST_VM",
                "following refresh list, curOff = true, followingUserList.size is ${finalList.size}," +
                    " currentListSize is ${(listRef as FollowingListViewModel).currentListSize}",
            )
            // Inserting at index 0 puts the type 28 item ahead of all users, with currentListSize
            // fixed at 0.
            finalList.add(
                0,
                RelationStatusItem(
                    isSelf = relationState.isSelf,
                    type = 28,
                    uid = relationState.followingListOwner?.uid ?: "",
                    uniqueId = relationState.followingListOwner?.uniqueId
                        ?: relationState.followingListOwner?.nickname ?: "",
                    followerCount = relationState.followingListOwner?.followerCount
                        ?: 0,
                    currentListSize = 0,
                ),
            )

            // The type 27 item is added only when the refresh page is also the last page, and it
            // carries currentListSize after this page's users were added.
            if (list.hasMore.not()) {
                finalList.add(
                    RelationStatusItem(
                        isSelf = false,
                        type = 27,
                        uid = relationState.followingListOwner?.uid ?: "",
                        uniqueId = relationState.followingListOwner?.uniqueId
                            ?: relationState.followingListOwner?.nickname ?: "",
                        followerCount = relationState.followingListOwner?.followingCount
                            ?: 0,
                        currentListSize = (listRef as FollowingListViewModel).currentListSize,
                    ),
                )
            }
        }

        return Pair(
            finalList,
            ListPayload(
                hasMore = list.hasMore,
                offset = list.offset,
                minTime = list.minTime,
                recommendHasMore = list.recommendHasMore,
                nextOffset = if ((listRef as FollowingListViewModel).isFirstPageLoaded.not()) {
                    // Uses the same nextOffset rule as load-more: the stored payload's nextOffset
                    // plus one before the first page is marked loaded, otherwise 1.
                    relationState.payload.nextOffset + 1
                } else {
                    1
                },
                itemCount = list.items?.size ?: 0,
                isHasMore = false,
            ),
        ) as R
    }
}
