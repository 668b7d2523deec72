/*
 * Receives the camera bitmap for AI beauty. A bitmap is sent to the model for upload, and a
 * 30-second progress count runs on the page's toggle view; a null bitmap switches the effect off.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.animation.LinearInterpolator

class AiBeautyUploadCallback(val page: AiBeautyPage) : BitmapCallback2 {
    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            Logger26.log("AIBeauty", "start upload")
            page.model.applyEffect(UploadImage(bitmap))
            runOnMainThread {
                page.container?.let { setVisible(it) }
            }
            // 30 s linear progress while the uploaded screenshot is analyzed
            val animator = ValueAnimator.ofInt(0, 30000)
            animator.addListener(AiBeautyAnimatorListener(page))
            animator.addUpdateListener { animation ->
                page.toggleView?.text = "${(animation.animatedValue as Int) / 300}%"
            }
            animator.duration = 30000L
            animator.interpolator = LinearInterpolator()
            // Stored on the page so other code can reach it; start, like the container change, is
            // posted with runOnMainThread.
            page.animator = animator
            Logger26.log("AIBeauty#anim", "start: ${page.animator}")
            runOnMainThread {
                page.animator?.start()
            }
        } else {
            Logger26.log("AIBeauty", "screen shot fail")
            page.model.toggleEffect(false, false)
        }

    }

}
