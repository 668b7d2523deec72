/*
 * Provides a FrameLayout that, once fixed size is enabled and a layout pass has stored its bounds
 * in fixedRect, answers requestLayout by laying its children out again inside those same bounds on
 * the next animation frame, without asking the parent. needsLayout is set on attach, on detach and
 * on a visibility change, and cleared at the end of onLayout. While it is set, the normal path is
 * forced until a full pass completes. setLayoutBlocked suspends the shortcut. requestLayout and
 * addView calls made off the main thread while attached are posted to the view.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook

open class FixedSizeFrameLayout : FrameLayout, FixedSizeController, FixedSizeable {
    private var fixedSizeEnabled: Boolean = false
    val enableFixedSize: Boolean
        get() = fixedSizeEnabled
    /**
     * Prevents more than one layoutRunnable from being posted per frame.
     */
    var layoutPosted: Boolean = false
    /**
     * When true, onMeasure always measures normally, even if the fixed-size shortcut would apply.
     */
    var skipMeasure: Boolean = false
    var needsLayout : Boolean = false
        internal set
    private var preMeasureListener: ((Int, Int) -> Unit)? = null
    private var layoutBlocked = false
    val fixedRect: Rect by lazy {
        Rect()
    }
    var enableSizeChange : Boolean  = true
        set(value) {
            field = value
        }

    /**
     * Re-checks every condition because state can change between posting and running. It then lays
     * out the children with the stored rect.
     */
    val layoutRunnable: Runnable = Runnable {
        layoutPosted = false
        if (parent != null && isAttachedToWindow && !needsLayout && enableFixedSize && !layoutBlocked && !fixedRect.isEmpty) {
            onLayout(false, fixedRect.left, fixedRect.top, fixedRect.right, fixedRect.bottom)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        needsLayout = true
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        needsLayout = true
        // Clears the stored bounds so the shortcut stays off until the view is laid out again
        // after reattaching.
        fixedRect.setEmpty()
    }

    final override fun requestLayout() {
        // enableFixedSize is tested first, so fixedRect is not touched while fixed size is off.
        if (enableFixedSize
            && parent != null
            && !fixedRect.isEmpty
            && isAttachedToWindow
            && !needsLayout
            && !layoutBlocked
        ) {
            if (!layoutPosted) {
                postOnAnimation(layoutRunnable)
            }
            layoutPosted = true
            return
        } else {
            // A request from a background thread while attached is moved to the view's handler.
            // Otherwise it propagates normally.
            if (Looper.myLooper() != Looper.getMainLooper() && isAttachedToWindow) {
                HandlerHook.viewPost(this, Runnable {
                    super.requestLayout()
                })
                return
            }
            return super.requestLayout()
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    final override fun setLayoutBlocked(blocked: Boolean) {
        layoutBlocked = blocked
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (Looper.myLooper() != Looper.getMainLooper() && isAttachedToWindow) {
            HandlerHook.viewPost(this, Runnable {
                super.addView(child, index, params)
            })
            return
        }
        super.addView(child, index, params)
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Records bounds only while fixed size is on. requestLayout and onMeasure treat an empty
        // rect as "no bounds yet".
        if (enableFixedSize) {
            fixedRect.left = left
            fixedRect.top = top
            fixedRect.right = right
            fixedRect.bottom = bottom
        }
        super.onLayout(changed, left, top, right, bottom)
        // Cleared after super.onLayout, so the shortcut becomes available only once a full pass
        // has completed.
        needsLayout = false
    }

    final override fun dispatchApplyWindowInsets(insets: WindowInsets):
            WindowInsets? {
        try {
            return super.dispatchApplyWindowInsets(insets)
        } catch (e: NullPointerException) {
            val viewStr = ViewIdDumper.dumpViewIds(this)
            // Passes the exception, together with one naming the dumped view ids, to
            // ExceptionFormatter.format, then rethrows the original unchanged.
            ExceptionFormatter.format(
                e,
                Exception("current view ids: $viewStr")
            )
            throw e
        }
    }

    override fun setEnableFixedSize(enable: Boolean) {
        fixedSizeEnabled = enable
    }

    override fun setOnPreMeasureListener(listener: ((Int, Int) -> Unit)?) {
        preMeasureListener = listener
    }

    override fun setVisibility(visibility: Int) {
        // Becomes true only when visibility actually changes. Setting the same value leaves it
        // false.
        needsLayout = visibility != getVisibility()
        super.setVisibility(visibility)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The listener sees the specs on every call, including calls that take the shortcut.
        preMeasureListener?.invoke(widthMeasureSpec, heightMeasureSpec)
        if (!enableSizeChange && enableFixedSize && !needsLayout && !skipMeasure && !fixedRect.isEmpty) {
            // Keeps the previous measured size, state bits included, and skips measuring the
            // children.
            setMeasuredDimension(measuredWidthAndState, measuredHeightAndState)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
