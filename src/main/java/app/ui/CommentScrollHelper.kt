/*
 * Scrolls a comment list so that a chosen comment sits offset pixels below the list's top, and
 * later undoes that scroll. If the list cannot scroll far enough, the remainder is covered by
 * animating translationY. lastScrollOffset keeps the last forward distance, so a call with
 * shouldScroll false scrolls back by that amount and resets the translation. Forward and reset
 * calls are therefore meant to come in pairs.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment

object CommentScrollHelper {
    /**
     * Pixels scrolled by the last forward call. It is zero after a reset.
     */
    private var lastScrollOffset: Int = 0

    /**
     * Searches only the visible adapter positions, clamped to the item count, for a row whose
     * comment id matches. It returns null when the bounds are unknown, the items are null or no
     * visible row matches.
     */
    private fun findCommentViewHolder(list: PowerList, comment: Comment): RecyclerView.ViewHolder? {
        val bounds = RecyclerViewHelper.getVisibleBoundary(list)
        if (bounds.start != null && bounds.end != null) {
            val items = list.listItems ?: return null
            val size = items.size
            var index = bounds.start
            val end = bounds.end
            while (index <= end && index < size && index >= 0) {
                val item = ListProtector.get(items, index)
                // Rows that are not comments have no id.
                val cid = if (item is BaseCommentItem) {
                    item.comment?.getCid()
                } else {
                    null
                }
                if (cid == comment.getCid()) {
                    return list.findViewHolderForAdapterPosition(index)
                }
                index++
            }
        }
        return null
    }

    fun scrollToComment(list: PowerList, shouldScroll: Boolean, comment: Comment?, offset: Int) {
        // Trace text is built but not emitted
        "scrollToComment $shouldScroll ${comment?.getCid()}"

        val scrollBy = if (shouldScroll) {
            val holder = comment?.let { findCommentViewHolder(list, it) }
            val viewRect = holder?.let { RecyclerViewHelper.getViewRect(it) }
            // If the comment is missing or not currently visible, the list does not move.
            if (comment == null || holder == null || viewRect == null) {
                0
            } else {
                val location = IntArray(2)
                list.getLocationOnScreen(location)
                // Distance to move so the comment's top lands offset pixels below the list's top.
                // For example, a view top at 900 on screen, a list top at 200 and an offset of 100
                // give 600.
                val delta = viewRect.top - location[1] - offset
                // Estimates how far the list can still scroll down. Near the end, the last visible
                // position is at or past the second-to-last item. In that case the estimate is how
                // far the last view's bottom reaches past the padded bottom edge, floored at zero.
                // Otherwise it uses the scroll range minus the current offset and the list height.
                val maxRange = run {
                    val layoutManager = list.getLayoutManager()
                    if (layoutManager is LinearLayoutManager) {
                        val last = layoutManager.findLastVisibleItemPosition()
                        val count = layoutManager.getItemCount()
                        if (last != -1 && last >= count - 2) {
                            val view = layoutManager.findViewByPosition(last)
                            if (view != null) {
                                val bottom = layoutManager.getDecoratedTop(view) +
                                    layoutManager.getDecoratedMeasuredHeight(view)
                                val bottomInset = list.getHeight() - list.getPaddingBottom()
                                val diff = bottom - bottomInset
                                if (diff < 0) 0 else diff
                            } else {
                                val range = list.computeVerticalScrollRange()
                                val offset = list.computeVerticalScrollOffset()
                                val remaining = range - offset - list.height
                                if (remaining <= 0) 0 else remaining
                            }
                        } else {
                            val range = list.computeVerticalScrollRange()
                            val offset = list.computeVerticalScrollOffset()
                            val remaining = range - offset - list.height
                            if (remaining <= 0) 0 else remaining
                        }
                    } else {
                        val range = list.computeVerticalScrollRange()
                        val offset = list.computeVerticalScrollOffset()
                        val remaining = range - offset - list.height
                        if (remaining <= 0) 0 else remaining
                    }
                }
                // A list that cannot scroll down any further gets a target of zero, so the whole
                // delta goes into translation.
                val targetRange = if (list.canScrollVertically(1)) maxRange else 0
                // When the list cannot scroll far enough, the rest is covered by translating the list
                val finalDelta = if (delta > targetRange) {
                    val translation = (targetRange - delta).toFloat()
                    list.animate().translationY(translation).setDuration(300L).start()
                    targetRange
                } else {
                    delta
                }
                finalDelta
            }
        } else {
            // The reset path clears the translation and scrolls back by the last stored forward
            // distance.
            list.animate().translationY(0f).setDuration(300L).start()
            -lastScrollOffset
        }
        // Only forward scrolls are remembered. After a reset the value is zero, so a second reset
        // in a row scrolls by 0.
        lastScrollOffset = if (shouldScroll) scrollBy else 0
        list.smoothScrollBy(0, scrollBy)
    }
}
