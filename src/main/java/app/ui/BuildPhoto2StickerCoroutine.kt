/*
 * Resolves a photo message to a media model, then, unless the coroutine was cancelled meanwhile,
 * hides the chat data store and hands the model's path to the sticker service on the main thread.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.buildPhoto2StickerCoroutine(
    model: Photo2StickerViewModel,
    view: View,
    message: ChatMessage4,
    chatDataStore: ChatDataStore,
    photo2StickerService: Photo2StickerService,
    activity: Activity
) {
    val mediaModelResult = model.getMediaModelFromPhotoMessage(view.context, message)
    if (!isActive) {
        return
    }
    chatDataStore.hide()
    withContext(Dispatchers.Main.immediate) {
        // A failed lookup passes a null path instead of stopping.
        photo2StickerService.userTrigger(activity, mediaModelResult.getOrNull()?.path, view)
    }
}
