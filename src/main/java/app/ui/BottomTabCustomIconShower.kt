/*
 * Adds a scale-animated dot to the bottom tab through the handler, passing a lambda that adds the
 * text dot.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bottomtab.BottomTabCustomDotHandler

class BottomTabCustomIconShower(
    private val handler: BottomTabCustomDotHandler,
    private val bitmap: Bitmap?,
    private val text: String?
) {
    suspend fun start() {
        handler.addAnimatedDot(IconAnimator.SCALE) {
            handler.addTextDot(text)
        }
    }
}
