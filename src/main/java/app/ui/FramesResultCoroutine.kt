/*
 * Loads the request's bitmaps between opening and releasing the frame source. Any Throwable from
 * getBitmap, cancellation included, is logged and gives null, so callers get null rather than an
 * exception.
 */
package app.ui

import android.graphics.Bitmap

internal suspend fun FeatureExtractionTask.framesResultCoroutine(
    frameSource: FrameSource?,
    mixEditingFeatureParam: MixEditingFeatureParam
): List<Bitmap>? {
    TraceSection.begin("MixEditingFeatureExtractionTask@c1fc.getFramesForSingleMedia$2\$framesResult$1")
    frameSource?.open()
    val bitmapList = try {
        getBitmap(request, mixEditingFeatureParam)
    } catch (e: Throwable) {
        Logger.e(
            "MIX_EDITING_FEATURE_EXTRACTION",
            "getBitmap failed, reason=$e"
        )
        null
    } finally {
        frameSource?.release()
    }
    TraceSection.end("MixEditingFeatureExtractionTask@c1fc.getFramesForSingleMedia$2\$framesResult$1")
    return bitmapList
}
