/*
 * Shows a guide tooltip below an anchor view when run, unless a chat-list setting says the bubble
 * was already shown or the anchor has no parent. run wraps showBubble in begin and end trace
 * markers and swallows only throwables that ExceptionCatcher reports as ignorable. showBubble
 * builds the tooltip and stores it in SharedState2.currentBubble before showing it. The callback
 * runs when the tooltip appears.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi

class GroupChatGuideBubbleDelegate(
    private val bubbleStyle: Int,
    private val displayDuration: Long,
    private val context: Context,
    private val anchorView: View,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        TraceLogger.begin("InboxGroupChatGuideBubbleDelegate@eb7c.displayGuide\$1")
        try {
            showBubble()
        } catch (e: Throwable) {
            // Throwables that are not ignorable are rethrown, so the end trace marker below is
            // skipped for them.
            if (!ExceptionCatcher.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("InboxGroupChatGuideBubbleDelegate@eb7c.displayGuide\$1")
    }

    fun showBubble() {
        if (IMChatListApi.chatListApi.settings.hasShownBubble) return
        // A view with no parent gives the tooltip nothing to attach to, so nothing is shown.
        if (anchorView.parent == null) return
        val builder = TooltipBuilder2(context).apply {
            params.anchor = anchorView
            params.position = PopupPosition4.BOTTOM
            style(bubbleStyle)
            params.showDuration = displayDuration
            // Moves the bubble up by the anchor's bottom padding; for example, a padding of 12
            // gives offsetY -12.
            params.offsetY = -anchorView.paddingBottom
            onShow { callback() }
            onDismiss { }
        }
        val bubble = builder.build()
        SharedState2.currentBubble = bubble
        bubble.show()
    }
}
