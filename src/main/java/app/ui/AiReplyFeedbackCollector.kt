/*
 * Subscribes a CommentReplyCollector, built from the reply message, like selection, style position
 * and dialog, to the shared feedbackState flow, between matching trace markers.
 */
package app.ui

import com.bytedance.android.livesdk.aireply.AIReplyAssistantFeedbackDialog
import com.bytedance.android.livesdk.model.message.CommentReplyMessage

/**
 * 状态更新监听
 */
suspend fun collectAiReplyFeedback(
    message: CommentReplyMessage,
    likeSelected: LikeSelectionState,
    styleInvalidPosition: Int,
    dialog: AIReplyAssistantFeedbackDialog
) {
    TraceLogger.begin("AIReplyAssistantFeedbackDialog@372e.onViewCreated$3")
    // collect suspends for as long as the flow keeps emitting, so the closing trace call runs only
    // once collection returns.
    AIReplyWatcherServiceLocator.getInstance().feedbackState.collect(
        CommentReplyCollector(
            message,
            likeSelected,
            styleInvalidPosition,
            dialog
        )
    )
    TraceLogger.end("AIReplyAssistantFeedbackDialog@372e.onViewCreated$3")
}
