package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29
import Y.ALAdapterS8S0000000_29
import Y.AUListenerS240S0100000_5

abstract class BaseSaleTag(layoutRes: Int, parent: ViewGroup) : AtmosphereTagPresenter(layoutRes, parent) {

    val rankFormat = LazyValues.create(AFwS210S0000000_29.`get$arr$`(487))
    val marqueeSpeed = UnitUtils.dp2px(40, rootView)

    fun fitTextOrMarquee(textView: TuxTextView, availableWidth: Float) {
        val paint = Paint(textView.paint)
        paint.textSize = UnitUtils.dp2px(9, rootView).toFloat()
        val text = textView.text ?: return
        val textWidth = paint.measureText(text.toString())
        if (textWidth > availableWidth) {
            textView.setSingleLine(false)
            textView.LJJJJ(9F)
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.setHorizontallyScrolling(true)
            textView.marqueeRepeatLimit = 0
        } else {
            textView.setSingleLine(true)
            textView.setHorizontallyScrolling(false)
            textView.maxLines = 1
            textView.maxWidth = availableWidth.toInt()
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setMinTextSize(9F)
            textView.requestLayout()
        }
    }

    fun createMarqueeAnimator(textView: TuxTextView, container: ViewGroup): AnimatorSet {
        val animatorSet = AnimatorSet()
        ViewUtils2.setGroupVisibility(0, container)
        ViewUtils2.setGroupAlpha(container, 0F)
        val text = textView.text ?: return animatorSet
        if (textView.ellipsize != TextUtils.TruncateAt.MARQUEE) {
            animatorSet.play(ShelfIconAnimatorV2.createEnterAnimator(container, getTagMargin(), null, 12))
        } else {
            val playBuilder = animatorSet.play(ShelfIconAnimatorV2.createEnterAnimator(container, getTagMargin(), null, 12))
            val marqueeWidth = textView.paint.measureText("$text     ").toInt()
            // The text is repeated so the scroll wraps around without a gap
            textView.text = "$text     $text"
            val marqueeDistance = if (RtlUtils.isRtl(rootView)) -marqueeWidth else marqueeWidth
            val scrollAnimator = ValueAnimator.ofInt(0, marqueeDistance)
            scrollAnimator.interpolator = LinearInterpolator()
            scrollAnimator.duration = (marqueeWidth * 1.0F / marqueeSpeed * 1000L).toLong()
            scrollAnimator.addUpdateListener(AUListenerS240S0100000_5(textView, 158))
            scrollAnimator.addListener(ALAdapterS8S0000000_29(1))
            scrollAnimator.startDelay = 500L
            playBuilder.before(scrollAnimator)
        }
        return animatorSet
    }

    abstract fun getTagMargin(): Int
}
