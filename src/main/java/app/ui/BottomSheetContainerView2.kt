/*
 * Builds the content view of a bottom sheet on a RelativeLayout. It clips its drawing to a plain
 * or top-rounded outline, and in onMeasure it picks its own height and the behavior's peek height
 * from variant and the pixel fields. When it is attached to a window, it takes a
 * CreativeBottomSheetBehavior from its SheetLayoutParams and installs a single slide callback on
 * it. The configuration fields are read at attach time, so they must be set before the view is
 * attached.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R

class BottomSheetContainerView2 : RelativeLayout {

    var bottomSheetCallback: PoiSheetBottomCallbackBase? = null
    var handleView: SheetHandleView? = null
    var behavior: CreativeBottomSheetBehavior<*>? = null
    var variant: SheetHeightMode = SheetHeightMode.AUTO_SIZE

    /**
     * Set from the screen height in the constructor. AUTO_SIZE caps the height at 73% of it and
     * FIXED at 95%, so a 2000 px screen caps them at 1460 and 1900.
     */
    var forceScreenHeight = 0
    var dismissFunc: (() -> Unit)? = null

    var hideable = true

    /**
     * A value of -1 or any other non-positive value means unset. In that case onMeasure falls back
     * to the measured content height.
     */
    var fixedHeightPx: Int = -1
    var dynamicPeekHeightPx: Int = -1
    var dynamicMaxHeightPx: Int = -1

    var bottomSheetAnimDuration: Int = -1

    private var bottomSheetBackground: GradientDrawable? = null
    /**
     * Stays null until setTopCornersRounded runs. While it is null, draw clips to the plain
     * bounds.
     */
    private var mCornerRadii: FloatArray? = null
    private val rect = RectF()
    private val path = Path()

    /**
     * The lower bound on height in AUTO_SIZE, computed on first use.
     */
    private val minHeightPx by LazyFactory2.create {
        DpConverter2.dpToPx(200)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {
        forceScreenHeight = DpConverter2.getScreenHeight(context)
    }


    fun createBackground(defaultColor: Int?): GradientDrawable {
        val builder = ShapeDrawableBuilder()
        builder.defaultColor = defaultColor ?: Color.TRANSPARENT
        builder.topLeftRadius = defaultCornerRadius
        builder.topRightRadius = defaultCornerRadius
        return builder.build(context) as GradientDrawable
    }

    fun setTopCornersRounded(rounded: Boolean) {
        val r = if (rounded) defaultCornerRadius else 0f
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners are rounded.
        mCornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        // Gives the background fill the same corners as the clip path used in draw.
        bottomSheetBackground?.cornerRadii = mCornerRadii
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // rect and path are fields that are reset and reused on every draw, so no drawing objects
        // are allocated per frame.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        mCornerRadii?.let {
            path.reset()
            path.addRoundRect(rect, it, Path.Direction.CW)
            canvas.clipPath(path)
        } ?: run {
            canvas.clipRect(rect)
        }

        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val isDynamic = variant == SheetHeightMode.DYNAMIC || variant == SheetHeightMode.FULLSCREEN
        // The handle is shown only in DYNAMIC and FULLSCREEN; the other modes hide it with GONE.
        handleView?.applyVisibility(if (isDynamic) View.VISIBLE else View.GONE)

        // A behavior assigned before attach is kept. Otherwise it is read from SheetLayoutParams,
        // and this throws when the params or the behavior have another type.
        if (behavior == null) {
            val params = layoutParams as? SheetLayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val b = params.behavior
            if (b is CreativeBottomSheetBehavior<*>) behavior = b
            else throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }

        (layoutParams as? SheetLayoutParams)?.setBehavior(behavior)
        behavior?.apply {

            animDuration = bottomSheetAnimDuration
            settleHelper?.settleDuration = bottomSheetAnimDuration

            val mBottomSheetCallback = SheetSlideCallback6(this@BottomSheetContainerView2, isDynamic)
            // Clearing first means that repeated attaches leave exactly one callback, and it also
            // drops callbacks added elsewhere.
            callbacks.clear()
            callbacks.add(mBottomSheetCallback)
        }

        behavior?.apply {
            // Acts only when the flag differs. Turning hiding off while currentState is 5 switches
            // the state to 4 before the accessibility actions are refreshed.
            if (canHide != hideable) {
                canHide = hideable

                if (!hideable && currentState == 5) {
                    setState(4)
                }

                updateAccessibilityActions()
            }

            when (variant) {
                SheetHeightMode.FIXED -> setPeekHeight(fixedHeightPx)
                SheetHeightMode.DYNAMIC -> {
                    setPeekHeight(dynamicPeekHeightPx)
                }
                else -> return
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        handleView = findViewById(R.id.ugo)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val forceHeight = forceScreenHeight
        val measuredHeight = measuredHeight

        var targetHeight = measuredHeight
        var peek: Int? = null

        when (variant) {
            SheetHeightMode.AUTO_SIZE -> {
                // Example with a 2000 px screen: content measured below 200dp grows to 200dp, and
                // content measured at 1800 px shrinks to 1460.
                targetHeight = maxOf(minHeightPx, measuredHeight)
                targetHeight = targetHeight.coerceAtMost((forceHeight * 0.73).toInt())
            }
            SheetHeightMode.FIXED -> {
                targetHeight = if (fixedHeightPx > 0) fixedHeightPx else measuredHeight
                targetHeight = targetHeight.coerceAtMost((forceHeight * 0.95).toInt())
            }
            SheetHeightMode.DYNAMIC -> {
                // A non-positive peek becomes null, so the peek height falls back to targetHeight
                // below.
                peek = dynamicPeekHeightPx.takeIf { it > 0 }
                targetHeight = if (dynamicMaxHeightPx > 0) dynamicMaxHeightPx else measuredHeight
            }
            SheetHeightMode.FULLSCREEN -> {
                targetHeight = MeasureSpec.getSize(heightMeasureSpec)
                // Uses the parent's offered height. With 2000 px offered, the peek height is 1460.
                peek = (targetHeight * 0.73).toInt()
            }
        }

        // Children are measured again with an EXACTLY spec so that their layout fits the chosen
        // height.
        if (targetHeight != measuredHeight) {
            val newMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, newMeasureSpec)
            setMeasuredDimension(measuredWidth, targetHeight)
        }

        // Unless a mode supplied a peek, the sheet peeks at its full measured height.
        if (peek != null) {
            behavior?.setPeekHeight(peek)
        } else {
            behavior?.setPeekHeight(targetHeight)
        }
    }

    internal fun setBottomSheetBackground(background: GradientDrawable?) {
        // A null background falls back to a transparent fill with rounded top corners.
        bottomSheetBackground = background ?: createBackground(null)
        this.background = bottomSheetBackground
    }

    internal fun setBottomSheetBackgroundColor(color: Int?) {
        bottomSheetBackground = createBackground(color)
        this.background = bottomSheetBackground
    }

    companion object {
        @JvmField
        val defaultCornerRadius = DpConverter2.dpToPx(12).toFloat()
    }
}
