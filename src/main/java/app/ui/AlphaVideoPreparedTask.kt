/*
 * Waits, inside a trace section, for the model's light interaction service to finish its work;
 * when there is no service it returns at once.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoViewModel

class AlphaVideoPreparedTask(
    private val model: ChatRoomAlphaVideoViewModel
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("ChatRoomAlphaVideoViewModel@918d.onPrepared\$1")
        model.getLightInteractionService()?.awaitResult()
        TraceLogger.end("ChatRoomAlphaVideoViewModel@918d.onPrepared\$1")
    }
}
