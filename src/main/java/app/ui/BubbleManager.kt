/*
 * Bridges session events to the host activity and forwards dismiss requests to an optional
 * BubbleContainer. The init block subscribes to four bubble events, each passing its payload map
 * straight to the matching activity method, and keeps the returned subscriptions in one list.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

class BubbleManager(
    val session: MallSession,
    val activity: HostActivity,
    val layout: FrameLayout,
    view: MixMallRecyclerView
) {
    /**
     * While this is null, both dismiss methods below do nothing.
     */
    var bubbleContainer: BubbleContainer? = null
    val view: View = view
    val subscriptions = mutableListOf<Subscription>()

    init {
        // A subscription is kept only when subscribeEvent returns non-null.
        session.eventCenter.subscribeEvent<Map<String, Any?>?>(
            event = "ecMixMallBubbleSubmit", action = { activity.submitBubble(it) }
        )?.let { subscriptions.add(it) }
        session.eventCenter.subscribeEvent<Map<String, Any?>?>(
            event = "ecMixMallBubbleDismiss", action = { activity.dismissBubbles(it) }
        )?.let { subscriptions.add(it) }
        session.eventCenter.subscribeEvent<Map<String, Any?>?>(
            event = "ecMixMallBubbleRelease", action = { activity.releaseBubbles(it) }
        )?.let { subscriptions.add(it) }
        session.eventCenter.subscribeEvent<Map<String, Any?>?>(
            event = "ecMixMallBubbleSetVisibility", action = { activity.setBubbleVisibility(it) }
        )?.let { subscriptions.add(it) }
    }

    fun dismissBubbles(
        closeBy: Int,
        isDismissImmediately: Boolean,
        skipContainerCheck: Boolean,
        extInfo: Pair<Int, String>?,
        listener: BubbleDismissListener? = null
    ) {
        // Always passes isFinish as false.
        bubbleContainer?.dismissAll(
            false, closeBy, isDismissImmediately, skipContainerCheck, extInfo, listener
        )
    }

    fun dismissBubble(
            bubble: Bubble,
            closeBy: Int,
            isDismissImmediately: Boolean,
            skipContainerCheck: Boolean,
            extInfo: Pair<Int, String>?,
            listener: BubbleListener? = null
        ) {
            // Same as dismissBubbles but for a single bubble, again with isFinish false.
            bubbleContainer?.dismissOne(
                false, bubble, closeBy, isDismissImmediately, skipContainerCheck, extInfo, listener
            )
        }

    companion object {
        const val INITIAL_STATE = 0
    }
}
