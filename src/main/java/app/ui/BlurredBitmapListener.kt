/*
 * Acts only when the first bitmap (index 0) arrives non-null. It blurs that bitmap through
 * BitmapBlur2.blurBitmapScaled and posts the result to the roll controller, skipping a null
 * result.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS596S0100000_34

class BlurredBitmapListener(val rollController: AbRollRecordViewModel) :
    BitmapLoadListener2 {
    override fun onBitmapReady(index: Int, bitmap: Bitmap?) {
        if (bitmap != null && index == 0) {
            val blurredBitmap =
                BitmapBlur2.blurBitmapScaled(bitmap, 0.5F, 20F, false)
            blurredBitmap?.let {
                rollController.post(
                    AwS596S0100000_34(blurredBitmap, 107)
                )
            }
        }
    }
}
