/*
 * Drives an anchor header's expand animation frame by frame. The animated fraction scales the
 * promotion flow's height toward fullHeight and widens it from the description's measured width
 * toward maxWidth. When the pre-title is visible, it also slides the pre-title out past the
 * divider, fades it, and recomputes the title's max width from the host's available width minus
 * the visible neighbours, ellipsizing at the end. Every size it reads comes from the host views'
 * measured widths and margins.
 */
package app.ui

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import kotlin.math.ceil

class AnchorWidthAnimatorListener : ValueAnimator.AnimatorUpdateListener {
    val fullHeight: Int
    val host: AnchorHeaderView
    val maxWidth: IntHolder

    constructor(host: AnchorHeaderView, fullHeight: Int, maxWidth: IntHolder) {
        this.host = host
        this.fullHeight = fullHeight
        this.maxWidth = maxWidth
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value is read through its string form, so any numeric animator value works;
        // progress scales every interpolation below.
        val progress = CastFloatProtector.parseFloat(
            animation.getAnimatedValue().toString()
        )
        val layoutParams: ViewGroup.LayoutParams = host.anchorPromotionFlowFromXml.getLayoutParams()
        layoutParams.height =
            DimensionUtils2.toPixels(CastFloatProtector.parseFloat(animation.getAnimatedValue().toString()) * fullHeight)
        // Width is only interpolated while the description is narrower than maxWidth; otherwise
        // the current layout width is kept.
        if (host.anchorDescFromXml.getMeasuredWidth() < maxWidth.element) {
            // For example, a 100px description, a maxWidth of 300 and progress 0.5 give ceil(100 +
            // 200 * 0.5) = 200px.
            layoutParams.width =
                ceil((host.anchorDescFromXml.getMeasuredWidth().toFloat() + (maxWidth.element - host.anchorDescFromXml.getMeasuredWidth()).toFloat() * progress).toDouble())
                    .toFloat().toInt()
        }
        ViewUtils5.applyLayoutParams(host.anchorPromotionFlowFromXml, layoutParams)
        if (host.anchorPreTitleFromXml.getVisibility() == View.VISIBLE) {
            val preTitleMarginLayoutParams =
                host.anchorPreTitleFromXml.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (preTitleMarginLayoutParams != null) {
                // Slide the pre-title out to the start while fading it
                preTitleMarginLayoutParams.marginStart =
                    -(progress * (host.anchorPreTitleFromXml.getMeasuredWidth() + host.anchorPreTitleFromXml.marginEnd + host.anchorTitleDivFromXml.getMeasuredWidth() + host.anchorTitleDivFromXml.marginEnd).toFloat()).toInt()
                ViewUtils5.setViewAlpha(host.anchorPreTitleFromXml, 1 - progress)
                ViewUtils5.applyMarginParams(host.anchorPreTitleFromXml, preTitleMarginLayoutParams)
            }
            val forceBuyButtonSpace: Boolean = host.forceBuyButtonSpace
            var availableWidth: Int = host.availableWidth
            if (host.anchorPreTitleFromXml.getVisibility() == View.VISIBLE) {
                // Removes the room taken by the pre-title, its margins, and the divider with its
                // end margin.
                availableWidth -= host.anchorPreTitleFromXml.getMeasuredWidth() + host.anchorPreTitleFromXml.marginEnd + host.anchorPreTitleFromXml.marginStart + host.anchorTitleDivFromXml.getMeasuredWidth() + host.anchorTitleDivFromXml.marginEnd
            }
            if (host.anchorSuffixFromXml.getVisibility() == View.VISIBLE) {
                availableWidth -= host.anchorSuffixFromXml.getMeasuredWidth() + host.anchorIconMoreFromXml.getMeasuredWidth()
            }
            // forceBuyButtonSpace reserves buyButtonMargin even when the buy button is hidden.
            if (host.anchorBuyButtonFromXml.getVisibility() == View.VISIBLE || forceBuyButtonSpace) {
                availableWidth -= host.buyButtonMargin
            }
            host.anchorTitleFromXml.setMaxWidth(availableWidth)
            host.anchorTitleFromXml.setEllipsize(TextUtils.TruncateAt.END)
        }
    }
}
