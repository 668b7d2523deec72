/*
 * Scrolls a vertical RecyclerView just far enough that the target view's container is fully on
 * screen, then signals completion. runAnimation registers the scroll listener before calling
 * scrollListIfNeeded, which measures the overflow and either starts a 300 ms smooth scroll and
 * waits, or ends at once. Every early end resets scrolling, removes the listener and resumes
 * completion.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HighLightChatListAnim(
    val lvcListView: RecyclerView?,
    val lvcView: View?,
) : HighLightAnim() {

    override fun getId(): String {
        return "TakoHighLightChatListAnim"
    }

    override suspend fun runAnimation() {
        lvcListView?.addOnScrollListener(scrollListener)
        scrollListIfNeeded()
    }

    suspend fun scrollListIfNeeded() {
        val targetView = lvcView
        val recyclerView = lvcListView
        // A call that finds scrolling already true takes this branch, so a second pass ends the
        // animation instead of scrolling again.
        if (targetView == null || scrolling || recyclerView == null) {
            scrolling = false
            recyclerView?.removeOnScrollListener(scrollListener)
            completion.resume(Unit)
            return
        }

        // The target's direct parent, when it exists, is what gets measured, so the whole row
        // comes into view rather than just the inner view.
        var view: View = targetView
        val parentView = (view.parent as? View)
        if (parentView != null) {
            view = parentView
        }

        scrolling = true

        val loc = intArrayOf(0, 0)
        view.parent.let {
            it as View
            it.getLocationInWindow(loc)
            val insets = WindowInsetsUtils.getRootInsets(view)?.getInsets(2)
            // how far the parent's bottom reaches past the root view, inset-adjusted
            val v = loc[1] + it.height - view.rootView.height +
                    (insets?.let { it.bottom - it.top } ?: 0)
            // Example: view.bottom 900, container bottom 800 and v = -20 give diff = 100 + 0 = 100
            // px, because a negative v is clamped to zero.
            val diff = view.bottom - it.bottom + if (v < 0) {
                0
            } else {
                v
            }
            if (diff > 0) {
                recyclerView.smoothScrollBy(
                    0,
                    diff,
                    InterpolatorFactory3.scrollInterpolator(),
                    300
                )
                waitForAnimation()
            } else {
                scrolling = false
                recyclerView.removeOnScrollListener(scrollListener)
                completion.resume(Unit)
            }
        }
    }

    /**
     * True from the moment a scroll is set up until the animation ends.
     */
    var scrolling = false

    val scrollListener = AnimScrollListener(this, 14)
}
