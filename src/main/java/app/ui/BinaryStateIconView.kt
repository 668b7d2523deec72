/*
 * Shows one of two stacked icons, off or on, and swaps them by alpha. Init builds both icons from
 * styled attributes and adds them. Measure fits each icon to the space inside the padding, and
 * layout places both in the same square at the padding origin. setState either applies the alphas
 * at once or builds an animator set from the swap factory. When it animates, the alpha and state
 * update goes to an AnimationEndListener on that set rather than running during the call.
 */
package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import anim.AnimationEndListener
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class BinaryStateIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,

    ) : ViewGroup(context, attrs) {

    private val offIconView: TuxIconView
    private val onIconView: TuxIconView

    /**
     * Kept so that a later animated setState can cancel a swap that is still running before it
     * starts its own.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Changed only inside applyState. Its first value comes from the default-state attribute.
     */
    var state: BinaryState
        private set

    var animator: IconSwapAnimatorFactory = IconSwapAnimator()

    /**
     * Used as both width and height of the icon square in layout and measure, so the icons are
     * sized by their height alone.
     */
    private val iconMeasuredHeight: Int
        get() = offIconView.measuredHeight

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun setState(binaryState: BinaryState, animated: Boolean) {
        val applyState = {
            state = binaryState
            when (binaryState) {
                BinaryState.OFF -> {
                    offIconView.alpha = 1f
                    onIconView.alpha = 0f
                }
                BinaryState.ON -> {
                    offIconView.alpha = 0f
                    onIconView.alpha = 1f
                }
            }
        }
        if (animated) {
            // Cancel the running set before replacing it, so that only one swap drives the two
            // alphas.
            if (animatorSet?.isRunning == true) {
                animatorSet?.cancel()
            }

            animatorSet = when (binaryState) {
                // The argument order flips with the target: the icon for the requested state is
                // passed first.
                BinaryState.OFF -> animator.createAnimatorSet(offIconView, onIconView)
                BinaryState.ON -> animator.createAnimatorSet(onIconView, offIconView)
            }

            animatorSet?.addListener(AnimationEndListener(applyState))
            animatorSet?.start()
        } else {
            applyState()
        }
    }

    @Override
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val outerLeft = paddingLeft
        val outerTop = paddingTop
        // Right and bottom both add the measured height, so each child fills a square even if its
        // measured width differs.
        val outerRight = outerLeft + iconMeasuredHeight
        val outerBottom = outerTop + iconMeasuredHeight

        offIconView.layout(outerLeft, outerTop, outerRight, outerBottom)
        onIconView.layout(outerLeft, outerTop, outerRight, outerBottom)
    }

    @Override
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // for width and height spec
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val fullHorizontalMargins = paddingLeft + paddingRight
        val fullVerticalMargins = paddingTop + paddingBottom
        // for icon
        val childWidthSize = widthSize - fullHorizontalMargins
        // Example: an exact 48px spec with 4px padding on each side measures both icons at exactly
        // 40 by 40.
        val childHeightSize = heightSize - fullVerticalMargins
        offIconView.measure(
            MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY)
        )
        onIconView.measure(
            MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY)
        )

        // The view's own size is rebuilt from the icon height plus padding, then reconciled with
        // the parent's specs through resolveSize.
        widthSize = iconMeasuredHeight + fullHorizontalMargins
        heightSize = iconMeasuredHeight + fullVerticalMargins

        setMeasuredDimension(
            resolveSize(widthSize, widthMeasureSpec),
            resolveSize(heightSize, heightMeasureSpec)
        )
    }

    init {
        val array = context.obtainStyledAttributes(attrs, styleable.BinaryStateIcon)
        val offTuxIcon = IconDrawableBuilder().apply {
            // A missing icon attribute gives DEFAULT_FLAG, 0, as the resource id.
            iconRes = array.getResourceId(styleable.BinaryStateIcon_binary_off_icon, DEFAULT_FLAG)
            label = array.getStyledString(styleable.BinaryStateIcon_binary_off_icon_label) ?: ""
            tintColor = array.getColor(styleable.BinaryStateIcon_binary_off_tint_color, Color.BLACK)
        }

        val onTuxIcon = IconDrawableBuilder().apply {
            iconRes = array.getResourceId(styleable.BinaryStateIcon_binary_on_icon, DEFAULT_FLAG)
            label = array.getStyledString(styleable.BinaryStateIcon_binary_on_icon_label) ?: ""
            // When unset, the off tint defaults to black and the on tint to red.
            tintColor = array.getColor(styleable.BinaryStateIcon_binary_on_tint_color, Color.RED)
        }

        // The elvis falls back to OFF whenever fromValue returns null for the stored int.
        state = BinaryState.fromValue(
            array.getInt(
                styleable.BinaryStateIcon_binary_default_state, BinaryState.OFF.value
            )
        ) ?: BinaryState.OFF

        // This is safe to recycle here because every needed value is already copied into the two
        // builders and state.
        array.recycle()

        offIconView = TuxIconView(context, null, R.attr.xb).apply {
            layoutParams = generateDefaultLayoutParams()
            setTuxIcon(offTuxIcon)
        }
        onIconView = TuxIconView(context, null, R.attr.xb).apply {
            layoutParams = generateDefaultLayoutParams()
            setTuxIcon(onTuxIcon)
        }

        // Off is added first, so the on icon draws above it.
        addView(offIconView)
        addView(onIconView)
        // Applies the first state without animation, so the alphas match it from the start.
        setState(state, false)
    }
}
