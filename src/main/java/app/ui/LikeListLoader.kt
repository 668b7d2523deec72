/*
 * Bridges the like list's paging source to its fragment. Both load-more and refresh delegate the
 * request to the fragment, and neither does anything while the fragment's view is invalid.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.likelist.ui.LikeListFragment

class LikeListLoader(
    private val fragment: LikeListFragment,
    config: ListConfig3
) : BasePageSource<List<CommentItemWrapper>?>(config) {

    override fun onLoadMore(
        callback: Continuation<PageResult<List<CommentItemWrapper>?>?>,
        commentList: List<CommentItemWrapper>?
    ) {
        if (fragment.isViewValid) {
            fragment.requestLikeUsers(commentList, callback)
        }
    }

    override fun onRefresh(callback: Continuation<PageResult<List<CommentItemWrapper>?>?>) {
        if (!fragment.isViewValid) return

        // When no refresh is pending and the tag is null or "landing_tag", the response already
        // held by the view model is reused instead of making a request. If that response is
        // missing, only an error is logged.
        if (!fragment.needsRefresh) {
            val tag = fragment.sourceTag
            if (tag == null || tag == "landing_tag") {
                val likeListResponse = fragment.likeListVM.currentResponse()
                if (likeListResponse != null) {
                    fragment.handleLikeListResult(likeListResponse, null, callback, emptyList(), null)
                } else {
                    CommentLogger2.logError("LikeListFragment", "configList onRefresh unknown error")
                }
                return
            }
        }

        // The flag is reset before the request, so a later refresh can take the cached path again.
        // The request starts from an empty list.
        fragment.needsRefresh = false
        fragment.requestLikeUsers(emptyList(), callback)
    }
}
