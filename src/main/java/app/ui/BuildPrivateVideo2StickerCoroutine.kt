/*
 * Finds the video-to-sticker service through the pluggable service lookup and gets a sticker key
 * for the message from the media effects. Then, on the main thread, it hides the chat data store
 * and passes the key and message to that service.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.buildPrivateVideo2StickerCoroutine(
    message: ChatMessage4,
    chatDataStore: ChatDataStore,
    activity: Activity,
    model: Photo2StickerViewModel
) {
    val findIImService = pluggableSpi(IExternalService::class.java)
    val stickerService = findIImService?.abilityService()?.video2StickerService()
    val videoId =
        MediaServiceProxy.instance.getMediaEffects().getStickerKey(message)
    withContext(Dispatchers.Main) {
        chatDataStore.hide()
        // Skipped when the lookup returned null, though the store is still hidden.
        stickerService?.updateVideoUrl(videoId, message)
    }
}
