/*
 * Opens the aimoji detail sheet for the root view and then logs a "remix" action, inside a trace
 * section. The event name is passed through unchanged from the constructor.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import kotlinx.coroutines.CoroutineScope

/** Shows the detail sheet for a remix and logs the "remix" event. */
class AiMojiRemixCollector(
    private val rootView: View,
    private val detailSheetSource: AimojiDetailSheetSource,
    private val sessionInfo: SessionInfo,
    private val eventName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AiMojiDetailSheet@d00b.make\$1\$1")
        // The sheet is shown before the event is logged, so if showing it throws, the event is not
        // logged.
        AimojiDetailSheetActions.showAimojiDetailSheet(rootView, detailSheetSource, sessionInfo)

        // The aimoji id is sent as a string. The chat kind is "private" for a single chat and
        // "group" otherwise.
        IMEmojiAnalytics.logAimojiAction(
            detailSheetSource.aimojiId.toString(),
            eventName,
            "remix",
            if (sessionInfo.isSingleChat) "private" else "group",
            detailSheetSource.eventSource(),
            65
        )
        TraceLogger.end("AiMojiDetailSheet@d00b.make\$1\$1")
    }
}
