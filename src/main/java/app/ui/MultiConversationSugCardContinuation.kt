/*
 * Looks up the conversation for the bot's source and id and emits the suggestion on its event
 * channel, all in one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

class MultiConversationSugCardContinuation(
    private val params: TakoEnterParams,
    private val sug: TakoSug,
) {
    suspend fun run() {
        TraceSection.begin("TakoMultiConversationSugCardProcessor@ea21.handleSug\$1")
        // If no conversation is found or it has no event channel, the ?. calls skip the emit
        // without error.
        RetryHelper.findConversation(params.botInfo.botSource, params.botInfo.botId)?.eventChannel?.emit(sug)
        TraceSection.end("TakoMultiConversationSugCardProcessor@ea21.handleSug\$1")
    }
}
