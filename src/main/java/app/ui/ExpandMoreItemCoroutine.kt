/*
 * Loads more replies for one "view more" button. It marks the button as loading and fetches on the
 * IO dispatcher. It then puts new replies after those already expanded and replaces the button
 * with the revealed replies plus a refreshed button. Afterwards it may send the new total to the
 * sync view model and records the expansion in RepostInteractManager. The button is looked up by
 * repostId both before and after the suspending request.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.upvote.detail.replypanel.pojo.RepostReplyListResponse
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel

/**
 * 展开更多回复
 */
suspend fun expandMoreItem(
    moreItem: RepostViewMoreItem,
    closePanelIndex: Int,
    expandSize: Int,
    viewModel: RepostInteractListViewModel,
    repostReplyExpandList: List<RepostReplyStruct>
) {
    // 取 expandSize 和剩余条数的较小值
    val count = (moreItem.totalReplyCount - closePanelIndex).coerceAtMost(expandSize.toLong())
    
    // targetIndex becomes the first RepostViewMoreItem in closePanel with the same repostId; it
    // stays -1 if there is none or the panel is null.
    var targetIndex = -1
    val closePanel = (viewModel.state as RepostInteractState).listState.closePanel
    closePanel?.forEachIndexed { index, repostListItem ->
        if (targetIndex < 0 && repostListItem is RepostViewMoreItem && repostListItem.repostId == moreItem.repostId) {
            targetIndex = index
        }
    }

    // Returns before any request unless the button was found at a positive index.
    if (targetIndex <= 0) {
        return
    }
    
    // 更新按钮状态为加载中
    viewModel.listSetItemAt(targetIndex, moreItem.copy(buttonStatus = 4))

    // 调用接口加载更多回复
    val response: RepostReplyListResponse? = withDispatcher(CoroutineDispatchers.ioDispatcher) {
        // Asks for count replies; e.g. total 10, closePanelIndex 3, expandSize 5 gives min(10 - 3,
        // 5) = 5.
        LoadRepliesFunction(moreItem, count.toInt(), viewModel)
    }

    // 重新获取最新的 targetIndex（防止列表变化）
    targetIndex = -1
    viewModel.state.listState.closePanel?.forEachIndexed { index, repostListItem ->
        if (targetIndex < 0 && repostListItem is RepostViewMoreItem && repostListItem.repostId == moreItem.repostId) {
            targetIndex = index
        }
    }
    
    // On failure the item passed in, with its earlier button status, replaces the loading copy.
    if (response == null) {
        // 请求失败，恢复按钮状态
        viewModel.listSetItemAt(targetIndex, moreItem)
        return
    }

    // 处理返回数据，过滤掉已展开过的回复
    val repostReplyList = response.replies?.let { replies ->
        replies.filter { repostReply ->
            repostReplyExpandList.none { item ->
                item.replyId == repostReply.replyId
            }
        }
    } ?: emptyList()
    
    // Replies already expanded come first and new ones follow, with replyIds already present
    // filtered out so none is shown twice.
    val totalRepostReplyList = repostReplyExpandList + repostReplyList
    val startIndex = closePanelIndex
    val endIndex = (startIndex + expandSize).coerceAtMost(totalRepostReplyList.size)
    // closePanelIndex must not exceed the combined size or subList throws; e.g. 3 expanded plus 5
    // new gives size 8, endIndex min(3 + 5, 8) = 8, showing items 3 to 7.
    val subList = totalRepostReplyList.subList(startIndex, endIndex)

    // 构建展开的回复列表
    val expandRepostList = subList.map { 
        RepostReplyItem(
            attachedRepost = moreItem.attachedRepost,
            repostReply = it
        ) 
    }

    // 计算总回复数
    val totalReplyCount = if (!response.hasMore) {
        // With no more pages, the combined size becomes the total.
        totalRepostReplyList.size.toLong()
    } else {
        // Otherwise the server total is raised to at least the combined size, e.g. 10 against 8
        // stays 10; a null total falls back to endIndex.
        response.total.let { total ->
            total?.toLong()?.coerceAtLeast(totalRepostReplyList.size.toLong())
        } ?: run {
            endIndex.toLong()
        }
    }
    
    // 根据是否还有更多回复决定按钮状态
    val (buttonStatus, expandingReplyCount) = if (response.hasMore && totalReplyCount != endIndex.toLong()) {
        // Status 1 when more remain beyond endIndex (10 != 8 above), 3 when endIndex equals the
        // default server expand count, else 2.
        1 to endIndex
    } else if (endIndex == moreItem.defaultServerExpandCount) {
        3 to endIndex
    } else {
        2 to endIndex
    }
    
    // The total is sent only for a non-empty userId that FriendsV3Utils reports as not followed,
    // and only when the aweme id is present.
    if (StringUtils.isNotEmpty(viewModel.userId) && !FriendsV3Utils.isFollowingUser(viewModel.userId)) {
        viewModel.repostSyncViewModel?.let { syncVm ->
            val awemeId = viewModel.aweme?.aid ?: return@let
            syncVm.setState { RepostEventInvoker(awemeId, moreItem.repostId, totalReplyCount) }
        }
    }
    
    // hasMore turns false when the server total equals endIndex; a null total keeps
    // response.hasMore.
    val hasMore = response.hasMore && (response.total?.let { total -> 
        endIndex != total.toInt() 
    } != false)

    // 构建更新后的更多回复 item
    val updatedMoreItem = RepostViewMoreItem(
        attachedRepost = moreItem.attachedRepost,
        repostId = moreItem.repostId,
        totalReplyCount = totalReplyCount,
        buttonStatus = buttonStatus,
        expandingCount = expandingReplyCount,
        totalCacheItems = totalRepostReplyList,
        defaultServerExpandCount = moreItem.defaultServerExpandCount,
        topIds = moreItem.topIds,
        cursor = response.nextCursor,
        hasMore = hasMore
    )

    // 更新列表
    val updatedList = arrayListOf<DiffItem2>()
    updatedList.addAll(expandRepostList)
    // Status 3 leaves the button out, so only the replies are inserted.
    if (updatedMoreItem.buttonStatus != 3) {
        updatedList.add(updatedMoreItem)
    }
    
    // 更新数据源
    (viewModel.itemsData.value as AssListController?)?.addListItems(
        RepostToRepostReplyMapper.mapItems(expandRepostList) { item -> item.repostReply })
    viewModel.listSetItemsAt(targetIndex, 1, updatedList)

    // 保存展开的回复到管理器
    val interactManager = RepostInteractManager.instance
    val awemeId = viewModel.aweme?.aid
    // Stores endIndex, only the newly fetched replies, the total and the next cursor under the
    // aweme and repost ids.
    interactManager.saveExpandedReplies(awemeId, moreItem.repostId, endIndex, repostReplyList, totalReplyCount, response.nextCursor)

}
