/*
 * Handles a tap on a quoted GIF by finding the quoted message by msgId and passing it, with the
 * GIF content and view, to a GIF click handler cached on the quoted-message handler. A trace
 * section opens on entry and closes on every return path.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler
import kotlinx.coroutines.withContext

// Suspend task: resolve msg from power list or loader, then pass it to the lazily created gif click handler
class DefaultQuotedGifClickTask(private val handler: DefaultQuotedMessageClickHandler, private val content: GifContent, private val view: View, private val msgId: Long) {
    suspend fun handle() {
        TraceSection.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedGifClick\$1")
        val ability = handler.getPowerListAbility()
        // The messages held by the power list ability are searched first. The loader runs on the
        // default dispatcher only when the ability is null, has no messages, or holds no message
        // with this id.
        val msg = ability?.getMessages()?.firstOrNull { it.getMsgId() == msgId }
            ?: withContext(Dispatchers2.defaultDispatcher, DefaultQuotedGifMessageLoader(msgId, null))
        // If neither source finds the message, the tap is dropped, and the trace section is ended
        // before returning so begin and end stay paired.
        if (msg == null) {
            TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedGifClick\$1")
            return
        }
        // Double-checked creation: the unlocked read skips the lock once a handler exists, and the
        // second read under the handler's monitor stops two concurrent taps from each storing a
        // new instance.
        val gifClickHandler: DefaultGifClickHandler = handler.gifClickHandler ?: synchronized(handler) {
            handler.gifClickHandler ?: run {
                val created = DefaultGifClickHandler(handler.fragment, handler.sessionInfo)
                handler.gifClickHandler = created
                created
            }
        }
        gifClickHandler.handleGifClick(content, msg, view)
        TraceSection.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedGifClick\$1")
    }
}
