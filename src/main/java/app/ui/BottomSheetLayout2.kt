/*
 * Sizes a bottom-sheet container and binds it to a BottomSheetBehavior found through the nearest
 * CoordinatorLayout ancestor. onFinishInflate finds the handle view, onAttachedToWindow decides
 * handle visibility and attaches or reuses the behavior, and every onMeasure pass picks a height
 * by variant and pushes a peek height to that behavior. The setters store values in fields read
 * later and also apply them to any behavior already bound. Before attachment the setters only
 * store values; hideable is applied when the behavior is bound, and peek height on the next
 * measure pass.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS549S0100000_22

class BottomSheetLayout2(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    /**
     * Selects the sizing rule in onMeasure (0 to 3; any other value keeps the measured height).
     * Unless forceSheetHandleShow is set, values 2 and 3 also show the handle.
     */
    var variant: Int = 0
    /**
     * Fraction of the full height used as peek height in variant 3; null falls back to 0.73.
     */
    var fullScreenSheetInitialVisibleRatio: Float? = null

    /**
     * Variant 0 bounds, as fractions of screen height; a null max uses 0.73 and a null min uses
     * minHeightPx.
     */
    public var customAutoSizeMaxHeightRatio: Float? = null
    public var customAutoSizeMinHeightRatio: Float? = null
    public var bottomSheetCallback: SheetCallback? = null
    var dismissFunc: (() -> Unit)? = null
    public var forceSheetHandleShow: Boolean? = null
    public var handleView: SheetHandleView? = null
    public var behavior: BottomSheetBehavior<*>? = null
    private var sheetContentView: View? = null
    public var hideable: Boolean = true
    /**
     * A value of -1 means unset. onMeasure uses fixedHeightPx and the dynamic heights only when
     * they are above zero, and minVisibleHeightPx only when it is zero or more.
     */
    public var fixedHeightPx: Int = -1
    public var dynamicPeekHeightPx: Int = -1
    public var dynamicMaxHeightPx: Int = -1
    public var minVisibleHeightPx: Int = -1
    /**
     * Evaluated once, on first read; the getter casts the result to Number, so a non-numeric value
     * throws ClassCastException.
     */
    private val minHeightPxLazy: Lazy<Any?> = lazy(AwS549S0100000_22(this, 2994))
    private val minHeightPx: Int
        get() = (minHeightPxLazy.value as Number).toInt()

    // Updates the stored value and pushes it to the attached behavior.
    internal fun setHideable(value: Boolean) {
        hideable = value
        behavior?.setHideable(value)
    }

    // Updates the stored value and applies it as the behavior's peek height.
    internal fun setFixedHeightPx(value: Int) {
        fixedHeightPx = value
        behavior?.setPeekHeight(value)
    }

    // Updates the stored value and applies it as the behavior's peek height.
    internal fun setDynamicPeekHeightPx(value: Int) {
        dynamicPeekHeightPx = value
        behavior?.setPeekHeight(value)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An explicit forceSheetHandleShow wins; otherwise only variants 2 and 3 show the handle,
        // and 8 (GONE) removes the handle from layout rather than only hiding it.
        val shouldShowHandle = forceSheetHandleShow ?: (variant == 2 || variant == 3)
        handleView?.let { ViewUtils4.setViewVisibility(it, if (shouldShowHandle) 0 else 8) }
        // Walk up to the view whose parent is the CoordinatorLayout and bind the sheet behavior to it.
        var view: View = this
        while (true) {
            val parent = view.parent
            if (parent is CoordinatorLayout) {
                // With no preset behavior, BottomSheetBehavior.from reads the one declared in the
                // view's CoordinatorLayout params and throws if that is not a BottomSheetBehavior.
                // A preset behavior is instead installed into those params.
                val behaviors: BottomSheetBehavior<*>? = if (behavior == null) BottomSheetBehavior.from(view) else {
                    val params = view.layoutParams
                    if (params is CoordinatorLayout.LayoutParams) {
                        params.setBehavior(behavior)
                    }
                    behavior
                }
                behavior = behaviors
                // The listener is rebuilt on every attach and receives the handle visibility
                // decided above.
                behaviors?.setBottomSheetCallback(SheetStateListener3(this, shouldShowHandle))
                behavior?.setHideable(hideable)
                // The content view is looked up only when the minimum-visible check is enabled,
                // which is the same condition under which onMeasure reads its padding.
                if (minVisibleHeightPx >= 0) {
                    sheetContentView = rootView.findViewById(R.id.efv)
                }
                return
            }
            // A parent that is not a View means there is no CoordinatorLayout ancestor, so no
            // behavior is bound.
            if (parent !is View) return
            view = parent
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        handleView = findViewById(R.id.ugo)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val ctx = context ?: return
        val screenHeight = ScreenUtils4.getScreenHeight(ctx)
        // The first super.onMeasure call measures normally, so this holds the content's natural
        // height.
        val initialHeight = measuredHeight
        val defaultRatio = 0.73f
        val sizePx: Int
        var peekOverride: Int? = null
        when (variant) {
            0 -> {
                val maxRatio = customAutoSizeMaxHeightRatio ?: defaultRatio
                // Example: on a 2000 px screen with the default ratio, the max is 1460, so a
                // natural height of 1600 is cut to 1460; with a min ratio of 0.2, a height of 300
                // is raised to 400.
                val minH = customAutoSizeMinHeightRatio?.let { (screenHeight * it).toInt() } ?: minHeightPx
                val minCandidate = if (initialHeight < minH) minH else initialHeight
                val maxPx = (screenHeight * maxRatio).toInt()
                sizePx = if (minCandidate > maxPx) maxPx else minCandidate
            }
            1 -> {
                val fixed = fixedHeightPx
                val chosen = if (fixed > 0) {
                    // Example: fixed 1000, minVisibleHeightPx 500 and a content paddingBottom of
                    // 120 give 880, which stays at or above 500. If the subtraction fell below the
                    // minimum, the full 1000 would be kept. A minVisibleHeightPx of exactly 0 uses
                    // minHeightPx as the minimum.
                    if (minVisibleHeightPx >= 0) {
                        val minH = if (minVisibleHeightPx <= 0) minHeightPx else minVisibleHeightPx
                        val paddingBottom = sheetContentView?.paddingBottom ?: 0
                        val validate = fixedHeightPx - paddingBottom
                        if (validate < minH) fixedHeightPx else validate
                    } else {
                        fixed
                    }
                } else {
                    initialHeight
                }
                // Every variant 1 result is capped at 95% of screen height, for example 1900 on a
                // 2000 px screen.
                val maxPx = (0.95 * screenHeight).toInt()
                sizePx = if (chosen > maxPx) maxPx else chosen
            }
            2 -> {
                // Peek and total height are set independently here. An unset max falls back to the
                // natural height, and an unset peek falls back to that size.
                peekOverride = if (dynamicPeekHeightPx > 0) dynamicPeekHeightPx else null
                val maxH = if (dynamicMaxHeightPx > 0) dynamicMaxHeightPx else initialHeight
                sizePx = maxH
            }
            3 -> {
                val ratio = fullScreenSheetInitialVisibleRatio ?: defaultRatio
                // Takes the full height offered by the parent spec and ignores content height; for
                // example, 2000 at the default ratio peeks at 1460.
                sizePx = View.MeasureSpec.getSize(heightMeasureSpec)
                peekOverride = (sizePx * ratio).toInt()
            }
            else -> {
                val maxH = measuredHeight
                sizePx = maxH
            }
        }

        // Re-measuring with an EXACTLY spec lays the children out at the chosen height, and
        // setMeasuredDimension then records that height.
        if (sizePx != measuredHeight) {
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(sizePx, View.MeasureSpec.EXACTLY)
            )
            setMeasuredDimension(measuredWidth, sizePx)
        }

        // Runs on every measure pass, so it overwrites any peek height set through the setters
        // once layout happens.
        if (peekOverride != null) {
            behavior?.setPeekHeight(peekOverride)
        } else {
            behavior?.setPeekHeight(sizePx)
        }
    }
}
