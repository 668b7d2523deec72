/*
 * Turns a raw frame buffer into a cover bitmap, merges any cover text, hands it to the request's
 * onBitmap callback and saves it to outputPath. CoverFlagSwitch decides which saver is used:
 * CoverCreationManager, which uses the request's name, mode and format, or CoverPathFactory.
 */
package app.ui

import X._0E6t
import android.app.Application
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.nio.ByteBuffer
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class CoverFrameProcessor2(val model: VideoPublishEditModel, val application: Application, val request: ImageRequest, val outputPath: String) : FrameProcessor2 {
    /**
     * Turns the raw frame into a cover bitmap and saves it; always returns `false`.
     */
    override fun processFrame(buffer: ByteBuffer, width: Int, height: Int, format: Int): Boolean {
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Rewinds the buffer so the copy starts at the first pixel. For ARGB_8888 the buffer must
        // hold width × height × 4 bytes, for example 3,686,400 for 720×1280.
        buffer.position(0)
        bitmap.copyPixelsFromBuffer(buffer)
        bitmap = model.getCoverPublishModel()?.effectTextModel?.mergeCoverText(bitmap) ?: bitmap

        val roundedBitmapDrawable = _0E6t(application.resources, bitmap)
        val request = request
        roundedBitmapDrawable.LIZJ(request.cornerRadius)

        request.onBitmap?.invoke(bitmap)

        if (CoverFlagSwitch.isEnabled()) {
            CoverCreationManager.saveCover(model, bitmap, request.coverName, request.coverMode, outputPath, request.index, request.compressFormat,
                AwS577S0100000_15(request, 618))
        } else {
            CoverPathFactory.save(bitmap, outputPath, request.index, AwS542S0100000_15(request, 896))
        }
        return false
    }
}
