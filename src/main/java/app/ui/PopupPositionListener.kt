/*
 * Decides on each selection change whether the auto-scroll controller should stop, keep going or
 * start scrolling the RecyclerView. It compares the selection anchor view's position with the
 * RecyclerView's bounds and with the scroll values passed in. It refills the shared windowLocation
 * and screenLocation arrays from TextSelectHelper on each call before reading them. Most outcomes
 * stop the controller; scrolling starts only at the two startScroll calls at the end, one for each
 * direction.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.TextSelectHelper.findRecyclerParent
import app.ui.TextSelectHelper.screenLocation
import app.ui.TextSelectHelper.windowLocation
import kotlin.jvm.internal.AwS546S0100000_19

class PopupPositionListener(
    val menuController: AutoScrollTask?,
    val recyclerView: RecyclerView,
    val selectableView: SelectableView,
) : SelectionChangeObserver {

    override fun onSelectionChanged(
        visibleTop: Int,
        scrollX: Int,
        currentY: Int,
        visible: Boolean,
    ) {
        if (menuController == null) return
        // A larger scrollX than currentY counts as moving down, e.g. scrollX 500 and currentY 400
        // gives true.
        val isScrollingDown = scrollX > currentY

        recyclerView.getLocationInWindow(windowLocation)

        if (!visible) {
            menuController.stop()
            return
        }

        selectableView.getAnchorView().getLocationOnScreen(screenLocation)

        // Both flags true means the anchor's top is below the RecyclerView top and its bottom is
        // above the RecyclerView bottom, so the text is fully visible.
        val topAboveRecycler = screenLocation[1] - windowLocation[1] > 0
        val bottomBelowRecycler = (windowLocation[1] + recyclerView.height - screenLocation[1] - selectableView.getAnchorView().height) > 0

        // 如果文本完全在传入的 RecyclerView 内，不启动自动滚动
        if (topAboveRecycler && bottomBelowRecycler) {
            if (menuController.isActive) {
                menuController.stop()
            }
            return
        }

        val recyclerViewBottom = windowLocation[1] + recyclerView.height
        // Scrolling only starts near an edge: when moving up, scrollX must be under 200px below
        // the RecyclerView top, e.g. top 100 and scrollX 250 gives 150, which goes on.
        if (!isScrollingDown && (scrollX - windowLocation[1]) >= 200) { // 距离recycler上方不小于200px，不启动滚动任务
            menuController.stop()
            return
        } else if (isScrollingDown && (recyclerViewBottom - scrollX) >= DimensionUtils.toPx(DpConverter.toDp(120))) { // 距离recycler下方不小于120dp，不启动滚动任务
            menuController.stop()
            return
        }

        val textBottom = screenLocation[1] + selectableView.getAnchorView().height

        // 滚动方向不合适，停止已激活的
        if (isScrollingDown) {
            // An upward scroll left running while moving down is stopped once the text bottom lies
            // inside the RecyclerView.
            if (menuController.isActive && menuController.scrollUp) {
                val above = windowLocation[1]
                val bottom = above + recyclerView.height

                if (textBottom < bottom && above <= textBottom) {
                    // 文本底部在 RecyclerView 内部，停止当前滚动
                    menuController.stop()
                    return
                }
            }

        } else {
            if (menuController.isActive && !menuController.scrollUp) {
                if (topAboveRecycler) {
                    menuController.stop()
                    return
                }
            }
        }

        // The target equals the current position and a scroll is already running, so it is left
        // untouched.
        if (currentY == scrollX && menuController.isActive) { // 当前滚动跟目标滚动一致，忽略
            return
        }

        if (isScrollingDown) {
            if (menuController.scrollUp && menuController.isActive) {
                return
            }
            val parent = findRecyclerParent(selectableView.getAnchorView())
            if (parent != null) {
                val recyclerLoc = IntArray(2)
                val parentLoc = IntArray(2)

                // Despite their names, recyclerLoc holds the anchor's enclosing parent and
                // parentLoc holds recyclerView.
                parent.getLocationOnScreen(recyclerLoc)
                recyclerView.getLocationOnScreen(parentLoc)

                val recyclerBottom = parentLoc[1] + recyclerView.height
                val parentBottom = recyclerLoc[1] + parent.height

                // A negative distance means the parent reaches below recyclerView, e.g.
                // recyclerView bottom 1800 and parent bottom 1950 gives -150, which is passed to
                // startScroll with true.
                val distance = recyclerBottom - parentBottom
                if (distance >= 0) {
                    menuController.stop()
                } else {
                    menuController.startScroll(distance, true, AwS546S0100000_19(selectableView, 2372))
                }
            }
        } else {
            // The upward branch acts only when the running scroll is upward or nothing is running.
            if (menuController.scrollUp || !menuController.isActive) {
                if (topAboveRecycler) {
                    menuController.stop()
                    return
                }

                val parent = findRecyclerParent(selectableView.getAnchorView())
                if (parent != null) {
                    // The anchor's screen top is passed as the distance for the upward scroll.
                    menuController.startScroll(screenLocation[1], false, AwS546S0100000_19(selectableView, 2373))
                }
            }
        }
    }
}
