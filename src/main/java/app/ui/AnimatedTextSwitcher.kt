/*
 * Shows a one-line title that can be swapped for a subtitle with an animation: the title slides up
 * and fades out while the subtitle slides in from below and fades in. Two stacked text views share
 * one style, set through the three setters. setTitleAndSubtitle keeps the last title, subtitle and
 * animating flag, and does nothing when a call repeats them exactly. Each applied call cancels any
 * running animator before resetting the title view, so two switches never overlap. The static path
 * resets both views and hands the title to the callback at once; the animated path instead
 * attaches a listener that receives the subtitle.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView

class AnimatedTextSwitcher(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val primaryText = TuxTextView(context, attrs, 4, 0).apply {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the text fills the width and wraps its
        // height.
        ViewUtils5.applyLayoutParams(this, FrameLayout.LayoutParams(-1, -2).apply {
            gravity = 16
        })
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    
    val secondaryText = TuxTextView(context, attrs, 4, 0).apply {
        ViewUtils5.applyLayoutParams(this, FrameLayout.LayoutParams(-1, -2).apply {
            gravity = 16
        })
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        // INVISIBLE rather than GONE keeps this view measured and laid out in the same slot as the
        // title.
        ViewUtils5.setVisibility(this, 4) // INVISIBLE
    }

    var currentTitle: String? = null
    var currentSubtitle: String? = null
    var lastAnimating = false
    var animatorSet: AnimatorSet? = null

    init {
        addView(primaryText)
        addView(secondaryText)
        // Turning off clipping lets the sliding texts stay drawn past the frame's edges while they
        // move.
        clipToPadding = false
        clipChildren = false
    }

    fun setTitleAndSubtitle(state: PlaceholderState2, onFlip: (String) -> Unit) {
        // A null title becomes "", so a null title and an empty one count as the same value in the
        // repeat check.
        val title = state.title ?: ""
        val subtitle = state.subtitle
        val animating = state.isAnimating

        // For example, a second call with ("A", "B", true) right after ("A", "B", true) returns
        // here and does not restart the animation.
        if (title == currentTitle && subtitle == currentSubtitle && animating == lastAnimating) {
            return
        }

        currentTitle = title
        currentSubtitle = subtitle
        lastAnimating = animating

        // Animating with a null or empty subtitle takes the static branch, so only the title is
        // shown.
        if (animating && subtitle != null && subtitle.isNotEmpty()) {
            animatorSet?.cancel()
            animatorSet = null

            primaryText.text = title
            ViewUtils5.setAlpha(primaryText, 1.0F)
            ViewUtils5.setTranslationY(primaryText, 0.0F)

            // Slide distance: own height, else the measured text height, else the text size
            val distance = if (height > 0) height.toFloat() else if (primaryText.measuredHeight > 0) primaryText.measuredHeight.toFloat() else primaryText.textSize

            secondaryText.text = subtitle
            ViewUtils5.setVisibility(secondaryText, 0) // VISIBLE
            ViewUtils5.setAlpha(secondaryText, 0.0F)
            // With a height of 48, the title moves from 0 to -48 while the subtitle moves from 48
            // to 0.
            ViewUtils5.setTranslationY(secondaryText, distance)

            val translatePrimary = ObjectAnimator.ofFloat(primaryText, View.TRANSLATION_Y, 0.0F, -distance)
            val alphaPrimary = ObjectAnimator.ofFloat(primaryText, View.ALPHA, 1.0F, 0.0F)
            val translateSecondary = ObjectAnimator.ofFloat(secondaryText, View.TRANSLATION_Y, distance, 0.0F)
            val alphaSecondary = ObjectAnimator.ofFloat(secondaryText, View.ALPHA, 0.0F, 1.0F)

            val animation = AnimatorSet().apply {
                // The set's duration applies to all four child animators, so they run in step.
                duration = 800L
                interpolator = InterpolatorFactory3.getInterpolator()
                playTogether(translatePrimary, alphaPrimary, translateSecondary, alphaSecondary)
                addListener(TextSwitchAnimatorListener(this@AnimatedTextSwitcher, subtitle))
            }
            animatorSet = animation
            animation.start()
        } else {
            animatorSet?.cancel()
            animatorSet = null

            primaryText.text = title
            ViewUtils5.setAlpha(primaryText, 1.0F)
            ViewUtils5.setTranslationY(primaryText, 0.0F)

            ViewUtils5.setVisibility(secondaryText, 4) // INVISIBLE
            ViewUtils5.setAlpha(secondaryText, 0.0F)
            ViewUtils5.setTranslationY(secondaryText, 0.0F)
            // onFlip runs only here, at once; the animated branch never calls it.
            onFlip(title)
        }
    }

    fun setTextColorAttr(colorAttr: Int) {
        val typedArray = context.obtainStyledAttributes(intArrayOf(colorAttr))
        try {
            // If the theme does not resolve the attribute, the current text colour is kept.
            val color = typedArray.getColor(0, primaryText.currentTextColor)
            primaryText.setTextColor(color)
            secondaryText.setTextColor(color)
        } finally {
            // Recycling in finally frees the TypedArray even if reading the colour throws.
            typedArray.recycle()
        }
    }

    fun setTextSizeSp(size: Float) {
        primaryText.setTextSize(size)
        secondaryText.setTextSize(size)
    }

    fun setTuxFont(font: Int) {
        primaryText.setTuxFont(font)
        secondaryText.setTuxFont(font)
    }
}
