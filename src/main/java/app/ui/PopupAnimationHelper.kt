/*
 * Builds spring-driven motion controllers from optional start/end value pairs, and renders a view
 * into a bitmap. createAnimator turns each AnimationParam property that actually changes into one
 * named motion state, puts them all into a single SPRING MotionModel on the given view, and
 * attaches the start and end listeners to the first state only. captureBitmap is independent of it
 * and draws the view at its measured size through a scaled canvas.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object PopupAnimationHelper {

    @JvmStatic
    fun createAnimator(
        identifier: String,
        context: Context,
        view: View,
        springParam: SpringParam,
        param: AnimationParam,
        startListener: (Any?) -> Unit,
        endListener: (Any?) -> Unit
    ): MotionController? {
        // Pairs are checked in a fixed order: x, y, alpha, scaleX, scaleY, rotation. A pair is
        // skipped when either end is null or both ends are equal, so startX = endX = 10 with alpha
        // 0 to 1 yields only the state "<identifier>_alpha".
        val list = mutableListOf<TUXMotionStateParam>()
        if (param.startX != null && param.endX != null && param.startX != param.endX) {
            list.add(TUXMotionStateParam("${identifier}_x", TranslationXState(param.startX!!, param.endX!!)))
        }
        if (param.startY != null && param.endY != null && param.startY != param.endY) {
            list.add(TUXMotionStateParam("${identifier}_y", TranslationYState(param.startY!!, param.endY!!)))
        }
        if (param.startAlpha != null && param.endAlpha != null && param.startAlpha != param.endAlpha) {
            list.add(TUXMotionStateParam("${identifier}_alpha", AlphaValue(param.startAlpha!!, param.endAlpha!!)))
        }
        if (param.startScaleX != null && param.endScaleX != null && param.startScaleX != param.endScaleX) {
            list.add(TUXMotionStateParam("${identifier}_scaleX", ScaleXRange(param.startScaleX!!, param.endScaleX!!)))
        }
        if (param.startScaleY != null && param.endScaleY != null && param.startScaleY != param.endScaleY) {
            list.add(TUXMotionStateParam("${identifier}_scaleY", ScaleYRange(param.startScaleY!!, param.endScaleY!!)))
        }
        if (param.startRotation != null && param.endRotation != null && param.startRotation != param.endRotation) {
            list.add(TUXMotionStateParam("${identifier}_rotation", RotationState(param.startRotation!!, param.endRotation!!)))
        }
        // Null rather than an empty controller when nothing would move, so the listeners are then
        // never invoked.
        if (list.isEmpty()) return null
        val controller = MotionController(context, view, MotionModel(SpringType.SPRING, springParam, list), false)
        val callbacks = MotionCallbacks(startListener, endListener, controller)
        // Listeners hang on the first state only, so when both X and alpha are present they follow
        // the X track, not alpha.
        controller.setCallback(list.first().id, callbacks)
        return controller
    }

    /**
     * 截屏 View 为 Bitmap
     * @param view 目标 View
     * @param scale 缩放比例
     * @param config Bitmap 配置
     */
    fun captureBitmap(
        view: View,
        scale: Float = 1.0f,
        config: Bitmap.Config = Bitmap.Config.RGB_565
    ): Bitmap? {
        // Uses the measured size rather than the laid-out size, so the view must already be
        // measured, and a zero width or height gives null. With scale 0.5, a 200×100 view yields a
        // 100×50 bitmap, and the canvas scale shrinks the drawing to match. The default RGB_565
        // config carries no alpha channel.
        val width = view.measuredWidth
        val height = view.measuredHeight
        return if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(
                (width * scale).toInt(),
                (height * scale).toInt(),
                config
            )
            val canvas = Canvas(bitmap)
            canvas.scale(scale, scale)
            view.draw(canvas)
            bitmap
        } else {
            null
        }
    }
}
