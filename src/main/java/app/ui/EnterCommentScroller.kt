/*
 * After each refresh load, finds the entry comment's index in the cached comment list, or -1 if
 * none matches. On a task posted to the pager view, it passes disableScroll that index and a flag
 * that is true when allowScroll is set or the entry comment started at a nonzero index.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPagerAssem

internal class EnterCommentScroller(
    private val pagerAssem: CommentInnerPagerAssem
) : PageStateDispatcher() {
    override fun onRefreshLoaded(isEmpty: Boolean) {
        val index = CommentListCache.comments.indexOfFirst {
            it.cid == pagerAssem.sourceContext?.enterComment?.cid
        }

        pagerAssem.pagerView?.post {
            pagerAssem.disableScroll(
                pagerAssem.allowScroll || (pagerAssem.enterCommentStarted && index != 0),
                index
            )
        }
    }
}
