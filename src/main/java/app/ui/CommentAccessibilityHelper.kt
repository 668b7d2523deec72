package app.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleKeyboardFragment

/**
 * Sets up accessibility for the comment list and the comment panel background.
 */
object CommentAccessibilityHelper {

    /**
     * Sets up accessibility for the comment list fragment on the main thread.
     *
     * @param view The root view of the comment list fragment.
     */
    fun setupCommentListAccessibility(view: View?) {
        // Only setup errors reach this catch. The announcement is posted and runs later on the
        // main thread, outside this try.
        try {
            // A null view, or a check that throws, counts as disabled, so nothing is posted or
            // logged.
            val isAccessibilityEnabled = try {
                view != null && AccessibilityUtils.isAccessibilityEnabled()
            } catch (t: Throwable) {
                false
            }

            if (isAccessibilityEnabled) {
                // The non-null assertion holds because the flag can only be true when view was
                // non-null.
                val announcePanelVisibility = {
                    view!!.announceForAccessibility("评论列表已显示")
                }

                MainHandlerUtils.post(announcePanelVisibility)
            }
        } catch (t: Throwable) {
            CommentLogger.logError(
                "CustomAction",
                "setupCommentListFragmentAccessibility",
                t,
            )
        }
    }

    /**
     * Obtains a motion event with the given action at the view's position in its window.
     *
     * @param actionType The action of the new event.
     * @param view The view to get the location from.
     * @return A new MotionEvent at the view's location.
     */
    @JvmStatic
    fun obtainTouchEvent(actionType: Int, view: View): MotionEvent {
        // getLocationInWindow fills this with the view's top-left x and y in window coordinates. A
        // view at (40, 120) gives an event at 40.0, 120.0, which is the corner, not the centre.
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)

        val uptimeMillis = SystemClock.uptimeMillis()

        // Down time and event time are the same instant, and meta state is 0.
        return MotionEvent.obtain(
            uptimeMillis,
            uptimeMillis,
            actionType,
            location[0].toFloat(),
            location[1].toFloat(),
            0,
        )
    }

    /**
     * Hides the comment page from accessibility services while the keyboard panel is shown
     * and restores it when the panel goes away.
     *
     * @param fragment The hosting fragment.
     * @param isOpen Whether the panel is shown.
     * @param comment The comment associated with the panel.
     */
    @JvmStatic
    fun updateBackgroundAccessibility(
        fragment: SingleKeyboardFragment,
        isOpen: Boolean,
        comment: Comment,
    ) {
        try {
            // A failing check is treated as disabled and returns without logging.
            if (!AccessibilityUtils.isAccessibilityEnabled()) return
        } catch (t: Throwable) {
            return
        }

        Result.runCatching {
            // Falls back to the activity's support fragment manager. With no activity, the block
            // ends without changing anything.
            val fragmentManager = CommentHelper.resolveFragmentManager(fragment)
                ?: (fragment.activity?.supportFragmentManager ?: return@runCatching)

            val pageFragment = fragmentManager.findFragmentByTag("default_comment_page") ?: return@runCatching

            if (pageFragment is DefaultCommentPageContainerFragment) {
                // NO_HIDE_DESCENDANTS removes the page and all its children from accessibility
                // while the panel is open. AUTO hands the decision back to the views.
                pageFragment.view?.importantForAccessibility = if (isOpen) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }

                // Per-tab restoring happens only on close. Opening relies on hiding descendants
                // alone.
                if (!isOpen) {
                    val restoreTabAccessibility = { tabId: Any? ->
                        CommentHelper.restoreCommentAccessibility(tabId, comment)
                    }
                    pageFragment.tabList.forEach { tab ->
                        restoreTabAccessibility(tab.tabInfo.tabId)
                    }
                }
            }
        }.onFailure { e ->
            CommentLogger.logError(
                "CustomAction",
                "setupBackgroundIfNeed show=$isOpen",
                e,
            )
        }
    }
}
