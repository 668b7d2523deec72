/*
 * Hosts a DanmakuController in an Android View, passing it the layout size, the canvas on each
 * draw, touch events and messages from a main-looper handler. bindController must run first: it
 * attaches the view, hands over the handler, stores the controller and requests a layout so resize
 * is called. release detaches the view and clears the controller. Drawing can add an FPS readout
 * over the latest frames.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.meteor.control.BaseHandler
import java.util.LinkedList
import java.util.Locale

open class DanmakuView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0), DanmakuViewHost {

    /**
     * A message counts as handled only when a controller is bound and reports true.
     */
    @JvmField
    val drawThreadHandler = BaseHandler(Looper.getMainLooper()) { message ->
        controller?.handleMessage(message) == true
    }

    @JvmField
    val invalidateRunnable = Runnable { invalidate() }

    @JvmField
    var frameTimes: LinkedList<Long>? = null

    @JvmField
    var controller: DanmakuController? = null

    var showFps: Boolean = false

    override fun getView(): View {
        return this
    }

    open fun getCurrentDanmakuController(): DanmakuController? {
        return controller
    }

    open fun getDrawThreadHandler(): BaseHandler {
        return drawThreadHandler
    }

    /**
     * With invalidateOnly set the view uses postInvalidate; otherwise a non-null state holder
     * triggers postInvalidateOnAnimation.
     */
    final override fun show() {
        val configController = controller?.config?.textConfig
        if (configController != null && configController.invalidateOnly) {
            postInvalidate()
        } else if (controller?.stateHolder() != null) {
            postInvalidateOnAnimation()
            controller?.stateHolder()
        } else if (controller?.stateHolder() != null) {
            getView()
            HandlerHook.viewPostDelay(this, invalidateRunnable, 0L)
        }
    }

    final override fun postDelayed(delayMillis: Long, action: () -> Unit) {
        HandlerHook.viewPostDelay(this, Runnable { action() }, delayMillis)
    }

    final override fun setViewAlpha(alpha: Float) {
        ViewAttachTracker.track(this)
        setAlpha(alpha)
    }

    final override fun release() {
        controller?.detachView(this)
        controller = null
    }

    fun bindController(controller: DanmakuController) {
        // Throws IllegalStateException when attachView returns false. The handler is handed over
        // before the controller is stored.
        check(controller.attachView(this)) { "controller already bound by another view" }
        controller.config.drawThreadHandler = getDrawThreadHandler()
        this.controller = controller
        requestLayout()
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        controller?.resize(right - left, bottom - top)
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        controller?.renderFrame(canvas)
        if (showFps) {
            if (frameTimes == null) {
                frameTimes = LinkedList()
            }
            val times = frameTimes ?: return
            val locale = Locale.getDefault()
            // Frame rate over the most recent FPS_FRAME_LIMIT frames
            val uptimeMillis = SystemClock.uptimeMillis()
            // The span is taken from the oldest stored time before trimming. With 51 stamps
            // spanning 850 ms, one is dropped and the rate is 50*1000/850, about 58.82. The very
            // first frame has a span of 0 and shows 0.
            times.addLast(uptimeMillis)
            val first = times.peekFirst()
            val frameRate = if (first != null) {
                val span = (uptimeMillis - first).toFloat()
                if (times.size > FPS_FRAME_LIMIT) {
                    times.removeFirst()
                }
                if (span > 0) times.size * 1000 / span else 0f
            } else {
                0f
            }
            val fps = String.format(
                locale,
                "fps %.2f",
                frameRate
            )
            // The text paint is built once and reused on later frames.
            if (CropPaints.textPaint == null) {
                CropPaints.textPaint = Paint()
                CropPaints.textPaint.apply {
                    color = -65536
                    textSize = 30f
                }
            }
            val x = 10f
            // The backing rectangle runs from x 10 to the text width plus 20, and from 100 px
            // above the bottom edge down to the bottom, with the baseline 50 px above the bottom.
            // An empty rectangle is not filled.
            val y = (canvas.height - 50).toFloat()
            val right = (CropPaints.textPaint.measureText(fps) + 2 * x).toInt().toFloat()
            val bottom = canvas.height.toFloat()
            CropPaints.rectBounds.set(x, y - 50, right, bottom)
            if (!(CropPaints.rectBounds.width() <= 0f) && !(CropPaints.rectBounds.height() <= 0f)) {
                canvas.drawRect(CropPaints.rectBounds, CropPaints.clearPaint)
            }
            canvas.drawText(fps, x, y, CropPaints.textPaint)
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // The controller gets the event first; default View handling runs only when the controller
        // does not consume it.
        return controller?.onTouchEvent(event) == true || super.onTouchEvent(event)
    }
}

internal const val FPS_FRAME_LIMIT = 50
