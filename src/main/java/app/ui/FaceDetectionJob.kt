/*
 * Loads the file at the given path as an ARGB_8888 bitmap. If a bitmap comes back, it passes it to
 * the panel's updateRetouchPreview together with the hint flag and track slot, inside a trace
 * section.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class FaceDetectionJob(
    private val `this$0`: RetouchPanelComponent,
    private val `$filePath`: String,
    private val `$beautyType`: Int,
    private val `$faceCount`: Int,
    private val `$isHintVisible`: Boolean,
    private val `$panelConfig`: NLETrackSlot
) {
    suspend fun run() {
        TraceLogger.beginSection("RetouchPanelComponent@4a8.conductFaceDetection$1")
        val context: Context = `this$0`.activity
        val builder = BitmapOptionsBuilder()
        // `$beautyType` becomes the requested height and `$faceCount` the width; loadBitmap
        // applies a size only when both are non-null.
        builder.height(`$beautyType`)
        builder.width(`$faceCount`)
        builder.bitmapConfig = Bitmap.Config.ARGB_8888
        val options = BitmapOptions(builder)
        val result = BitmapLoader4.loadBitmap(
            context,
            `$filePath`,
            options
        )
        if (result != null) {
            `this$0`.updateRetouchPreview(`$isHintVisible`, `$panelConfig`, result)
        }
        TraceLogger.endSection("RetouchPanelComponent@4a8.conductFaceDetection$1")
    }
}
