/*
 * Makes the live view model show an inline message for h under the
 * has_show_start_live_inline_message key, in its own trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.live.GroupChatPageLiveViewModel

suspend fun resolveMsgGapSuspendLambda(model: GroupChatPageLiveViewModel, h: Message2) {
    TraceSection.begin("GroupChatPageLiveViewModel@2d72.onResolveMsgGap\$1")
    model.showInlineMessage(h, "has_show_start_live_inline_message")
    TraceSection.end("GroupChatPageLiveViewModel@2d72.onResolveMsgGap\$1")
}
