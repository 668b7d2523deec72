/*
 * Handles a GIF click by round-tripping the content through JSON, then runs the card click
 * coroutine on the IO dispatcher.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler
import kotlinx.coroutines.withContext

suspend fun GifClickSuspendLambda(
    view: View,
    message: ChatMessage,
    content: GifContent,
    handler: DefaultGifClickHandler
) {
    // Any failure while serializing or parsing is swallowed, so the coroutine then receives null
    // data.
    val data = try {
        GsonUtils.fromJson(
            GifContent::class.java, GsonUtils.toJson(content, false)
        )
    } catch (e: Exception) {
        null
    }

    withContext(IoDispatcher.dispatcher) {
        app.ui.GifCardClickCoroutine(view, message, data)
    }
}
