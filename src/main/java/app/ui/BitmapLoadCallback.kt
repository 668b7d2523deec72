/*
 * Relays bitmap load results to ImageCardScene on the main thread, handing over the rotation read
 * before the load started. Cancel and progress callbacks are ignored.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

class BitmapLoadCallback(
    val imageScene: ImageCardScene,
    val rotationRef: Ref.IntRef
) : BitmapCallback {

    override fun onCanceled() {}
    override fun onProgress(progress: Float) {}

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        MainHandlerUtils.post {
            imageScene.onBitmapLoaded(bitmap, rotationRef.element)
        }
    }

    override fun onFailed(throwable: Throwable?) {
        MainHandlerUtils.post {
            imageScene.onImageLoadFailed(throwable)
        }
    }
}
