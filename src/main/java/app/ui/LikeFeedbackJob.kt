/*
 * Handles a like action on a chat message and mirrors the dislike flow. It reads the current
 * user's verdict and logs a click event for non long press triggers. It then sends a like, cancels
 * an existing like, or does nothing. Unlike the dislike flow, it shows no follow-up UI, and any
 * Exception is swallowed so the trace section is still closed.
 */
package app.ui

import Y.ActionConsumer3
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackCancelRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.FeedbackActionEnum
import kotlinx.coroutines.launch

suspend fun notifyMsgLikeFeedback(
        message: ChatMessage,
        feedbackType: String
    ) {
        TraceUtils.beginSection("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback\$1")
        try {
            val isPositive = FeedbackStore.isPositive(message)
            val isNegative = FeedbackStore.isNegative(message)
            // If the message is already liked, this click undoes the like, so isPositive true logs
            // click_positive_reverse.
            val botFeedbackVal = if (isPositive) "click_positive_reverse" else "click_positive"
            val isBarTriggerType = "long_press" != feedbackType
            if (isBarTriggerType) {
                val mob = InboxSettings.instance.settings.mobValue
                FeedbackEventLogger.scope.launch(
                    block = AutoReplyMsgFeedbackBtnClickEvent(
                        message,
                        mob,
                        botFeedbackVal
                    )
                )
            }
            when (isPositive to isNegative) {
                // If the message is liked, a second like click withdraws it with a cancel request.
                true to false -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedbackCancel(
                        BotFeedbackCancelRequest(
                            message.msgId,
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_LIKE.value
                        )
                    ).LJJLIL(ActionConsumer3(message, 9))
                }
                // If the message is disliked, a like is sent directly, without cancelling the
                // dislike first.
                false to true -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedback(
                        BotFeedbackRequest(
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_LIKE.value,
                            message.msgId,
                            null,
                            null,
                            null
                        )
                    ).LJJLIL(ActionConsumer3(message, 10))
                }
                // With no prior verdict, this sends the same request as the disliked branch; only
                // the number passed to ActionConsumer3 differs.
                false to false -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedback(
                        BotFeedbackRequest(
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_LIKE.value,
                            message.msgId,
                            null,
                            null,
                            null
                        )
                    ).LJJLIL(ActionConsumer3(message, 11))
                }
                // When both flags are set, nothing is sent and no event beyond the click log
                // occurs.
                true to true -> {
                }
            }
        } catch (_: Exception) {
        }
        TraceUtils.endSection("FeedbackPanelOpenHelper@aa11.notifyMsgLikeFeedback\$1")
    }
