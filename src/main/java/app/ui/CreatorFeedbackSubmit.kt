/*
 * Sends a dislike feedback request for one message with the reasons chosen in the panel, then
 * builds the submit toast on the main dispatcher.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.BotFeedbackRequest
import com.ss.android.ugc.aweme.im.ai.impl.bot.api.FeedbackActionEnum
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.feedbackpanel.FeedbackPanelConfig
import kotlinx.coroutines.withContext

internal suspend fun submitCreatorFeedback(config: FeedbackPanelConfig, state: CreatorPanelState, view: View) {
    // A msgId that does not parse as a Long is sent as 0, and reasons without an id are dropped.
    SmartReplyFeedbackHolder.feedbackApi.feedback(BotFeedbackRequest(
        FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value,
        config.msgId.toLongOrNull() ?: 0L,
        CollectionUtils.toList(state.reasons.mapNotNull { it.reasonId?.toInt() }),
        null,
        false,
    )).execute()
    // The toast is created only after execute() returns; an exception from the request skips it.
    withContext(mainDispatcher) { CreatorPanelSubmitToastTask(view) }
}
