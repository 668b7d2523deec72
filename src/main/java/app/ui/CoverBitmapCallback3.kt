/*
 * Receives the result of a video cover request and reports it through the ImageRequest's
 * callbacks. On success, the bitmap with any cover text merged in goes to onBitmap and is then
 * saved as a PNG to outputPath at the request's index.
 */
package app.ui

import X._0E6t
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.effect.IEffectService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS577S0100000_15

class CoverBitmapCallback3(val model: VideoPublishEditModel, val request: ImageRequest, val outputPath: String) : IEffectService.OnVideoCoverCallback {
    override fun onGetVideoCoverFailed(errorCode: Int) {
        val request = request
        // A failure is reported twice: onBitmap first gets null, then the error callback gets the
        // code with an empty message.
        request.onBitmap?.invoke(null)
        request.errorCallback?.onError(errorCode, "")
    }

    /**
     * Adds the cover text, hands the bitmap on and saves it as PNG.
     */
    override fun onGetVideoCoverSuccess(bitmap: Bitmap) {
        var bitmap = bitmap
        val application = AppContextProvider.getApplication()
        // If there is no cover publish model or text model, the unchanged bitmap is kept.
        bitmap = model.getCoverPublishModel()?.effectTextModel?.mergeCoverText(bitmap) ?: bitmap

        val roundedBitmapDrawable = _0E6t(application.resources, bitmap)
        roundedBitmapDrawable.LIZJ(UnitUtils10.dpToPx(4.0f, application))
        request.onBitmap?.invoke(bitmap)

        CoverCreationManager.saveCover(model, bitmap, CoverCreationManager.getCoverName(model), 2, outputPath, request.index,
            Bitmap.CompressFormat.PNG, AwS577S0100000_15(request, 619))
    }
}
