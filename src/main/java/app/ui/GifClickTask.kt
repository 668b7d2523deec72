/*
 * Handles a GIF tap by building a second GifContent, serialized to JSON and parsed back, then
 * running OnGifClickedSuspendLambda on IoDispatcher's dispatcher.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.withContext

// Suspend task: clone GifContent via JSON round-trip then invoke OnGifClickedSuspendLambda on the main dispatcher
class GifClickTask(private val view: View, private val message: Message, private val content: GifContent, private val impl: OnClickHandlerImpl) {
    suspend fun handle() {
        TraceSection.begin("OnClickHandlerImpl@7986.onGifClicked\$2\$1")
        // Any exception thrown while serializing or parsing yields null. The lambda still runs,
        // but it receives null instead of the content.
        val clonedContent = try {
            JsonParser3.fromJson(GifContent::class.java, JsonParser3.toJson(content, false))
        } catch (e: Exception) {
            null
        }
        // The original content is never passed here, only the rebuilt value or null.
        withContext(IoDispatcher.dispatcher, OnGifClickedSuspendLambda(view, message, clonedContent, impl, null))
        TraceSection.end("OnClickHandlerImpl@7986.onGifClicked\$2\$1")
    }
}
