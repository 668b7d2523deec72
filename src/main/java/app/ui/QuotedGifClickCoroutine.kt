/*
 * Handles a tap on a quoted GIF by finding the quoted message and passing it with the GIF content
 * to sendGifContent. It looks for the message among those the list ability already holds, loads it
 * on the main dispatcher only if none matches, and closes the trace block on every exit.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.withContext

suspend fun quotedGifClickCoroutine(impl: OnClickHandlerImpl, content: GifContent, view: View, msgId: Long) {
    val blockId = "OnClickHandlerImpl@7986.handleQuotedGifClick\$1"
    TraceLogger.begin(blockId)

    val ability = impl.getPowerListAbility()
    val messageFromAbility = ability?.getMessages()?.firstOrNull { it.msgId == msgId }

    if (messageFromAbility != null) {
        impl.sendGifContent(content, view, "click_quoted_message", messageFromAbility)
        TraceLogger.end(blockId)
        return
    }
    
    val dispatcher = CoroutineDispatchers.mainDispatcher
    val loadedMessage = withContext(dispatcher) {
        OnClickHandlerGifMessageLoader(msgId)
    }

    // If neither source finds the message, the click is dropped and nothing is sent.
    if (loadedMessage == null) {
        TraceLogger.end(blockId)
        return
    }

    impl.sendGifContent(content, view, "click_quoted_message", loadedMessage)
    TraceLogger.end(blockId)
}
