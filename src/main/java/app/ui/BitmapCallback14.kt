/*
 * Passes an image task's outcome to a callback, giving it the new bitmap or null.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS593S0100000_31

class BitmapCallback14(
    val callback: AwS593S0100000_31,
) : AbstractImageTask() {
    override fun onFailure(result: TaskResult3<CloseableReference<CloseableImage>>) {
        // A failure arrives as null, so the callback must accept a null bitmap.
        callback.invoke(null)
    }

    override fun onNewResult(bitmap: Bitmap?) {
        callback.invoke(bitmap)
    }
}
