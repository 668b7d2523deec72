package app.ui

import app.listeners.MarqueeAnimatorAdapter
import app.listeners.MarqueeUpdateListener
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.TextUtils
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS210S0000000_29

abstract class MarqueeTextPresenter(layoutId: Int, viewGroup: ViewGroup) : AtmosphereItemPresenter(viewGroup, layoutId) {
    val lazyTextStyle: Lazy<String> = LazyFactory2.createDeferred(AFwS210S0000000_29.`get$arr$`(475))
    val marqueeSpeed: Int = DimenUtils3.spToPx(40, parentGroup)

    fun createMarqueeAnimator(tuxTextView: TuxTextView, viewGroup: ViewGroup): AnimatorSet {
        val animatorSet = AnimatorSet()
        ViewUtils5.applyVisibilityToGroup(0, viewGroup)
        ViewUtils5.setAlphaOf(viewGroup, 0.0f)
        val charSequence = tuxTextView.getText()
        if (charSequence != null) {
            if (tuxTextView.getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
                animatorSet.play(ShelfIconAnimator.createEnterAnimator(viewGroup, (this as HotSaleRankPresenter).iconWidthPx))
                return animatorSet
            }
            // Нормальная анимация для бегущей строки
            val builder = animatorSet.play(ShelfIconAnimator.createEnterAnimator(viewGroup, (this as HotSaleRankPresenter).iconWidthPx))
            
            val paint = tuxTextView.getPaint()
            val spacedText = charSequence.toString() + "     "
            val spacedTextWidth = paint.measureText(spacedText).toInt()
            tuxTextView.setText(spacedText + charSequence)
            
            val startValue = 0
            val endValue = if (RtlUtils6.isRtl(parentGroup)) -spacedTextWidth else spacedTextWidth
            val duration = ((1.0f * spacedTextWidth) / marqueeSpeed) * 1000
            
            val translateAnimator = ValueAnimator.ofInt(startValue, endValue)
            translateAnimator.setInterpolator(LinearInterpolator())
            translateAnimator.setDuration(duration.toLong())
            translateAnimator.addUpdateListener(MarqueeUpdateListener(tuxTextView, 154))
            translateAnimator.addListener(MarqueeAnimatorAdapter(0))
            translateAnimator.setStartDelay(500L)
            
            builder.before(translateAnimator)
        }
        return animatorSet
    }

    fun fitTextOrMarquee(tuxTextView: TuxTextView, f: Float) {
        val paint = Paint(tuxTextView.getPaint())
        paint.setTextSize(DimenUtils3.spToPx(9, parentGroup).toFloat())
        val charSequence = tuxTextView.getText() ?: return
        if (paint.measureText(charSequence.toString()) > f) {
            tuxTextView.setSingleLine(false)
            tuxTextView.setFixedTextSize(9.0f)
            tuxTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            tuxTextView.setHorizontallyScrolling(true)
            tuxTextView.setMarqueeRepeatLimit(0)
            return
        }
        tuxTextView.setSingleLine(true)
        tuxTextView.setHorizontallyScrolling(false)
        tuxTextView.setMaxLines(1)
        tuxTextView.setMaxWidth(f.toInt())
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END)
        tuxTextView.setMinTextSize(9.0f)
        tuxTextView.requestLayout()
    }
}
