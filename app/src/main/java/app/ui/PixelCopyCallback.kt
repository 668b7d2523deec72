/*
 * Passes PixelCopy results on to a two-argument callback: the target bitmap with true on
 * PixelCopy.SUCCESS, otherwise null with false.
 */
package app.ui

import android.graphics.Bitmap
import android.view.PixelCopy
import kotlin.jvm.functions.Function2

class PixelCopyCallback(private val callback: Function2<Bitmap?, Boolean, Unit>, private val bitmap: Bitmap) :
    PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.invoke(bitmap, true)
        } else {
            callback.invoke(null, false)
        }
    }
}
