/*
 * Builds a cover bitmap on the IO dispatcher, then applies it to the header module's publish edit
 * model once that work completes. The whole run sits inside one trace section.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

suspend fun updateCoverWithCoverText(
    headerModule: EditDescriptionHolder,
    coverText: String?,
    coverBitmap: Ref.ObjectRef<Bitmap?>,
) {
    TraceSection.begin("ImageHeaderModule@1844.updateCoverWithCoverText$3")
    CoroutineLauncher4.withContext(Dispatchers2.io) {
        updateCoverBitmapCoroutine(headerModule, coverText, coverBitmap)
    }
    // The IO step writes its result into this shared reference. If it is still null, the cover is
    // left unchanged.
    coverBitmap.element?.let {
        headerModule.updateCoverBitmap(headerModule.publishEditModel, it, true, false)
    }
    TraceSection.end("ImageHeaderModule@1844.updateCoverWithCoverText$3")
}
