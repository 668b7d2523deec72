/*
 * Suspends until the camera's frame grabber returns a 540px wide frame whose height follows the
 * preview aspect ratio. It then blurs that bitmap, using an unblurred RGB_565 copy when the blur
 * returns null. The pair's first element passes through unchanged, and a null bitmap stays null.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

class HdrCoverSuspendLambda(val aspectRatio: AspectRatio, val cameraSource: HdrCameraComponent) {

    suspend fun showCover(): Pair<Any?, Bitmap?> {
        TraceLogger.begin("HDRCameraComponent@3e9c.showCover\$result\$1")
        // Grab a 540px wide frame in the preview's aspect ratio
        val height = (540 / aspectRatio.getRatio()).toInt()
        // With a ratio of 0.75, height is 540 / 0.75 = 720, so the grab asks for 540x720; toInt
        // drops any fraction.
        val pair = suspendCancellableCoroutine<Pair<Any?, Bitmap?>> { continuation ->
            cameraSource.getCameraApiComponent().getFrameGrabber().grabFrame(540, height, HdrCoverBitmapCallback(continuation))
        }
        val bitmap = pair.second
        val mbBitmap = if (bitmap != null) {
            var blurred = BitmapBlur2.blur(bitmap, 0.5f, 20.0f, false)
            if (blurred == null) {
                blurred = bitmap.copy(Bitmap.Config.RGB_565, false)
            }
            blurred
        } else {
            null
        }
        val obj = pair.first
        val pair2 = Pair(obj, mbBitmap)
        TraceLogger.end("HDRCameraComponent@3e9c.showCover\$result\$1")
        return pair2
    }
}
