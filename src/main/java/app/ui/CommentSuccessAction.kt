/*
 * Runs once a comment page request succeeds, applying the page to CommentPageState. It first
 * handles the extra list, ability loading, the permission banner and translation processing, then
 * caps and extends the loaded comment id set. It then hands the page either to a waiting paging
 * continuation or straight to the main list, depending on whether the sort type still matches the
 * context source.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CommentSuccessAction(val viewModel: CommentPageState, val isRefresh: Boolean, val commentItemList: List<DiffItem>, val commentList: CommentItemList, val continuation: Continuation<ApiResult<CommentRequestParams>>?, val it: CommentRequestParams) : () -> Unit {

    override fun invoke() {
        // With the keep setting off, extra-list entries are cleared on each success, except on
        // graphic_detail or a friends simple detail.
        if (!ExtraListKeepSetting.isEnabled()) {
            val isLegacySimpleDetail = viewModel.contextSource?.commonModel?.isFriendsSimpleDetail ?: false
            if (fromPage(viewModel.contextSource) != "graphic_detail" && !isLegacySimpleDetail) {
                if ((viewModel.extraList()?.itemCount() ?: 0) > 0) {
                    viewModel.extraList()?.clear(null)
                }
            }
        }
        // Only a refresh in default sort asks the ability found for the host fragment to load
        // more.
        if (isRefresh && viewModel.sortType == SortType2.DEFAULT_SORT) {
            viewModel.abilityScope?.let {
                val fragment = viewModel.host.fragmentRef?.get()
                AbilityProvider2.findAbility(fragment, it)?.onLoadMore()
            }
        }
        //评论权限banner
        if (isRefresh) {
            // The banner path needs a viewer who is not the author, a nonzero comment count and a
            // positive needPermissionBanner; the event is logged even when the compliance switch
            // is off.
            viewModel.aweme?.let { aweme ->
                if (!(ServiceLocator14.accountUserService() as AccountService).isCurrentUser(getAuthorUid(aweme))) {
                    val statistics = aweme.statistics
                    if (statistics != null && statistics.commentCount != 0L && CommentPermissionUtils.needPermissionBanner(aweme)) {
                        EventLogger13.onEvent("show_request_permission_post_counts_banner", CommentCountVisibility.eventParams.map)
                        if (ComplianceServiceProvider.complianceService().enableCommentPermissionBanner()) {
                            if (viewModel.sortType == SortType2.DEFAULT_SORT) {
                                viewModel.abilityScope?.let {
                                    val fragment = viewModel.host.fragmentRef?.get()
                                    AbilityProvider2.findAbility(fragment, it)?.showLoading()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Items are processed inline, while the graphic_detail sync is deferred through the UI
        // handler.
        if (TranslationGate.isEnabled()) {
            viewModel.processItems(commentItemList, null)
            if (fromPage(viewModel.contextSource) == "graphic_detail") {
                ViewUtils2.post(viewModel.uiHandler) {
                    viewModel.syncGraphicDetailItems(commentItemList)
                }
            }
        }
        // Keep at most 100 loaded comment ids, dropping the oldest first
        val diff = viewModel.loadedCids.size + commentItemList.size - 100
        if (diff > 0) {
            for (i in 0 until diff) {
                // A diff larger than the stored count just empties the collection; later
                // iterations do nothing.
                if (viewModel.loadedCids.size > 0) viewModel.loadedCids.firstOrNull()?.let {
                    viewModel.loadedCids.remove(it)
                }
            }
        }
        StringBuilderUtils.finish(StringBuilderUtils.newStringBuilder().append("onSuccess: items.size = ")
                .append(commentList.items?.size).append(" sortType = ").append(viewModel.sortType)
                .append(" contextSource?.currSortType = ").append(viewModel.contextSource?.currSortType)
                .append("  isrefresh = ").append(isRefresh))
        // Non-comment items and comments without a cid are skipped by mapNotNull.
        viewModel.loadedCids.addAll(commentItemList.mapNotNull { (it as? CommentItemData)?.comment?.cid })
        // The continuation is resumed only while the request's sort type matches the context
        // source's current one; returning keeps the main list untouched on that path.
        if (viewModel.sortType == viewModel.contextSource?.currSortType && continuation != null) {
            val cursor = commentList.cursor
            val items = commentList.items
            if (commentList.hasMore && items != null && items.isNotEmpty()) {
                // The next key reuses the page cursor and the count of the property named it; null
                // or empty items end paging even when hasMore is true.
                continuation.resume(ApiResult.page(nextKey = CommentRequestParams(cursor, it.count), items = commentItemList))
            } else {
                viewModel.resumeLoad(continuation, ApiResult.lastPage(commentItemList))
            }
            return
        }
        // Without a load-more state, or on any append, the list is refreshed or appended and
        // onLoadFinished is told which.
        if (viewModel.loadMoreState == null || !isRefresh) {
            if (isRefresh) {
                viewModel.mainList()?.refresh(commentItemList, null)
            } else {
                viewModel.mainList()?.append(commentItemList, null)
            }
            viewModel.onLoadFinished(isRefresh)
            return
        }
        // A refresh with a load-more state replaces the items and sets hasMore by the same
        // empty-page rule, without calling onLoadFinished.
        viewModel.mainList()?.setItems(commentItemList, null)
        viewModel.loadMoreState?.let {
            val items = commentList.items
            it.setHasMore(commentList.hasMore && items != null && items.isNotEmpty())
        }
    }
}
