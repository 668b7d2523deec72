/*
 * Adds a scale-animated bitmap dot to the bottom tab, passing the nullable bitmap and an empty
 * callback.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler

class BottomTabCustomIconUpdater(private val handler: BottomTabCustomDotHandler, private val bitmap: Bitmap?) {
    suspend fun start() {
        handler.addBitmapDot(bitmap, IconAnimator.SCALE) {}
    }
}
