/*
 * Takes a bitmap and, unless it is already recycled, posts the target view, that bitmap and the
 * width and height to MainThreadExecutor.postDelayed with zero delay.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS23S0202000_7

class BitmapRecycleCallback(
    val target: DraweeImageView,
    val width: Int,
    val height: Int
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (bitmap.isRecycled) return
        MainThreadExecutor.postDelayed(0L, AwS23S0202000_7(target, bitmap, width, height, 1))
    }
}
