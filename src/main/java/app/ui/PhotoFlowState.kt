/*
 * Tracks which comment cells are on screen and tells the exposure view model when they enter or
 * leave view. reportExposure is throttled, then runs up to two independent passes: a focus-area
 * pass measured against the container view and an attached pass measured against the list's padded
 * viewport. Each pass builds a fresh set of qualifying comments, reports the ones missing from its
 * previous set as entering, reports the ones that dropped out as leaving, and then replaces the
 * stored set. The stored sets carry over between calls, so one instance must stay with one list.
 * Only comments that pass filter and match the current aweme's aid are counted.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentExposureVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.math.max
import kotlin.math.min

class PhotoFlowState(
    val viewModel: CommentExposureVM?,
    val focusAreaTrackingEnabled: Boolean,
    val attachedTrackingEnabled: Boolean,
    val filter: (Comment) -> Boolean
) {
    /**
     * Comments whose awemeId differs from this aweme's aid are skipped; while aweme is null, only
     * comments with a null awemeId pass.
     */
    var aweme: Aweme? = null
    val attachedHolders: MutableSet<Comment> = mutableSetOf()
    /**
     * Added to child bounds in the focus pass only; the attached pass uses raw child bounds.
     */
    var offsetY: Int = 0
    val focusAreaHolders: MutableSet<Comment> = mutableSetOf()
    var lastCheckTime: Long = 0

    companion object {
        @JvmField
        var enabled: Boolean = false
    }

    fun reportExposure(commentListView: ViewGroup?, powerList: PowerList) {
        val currentTime = System.currentTimeMillis()
        // Calls within 100 ms of the last accepted one return early, e.g. calls at 1000 and 1050
        // run only once. Calls made during layout are also skipped and do not move the timestamp.
        if (currentTime - lastCheckTime < 100 || powerList.isInLayout) return
        lastCheckTime = currentTime

        if (focusAreaTrackingEnabled && commentListView != null) {
            val parentHeight = commentListView.height
            // A zero-height container skips the focus pass and leaves the previous focus set
            // unchanged.
            if (parentHeight != 0) {
                // The focus area is the band between 19% and 67% of the container height.
                val topMargin = (0.19f * parentHeight).toInt()
                // With parentHeight 1000 the band runs from 190 to 670; truncation means 1001
                // gives the same values.
                val bottomMargin = (0.67f * parentHeight).toInt()
                val newFocusHolders = mutableSetOf<Comment>()

                for (i in 0 until powerList.childCount) {
                    val child = powerList.getChildAt(i)
                    val cell = powerList.getChildViewHolder(child) as? BaseCommentCell ?: continue
                    val item = cell.item as CommentItem3? ?: continue
                    val comment = item.comment ?: continue
                    if (!filter(comment)) continue
                    if (comment.awemeId != aweme?.aid) continue

                    val top = child.top + offsetY
                    val bottom = child.bottom + offsetY

                    // Any overlap counts, but the tests are strict: a cell whose bottom equals
                    // topMargin is out.
                    val isInFocus = bottom > topMargin && top < bottomMargin

                    if (isInFocus) {
                        newFocusHolders.add(comment)
                        if (!focusAreaHolders.contains(comment)) {
                            // Entering focus records the current time in the tracker's
                            // exposureTimes for this comment; with no view model nothing is
                            // recorded, but the comment still joins the set.
                            viewModel?.let { vm ->
                                StringBuilderCache.release(
                                    StringBuilderCache.obtain()
                                        .append("onAttachFocusArea curComment?.cid = ")
                                        .append(comment.cid)
                                )
                                vm.durationTracker?.let { it.exposureTimes.put(comment, System.currentTimeMillis()) }
                            }
                        }
                        focusAreaHolders.add(comment)
                    }
                }

                // Comments in the old focus set but not the new one get a detach call.
                for (comment in SetUtils.minus(focusAreaHolders, newFocusHolders)) {
                    viewModel?.onDetachFocusArea(comment)
                }

                focusAreaHolders.clear()
                focusAreaHolders.addAll(newFocusHolders)
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("attached Focus area Holders size = ").append(focusAreaHolders.size)
                )
            }
        }

        if (attachedTrackingEnabled) {
            val list = mutableListOf<Comment>()
            val paddingTop = powerList.paddingTop
            val paddingBottom = powerList.paddingBottom
            val listHeight = powerList.height
            val newHolders = mutableSetOf<Comment>()

            for (i in 0 until powerList.childCount) {
                val child = powerList.getChildAt(i)
                val top = child.top
                val bottom = child.bottom
                val childHeight = child.height

                // The visible part is the child clipped to the list's padded area; a child fully
                // outside it gives a negative height, which is clamped to 0.
                val visibleTop = max(top, paddingTop)
                val visibleBottom = min(bottom, listHeight - paddingBottom)

                var visibleHeight = visibleBottom - visibleTop
                if (visibleHeight < 0) {
                    visibleHeight = 0
                }

                // A cell counts as attached once at least 60% of it is visible.
                val ratio = visibleHeight.toFloat() / childHeight
                // A child 200 tall with 130 visible gives 0.65 and counts; with 110 visible it
                // gives 0.55 and does not. A zero-height child yields NaN, which never passes.
                if (ratio >= 0.6f) {
                    val cell = powerList.getChildViewHolder(child) as? BaseCommentCell ?: continue
                    val item = cell.item as CommentItem3? ?: continue
                    val comment = item.comment ?: continue
                    if (!filter(comment)) continue
                    if (comment.awemeId != aweme?.aid) continue

                    newHolders.add(comment)
                    if (!attachedHolders.contains(comment)) {
                        // The attach call fires only on entry, not on every pass while the comment
                        // stays visible.
                        viewModel?.onAttachComment(comment)
                    }
                    attachedHolders.add(comment)
                }
            }

            // Comments no longer at least 60% visible, or no longer present, get a detach call
            // before the set is replaced.
            for (comment in SetUtils.minus(attachedHolders, newHolders)) {
                viewModel?.onDetachComment(comment)
            }

            attachedHolders.clear()
            attachedHolders.addAll(newHolders)
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("attachedHolders size = ").append(attachedHolders.size)
            )
        }
    }
}
