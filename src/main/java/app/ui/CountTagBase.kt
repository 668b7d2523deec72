package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS9S2400000_29

abstract class CountTagBase(
    layoutId: Int,
    parent: ViewGroup,
) : AtmosphereItemPresenter(parent, layoutId) {
    protected val prefixText = LazyFactory2.defer(AFwS210S0000000_29.`get$arr$`(472))
    protected val suffixText = LazyFactory2.defer(AFwS210S0000000_29.`get$arr$`(469))

    companion object {
        // Counts above 999 are shown as "999+"
        @JvmStatic
        fun formatCount(count: Long): String {
            return if (count > 999) {
                "999+\u00A0\u00A0"
            } else return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(count).append("\u00A0\u00A0"))
        }

        @JvmStatic
        fun createFadeAnimator(textView: TuxTextView): AnimatorSet {
            ViewUtils5.showView(textView, 0)
            ViewUtils5.setAlpha(textView, 0.0f)
            val fadeAnim: ObjectAnimator = ShelfIconAnimator.createTextFadeAnimator(textView, null, 14)
            val bounceAnim: ObjectAnimator = ShelfIconAnimator.createBounceAnimator(textView, null, 14)
            val animatorSet = AnimatorSet()
            animatorSet.play(fadeAnim).with(bounceAnim)
            return animatorSet
        }
    }

    protected fun bindText(
        container: ViewGroup,
        primaryText: TuxTextView,
        secondaryText: TuxTextView,
        primaryLabel: String,
        secondaryLabel: String,
        maxWidth: Float,
        primaryPadding: Int,
        secondaryPadding: Int,
    ) {
        val layoutResult = TagTextMeasurer.measureText(
            this.context,
            maxWidth,
            primaryText,
            secondaryText,
            primaryLabel,
            secondaryLabel
        )
        val primaryWidth = (layoutResult.first as Number).toFloat()
        primaryText.LJJJJ(primaryWidth)
        secondaryText.LJJJJ((layoutResult.first as Number).toFloat())
        primaryText.text = primaryLabel
        secondaryText.text = secondaryLabel
        primaryText.ellipsize = TextUtils.TruncateAt.END
        container.requestLayout()
    }

    protected fun bindTextAnimated(
        container: ViewGroup,
        primaryText: TuxTextView,
        secondaryText: TuxTextView,
        primaryLabel: String,
        secondaryLabel: String,
        maxWidth: Float,
        primaryPadding: Int,
        secondaryPadding: Int,
        extraWidth: Float,
    ) {
        val slideLayout = TagTextMeasurer.layoutSlide(
            this.context,
            maxWidth,
            primaryText,
            secondaryText,
            primaryLabel,
            secondaryLabel,
            extraWidth
        )
        if (secondaryLabel != "") {
            val slideAnim = ShelfIconAnimator.createSlideAnimator(
                container,
                container.width,
                slideLayout.distance,
                null,
                AwS9S2400000_29(container, primaryText, secondaryText, slideLayout, primaryLabel, secondaryLabel, 0),
                8
            )
            val animatorSet = AnimatorSet()
            animatorSet.play(slideAnim)
                .before(createFadeAnimator(secondaryText))
            animatorSet.start()
            return
        }
        val slideAnim2 = ShelfIconAnimator.createSlideAnimator(
            container,
            container.width,
            slideLayout.distance,
            AwS9S2400000_29(container, primaryText, secondaryText, slideLayout, primaryLabel, secondaryLabel, 1),
            null,
            16
        )
        val animatorSet2 = AnimatorSet()
        val completion = ShelfIconAnimator.createTextExitAnimator(secondaryText, AwS556S0100000_29(secondaryText, 570))
        val exitSet = AnimatorSet()
        exitSet.play(completion)
        animatorSet2.play(slideAnim2).after(exitSet)
        animatorSet2.start()
    }
}
