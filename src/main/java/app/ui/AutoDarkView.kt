/*
 * A View that, only while autoDarkOn is set, adds one pre-draw listener to its root view's
 * ViewTreeObserver when attached. On detach it removes that listener from the same stored root,
 * then recycles and drops any cached bitmap. Setting drawBlocked makes draw throw instead of
 * rendering, and scheduleAutoDark hands a runnable holding this view to a shared executor.
 */
package app.ui

import Y.ARunnableS118S0100000_33
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.util.concurrent.ExecutorService

class AutoDarkView(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    @JvmField
    var cachedBitmap: Bitmap? = null
    @JvmField
    var bitmapCanvas: Canvas? = null
    @JvmField
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    var autoDarkOn = false
    @JvmField
    var attachedRootView: View? = null
    @JvmField
    var drawBlocked = false
    @JvmField
    var lastDark: Boolean? = null
    @JvmField
    var retryCount = 0
    var autoDarkListener: ThemeCallback? = null

    @JvmField
    var pixelsA = IntArray(16)
    @JvmField
    var pixelsB = IntArray(16)
    @JvmField
    val lock = Any()

    @JvmField
    val invalidateRunnable = ARunnableS118S0100000_33(this, 48)
    /**
     * Built once per view, so the same listener object is added on attach and removed on detach.
     */
    @JvmField
    val preDrawListener = DrawRetryListener(this, 0)

    /**
     * Each call submits a new runnable to the lazily obtained executor, so its work runs on that
     * executor's threads rather than the caller's.
     */
    fun scheduleAutoDark() {
        (ExecutorHolder10.executorLazy.getValue() as ExecutorService).execute(ARunnableS118S0100000_33(this, 47))
    }

    override fun draw(canvas: Canvas) {
        // While blocked, draw throws the shared companion exception and skips super.draw, so
        // nothing is rendered.
        if (drawBlocked) {
            throw drawBlockedError
        }
        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!autoDarkOn) return
        val rootView: View? = getRootView()
        // The root is stored so that detach unregisters from this same view even if getRootView
        // returns another one later.
        attachedRootView = rootView
        if (rootView != null) {
            val viewTreeObserver = rootView.viewTreeObserver
            if (viewTreeObserver != null) {
                val preDrawListener = preDrawListener
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
                ListenerUtils.registerObserver(
                    viewTreeObserver,
                    preDrawListener,
                    ViewTreeObserver.OnPreDrawListener::class.java,
                )
            }
            // An invalidation is posted only when getRootView now returns a different view from
            // the one just stored.
            if (rootView != getRootView() && attachedRootView != null) {
                attachedRootView!!.postInvalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (!autoDarkOn) {
            super.onDetachedFromWindow()
            return
        }
        val attachedRootView = this.attachedRootView
        if (attachedRootView != null) {
            val viewTreeObserver = attachedRootView.viewTreeObserver
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                ListenerUtils.unregisterObserver(
                    viewTreeObserver,
                    preDrawListener,
                    ViewTreeObserver.OnPreDrawListener::class.java,
                )
            }
        }
        val bitmap = cachedBitmap
        if (bitmap != null) {
            // The bitmap is recycled and recorded with the crash checker, then the field is
            // cleared so it never points at a recycled bitmap.
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        cachedBitmap = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Every view throws this one instance, so its stack trace shows where the companion was
         * initialized, not where each throw happened.
         */
        @JvmField
        val drawBlockedError = AdaptionException()
    }
}
