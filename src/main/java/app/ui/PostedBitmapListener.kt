/*
 * Hands the first loaded bitmap (index 0) to the roll controller on the main thread with zero
 * delay. Null bitmaps and other indexes are dropped.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS428S0200000_34

class PostedBitmapListener(val rollController: AbRollRecordViewModel) : BitmapLoadListener2 {
    override fun onBitmapReady(index: Int, bitmap: Bitmap?) {
        if (index == 0 && bitmap != null) {
            ThreadDispatchHelper.runOnMainDelayed(
                0L,
                AwS428S0200000_34(rollController, bitmap, 27)
            )
        }
    }
}
