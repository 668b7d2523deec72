/*
 * Converts one load-more page of the following list into a pair of display items and a
 * ListPayload. The page is logged, stored in the view model state and sent to the story tracker.
 * Users whose uid is already in the view model's existingUids are dropped, and each new uid is
 * added to that set, so the set spans every page loaded since the last refresh. When another
 * user's list is cut off and has no more pages, a trailing status item is appended.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowingItemList
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState

/**
 * 加载更多链路的 mapper：打日志、更新状态、上报，
 * 再把 [FollowingItemList] 转换为 (列表项, [ListPayload])。
 */
class FollowingLoadMoreMapper<T, R>(
    val listRef: FollowingListRef,
    val relationState: FollowingRelationState,
) : MapFunction<T, R> {

    /**
     * T must be a FollowingItemList at runtime and the caller must accept a Pair<MutableList<Any>,
     * ListPayload> as R, since both types are forced by unchecked casts.
     */
    @Suppress("UNCHECKED_CAST", "LabeledExpression")
    override fun apply(t: T): R {
        // Any other input type throws ClassCastException here, before any state is changed.
        val list = t as FollowingItemList

        // —— 日志打点 ——
        ImLogger.shared.get(LogModule.RELATION_LISTS).i(
            "FOLLOWING_LIST_VM",
            "load more list - logId ${list.extra?.logid}, isSelf ${relationState.isSelf}, " +
                "original result size ${(relationState.listItemState ?: emptyList()).size}, " +
                "itemCount ${list.items?.size ?: 0}, hasMore ${list.hasMore}, offset ${list.offset}, " +
                "recommendHasMore ${list.recommendHasMore}, showCutOff = ${list.showCutOff}",
        )

        // List extras are applied before the state updates below, so they see the page before
        // latestResponse is replaced.
        FollowingListConfig.applyListExtras(listRef, list)

        // —— 状态更新 ——
        (listRef as FollowingListViewModel).setState { copy(isRefresh = false, latestResponse = list) }
        (listRef as FollowingListViewModel).setState { copy(hasMore = list.hasMore) }
        (listRef as FollowingListViewModel).removeReadUnreadIds(list)

        // —— 埋点 ——
        StoryTracker.tracker.track(
            SkylightTypeStory.STORY,
            RecScene.FOLLOW_LIST,
            list.items,
        ) { }

        // uid -> 别名权限类型
        val aliasPermissionMap = list.aliasPermissions?.associate {
            (it.userId ?: "") to (it.aliasPermissionType ?: 0)
        } ?: emptyMap()

        // Elements are Any because user items and a status item share this list.
        val finalList: MutableList<Any> = mutableListOf()

        val originalUserItems = list.items

        // This log and the duplicate checks below only report; filtering happens in the loop
        // further down.
        val rawUids = originalUserItems.map { it.uid }
        ImLogger.shared.get(LogModule.RELATION_LISTS).w(
            "FOLLOWING_LIST_VM",
            "[FDUP] loadMore transform: rawSize=${originalUserItems.size}, " +
                "rawUids=$rawUids, existingUidsSize=${(listRef as FollowingListViewModel).existingUids.size}, " +
                "existingUids=${(listRef as FollowingListViewModel).existingUids}, logId=${list.extra?.logid}, " +
                "thread=${Thread.currentThread().name}",
        )
        // distinctBy keeps the first item for each uid in page order: uids [a, b, a, c] give [a,
        // b, c], and the intra-page count logged below is 4 - 3 = 1.
        val distinctUsers = originalUserItems.distinctBy { it.uid }
        if (distinctUsers.size != originalUserItems.size) {
            val dupUids =
                originalUserItems
                    .groupBy { it.uid }
                    .filter { it.value.size > 1 }
                    .keys
            ImLogger.shared.get(LogModule.RELATION_LISTS).w(
                "FOLLOWING_LIST_VM",
                "[FDUP] loadMore intra-page dups: count=${originalUserItems.size - distinctUsers.size}, " +
                    "dupUids=$dupUids, logId=${list.extra?.logid}",
            )
        }
        // Check overlap with existingUids
        val overlapUids = distinctUsers
            .filter { (listRef as FollowingListViewModel).existingUids.contains(it.uid) }
            .map { it.uid }
        // Overlap is measured against existingUids before the loop changes it: with existingUids
        // {b} and distinct [a, b, c], overlap is [b].
        if (overlapUids.isNotEmpty()) {
            ImLogger.shared.get(LogModule.RELATION_LISTS).w(
                "FOLLOWING_LIST_VM",
                "[FDUP] loadMore cross-page dups: count=${overlapUids.size}, " +
                    "dupUids=$overlapUids, existingUidsSize=${(listRef as FollowingListViewModel).existingUids.size}, " +
                    "logId=${list.extra?.logid}",
            )
        }

        // 已存在的 uid 跳过；新用户注入 requestId 与权限标记，并记入 existingUids
        loadMoreNewUsers@ for (user in distinctUsers) {
            // Continuing the example, b is skipped and a and c become items, leaving existingUids
            // as {b, a, c}.
            if ((listRef as FollowingListViewModel).existingUids.contains(user.uid)) {
                continue@loadMoreNewUsers
            }
            // The request id is set on the user first because the item below reads it back through
            // user.requestId.
            user.setRequestId(list.extra?.logid)
            (listRef as FollowingListViewModel).existingUids.add(user.uid)
            finalList.add(
                if (AliasPermissionExperiment.isEnabled()) {
                    // With the experiment on but no permissions in the response, every user falls
                    // back to FOLLOWER.
                    if (!list.aliasPermissions.isNullOrEmpty()) {
                        ImLogger.shared.get(LogModule.RELATION_LISTS).d(
                            "FOLLOWING_LIST_VM",
                            "loadMore - alias permission map size: ${list.aliasPermissions.size}",
                        )
                        // A uid absent from the permission map is looked up with code 0.
                        UserListItem(
                            user = user,
                            requestId = user.requestId,
                            permissionMark = AliasPermissionType.fromCode(aliasPermissionMap[user.uid] ?: 0),
                        )
                    } else {
                        UserListItem(user = user, requestId = user.requestId, permissionMark = AliasPermissionType.FOLLOWER)
                    }
                } else {
                    UserListItem(user = user, requestId = user.requestId, permissionMark = AliasPermissionType.FOLLOWER)
                },
            )
        }

        // currentListSize counts only the new user items, because it is raised before the status
        // item is appended: 20 before plus 5 new users gives 25.
        if (!relationState.isSelf && list.showCutOff && !list.hasMore) {
            (listRef as FollowingListViewModel).currentListSize += finalList.size
            ImLogger.shared.get(LogModule.RELATION_LISTS).d(
                "FOLLOWING_LIST_VM",
                "following load more list, curOff = true, followingUserList.size is ${finalList.size}," +
                    " currentListSize is ${(listRef as FollowingListViewModel).currentListSize}",
            )
            // The type 27 item goes last, after all user items, and carries the running
            // currentListSize.
            finalList.add(
                RelationStatusItem(
                    isSelf = relationState.isSelf,
                    type = 27,
                    uid = relationState.followingListOwner?.uid ?: "",
                    uniqueId = relationState.followingListOwner?.uniqueId
                        ?: relationState.followingListOwner?.nickname ?: "",
                    followerCount = relationState.followingListOwner?.followingCount ?: 0,
                    currentListSize = (listRef as FollowingListViewModel).currentListSize,
                ),
            )
        }

        val listPayload = ListPayload(
            hasMore = list.hasMore,
            offset = list.offset,
            minTime = list.minTime,
            recommendHasMore = list.recommendHasMore,
            nextOffset = if ((listRef as FollowingListViewModel).isFirstPageLoaded.not()) {
                // Before the first page is marked loaded, nextOffset advances one past the stored
                // payload's value; once it is marked loaded, it is 1.
                relationState.payload.nextOffset + 1
            } else {
                1
            },
            itemCount = list.items?.size ?: 0,
            isHasMore = false,
        )

        // The Pair is cast to R without a check, so a wrong R only fails where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return (finalList to listPayload) as R
    }
}
