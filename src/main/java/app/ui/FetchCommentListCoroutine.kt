/*
 * Suspends to get one page of comments, trying sources in a fixed order: a prefetched result on
 * the request params, a non-empty cached list, a remote deferred fetch, then the repository's
 * fetch operator. The first non-null source is returned and later ones are skipped. Each step
 * marks phases on both the current page load timer and the perf monitor's load info, with
 * dataSource 1 for cache and 2 for the remote deferred.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.commentlist.util.CommentPageLoadTimer
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.comment.model.isFriendsV3Feed
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.jvm.internal.Ref

/**
 * The opt-in covers Deferred.getCompleted on the prefetch path.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun fetchCommentListCoroutine(isFriends: Boolean, comment: CommentPageState, imprId: Ref.IntRef, userClktStr: String, str: String, idx: CommentRequestParams, listRef: Ref.ObjectRef<CommentEventParams>, countExtra: Boolean, opType: Int, extra: String, count: Int, needCheck: Boolean, showType: Ref.IntRef) : CommentItemList? {
    CommentPageLoadTimer.currentTimer?.let {
        it.markProcessEnd("duration_main_to_sub_switch")
        it.markProcessStart("duration_iothread_request_precess")
    }
    CommentPerfMonitorUtil.getLoadInfo(isFriends).let {
        it.markProcessEnd("duration_main_to_sub_switch")
        it.markProcessStart("duration_iothread_request_precess")
    }
    // Friends v3 feeds in the waterfall scene override the impression id, later read as the tab
    // argument of the operator fetch.
    val isFriendsV3 = isFriendsV3Feed(comment.contextSource)
    if (isFriendsV3 && NetMonitorFeedDebug.isWaterfallSceneEnabled()) {
        imprId.element = CommentEnterScene.FRIENDS_TAB_WATERFALL.value
    }
    // The cache is looked up before the prefetch check, so the lookup runs even when prefetched
    // data is returned.
    val cacheData = comment.getCachedCommentList(str, isFriendsV3, isFriends)
    // Data parsed ahead of time by the previous page request, if any
    val commentDeferred = idx.nextFetchTask
    val splitData = if (commentDeferred != null) {
        val isCompleted = commentDeferred.isCompleted
        // A finished task is read without suspending; otherwise this waits for the parse, and a
        // failed task throws from either branch.
        val data = if (isCompleted) commentDeferred.getCompleted() else commentDeferred.await()
        StringBuilderUtils.finish(StringBuilderUtils.newStringBuilder().append("CommentListAssemVM.fetchCommentList nextFetchTask = ")
                .append(commentDeferred).append(", isSplitDataParseCompleted = ").append(isCompleted))
        data
    } else {
        null
    }
    if (splitData != null) {
        return splitData
    }
    val cacheItems = cacheData?.items
    // A cache with null or empty items counts as a miss.
    if (cacheItems != null && cacheItems.isNotEmpty()) {
        CommentPageLoadTimer.currentTimer?.let {
            it.dataSource = 1
            it.markProcessStart("duration_sub_to_main_switch")
        }
        CommentPerfMonitorUtil.getLoadInfo(isFriends).let {
            it.dataSource = 1
            it.markProcessStart("duration_sub_to_main_switch")
        }
        return cacheData
    }
    val serverDeferred = comment.startRemoteFetch(listRef.element, isFriends, countExtra, idx)
    if (serverDeferred != null) {
        CommentPageLoadTimer.currentTimer?.let {
            it.markProcessEnd("duration_iothread_request_precess")
            it.markProcessStart("duration_ttnet_call")
        }
        CommentPerfMonitorUtil.getLoadInfo(isFriends).let {
            it.markProcessEnd("duration_iothread_request_precess")
            it.markProcessStart("duration_ttnet_call")
        }
        // getOrThrow rethrows a failed remote result instead of falling back; a null success value
        // falls through to the operator.
        val ret = serverDeferred.await().getOrThrow()
        if (ret != null) {
            CommentPageLoadTimer.currentTimer?.let {
                it.markProcessEnd("duration_ttnet_call")
                it.dataSource = 2
                it.markProcessStart("duration_sub_to_main_switch")
            }
            CommentPerfMonitorUtil.getLoadInfo(isFriends).let {
                it.markProcessEnd("duration_ttnet_call")
                it.dataSource = 2
                it.markProcessStart("duration_sub_to_main_switch")
            }
            return ret
        }
    }
    // The fallback returns the operator's result directly, setting no dataSource; missing
    // highlighted words become an empty list.
    val op = comment.repository.value.operator as CommentFetchOperator
    val awemeParam = comment.aweme
    val contextSrc = comment.contextSource
    val keyList = contextSrc?.listModel?.highlightedWord ?: ArrayList<String>()
    val tab = imprId.element
    val wrap = CommentLoadCallback(isFriends)
    // The extra flag is true only for friends v3 feeds with the friends feed param switch on.
    return op.fetchCommentList(str, idx.cursor, opType, extra, count, idx.count, awemeParam, userClktStr, keyList, idx.queryExtra, AwemeIdUtils.getGroupId(comment.aweme), tab, wrap, needCheck, showType.element, isFriendsV3 && NetMonitorFeedDebug.isFriendsFeedParamEnabled(), idx.requestSource)
}
