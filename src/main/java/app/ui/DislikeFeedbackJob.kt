/*
 * Handles a dislike action on a chat message. It reads the current user's existing verdict from
 * FeedbackStore and logs a click event for non long press triggers. It then sends a dislike,
 * cancels an earlier dislike, or does nothing. After a dislike is sent, follow-up work runs on the
 * main dispatcher: a panel continuation when ConfigHolderThirtyFive.enabled is set, otherwise an
 * interaction report followed by a toast.
 */
package app.ui

import android.content.Context
import Y.TaggedConsumer
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackCancelRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.FeedbackActionEnum
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun notifyMsgDislikeFeedback(
        message: ChatMessage,
        feedbackType: String,
        context: Context
    ) {
        // The same section name is closed at the end, and the try below swallows any Exception so
        // that closing call is still reached.
        TraceUtils.beginSection("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1")
        try {
            val isPositive = FeedbackStore.isPositive(message)
            val isNegative = FeedbackStore.isNegative(message)
            // If the message is already disliked, this click undoes the dislike, so the logged
            // value gets the reverse suffix: isNegative true logs click_negative_reverse.
            val botFeedbackVal = if (isNegative) "click_negative_reverse" else "click_negative"
            // Only non long press triggers are logged; a feedbackType of exactly long_press skips
            // the event launch.
            val isBarTriggerType = "long_press" != feedbackType
            if (isBarTriggerType) {
                val mob = InboxSettings.instance.settings.mobValue
                // The event is launched on the logger's own scope, so this function does not wait
                // for it before sending the request below.
                FeedbackEventLogger.scope.launch(
                    block = AutoReplyMsgFeedbackBtnClickEvent(
                        message,
                        mob,
                        botFeedbackVal
                    )
                )
            }
            // The pair of flags picks one of four branches, and the both-true case sends nothing.
            when (isPositive to isNegative) {
                // If the message is currently liked, a dislike request is sent without cancelling
                // the like first, and follow-up UI is then shown.
                true to false -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedback(
                        BotFeedbackRequest(
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value,
                            message.msgId,
                            null,
                            null,
                            null
                        )
                    ).LJJLIL(TaggedConsumer(message, 13))
                    if (ConfigHolderThirtyFive.enabled) {
                        // Messages the current user sent get the creator panel type; all others
                        // get the user type.
                        val botRole = if (MessageHelper2.isSelfSent(message)) FeedbackPanelType.CREATOR else FeedbackPanelType.USER
                        // Switches to the main dispatcher and suspends until the continuation
                        // finishes, so its work runs on the main thread before this function
                        // returns.
                        withContext(
                            Dispatchers.Main,
                            NotifyDislikeFeedbackContinuation(botRole, message, feedbackType)
                        )
                    } else {
                        // Without the flag, the dislike is reported as a single feedback
                        // interaction whose data carries only the message id.
                        val interactionBuilder = InteractionBuilder()
                        interactionBuilder.data = InteractionDataBuilder()
                            .apply { msgId = message.msgId }
                            .build()
                        SmartReplyServiceImpl.INSTANCE.onInteractionSelected(
                            InteractionType2.INTERACTION_TYPE_FEEDBACK,
                            null,
                            Collections.singletonList(interactionBuilder.build())
                        )
                        withContext(
                            Dispatchers.Main,
                            FeedbackPanelDislikeToastCoroutine(context)
                        )
                    }
                }
                // If the message is already disliked, a second dislike click withdraws it through
                // a cancel request, with no follow-up UI.
                false to true -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedbackCancel(
                        BotFeedbackCancelRequest(
                            message.msgId,
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value
                        )
                    ).LJJLIL(TaggedConsumer(message, 14))
                }
                // With no prior verdict, this sends the same request and takes the same flag split
                // as the liked branch, but it uses different continuation and toast classes.
                false to false -> {
                    SmartReplyFeedbackHolder.feedbackApi.feedback(
                        BotFeedbackRequest(
                            FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value,
                            message.msgId,
                            null,
                            null,
                            null
                        )
                    ).LJJLIL(TaggedConsumer(message, 15))
                    if (ConfigHolderThirtyFive.enabled) {
                        val botRole = if (MessageHelper2.isSelfSent(message)) FeedbackPanelType.CREATOR else FeedbackPanelType.USER
                        withContext(
                            Dispatchers.Main,
                            NotifyDislikeFeedbackRetryContinuation(botRole, message, feedbackType)
                        )
                    } else {
                        val interactionBuilder = InteractionBuilder()
                        interactionBuilder.data = InteractionDataBuilder()
                            .apply { msgId = message.msgId }
                            .build()
                        SmartReplyServiceImpl.INSTANCE.onInteractionSelected(
                            InteractionType2.INTERACTION_TYPE_FEEDBACK,
                            null,
                            Collections.singletonList(interactionBuilder.build())
                        )
                        // Unlike the liked branch, which passes only the context, this notifier
                        // also receives a null second argument.
                        withContext(
                            Dispatchers.Main,
                            DislikeFeedbackNotifier(context, null)
                        )
                    }
                }
                true to true -> {
                }
            }
        } catch (_: Exception) {
        }
        TraceUtils.endSection("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback\$1")
    }
