/*
 * Listens to one answer image's load: on success it forwards the image info to the optional
 * onLoaded callback, and on failure it resets the assem's state for that image data.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem

class AnswerImageRequestListener(
    val onLoaded: ((LoadedImageInfo?) -> Unit)?,
    val assem: TakoAnswerImageListItemAssem,
    val imageData: ImageCardData,
) : ImageLoadListener() {
    override fun onFinalImageSet(
        uri: Uri?,
        view: View?,
        imageInfo: LoadedImageInfo?,
        animatable: Animatable?,
    ) {
        onLoaded?.invoke(imageInfo)
    }

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        // Drops a failure when isSameItem reports that the assem no longer holds this image data
        // at its current rank.
        if (!assem.isSameItem(imageData, assem.rank)) return
        assem.resetState(imageData)
    }
}
