/*
 * Resolves a photo message to a MediaModel. If the coroutine is still active, it opens the
 * animated selection page for that path on the main thread, using the activity the provider
 * returns at that moment and the view model's source.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.Photo2StickerServiceHelper
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function0

suspend fun CoroutineScope.onPhoto2StickerActionCoroutine(
    model: Photo2StickerViewModel,
    context: Context,
    message: ChatMessage4,
    chatDataStore: ChatDataStore,
    activityProvider: Function0<Activity>,
    helper: Photo2StickerServiceHelper
) {
    val mediaModel = model.getMediaModelFromPhotoMessage(context, message).getOrNull() as? MediaModel
    // A failed or non-MediaModel result hides the chat data store and stops, and this happens even
    // if the coroutine was cancelled.
    if (mediaModel == null) {
        chatDataStore.hide()
        return
    }
    if (!isActive) {
        return
    }
    withContext(Dispatchers.Main.immediate) {
        helper.launchAnimatedSelectionPage(
            activityProvider.invoke(),
            mediaModel.path,
            model.source
        )
    }
}
