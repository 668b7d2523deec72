/*
 * Resizes a panel frame by frame. Width, height, top margin and an extra value are interpolated
 * linearly by the animator's fraction, converted with DimensionUtils.toPixels, and written to the
 * scene's views. The endpoints sit in Ref.IntRef boxes that are read on every frame, so their
 * owner can change them while the animation runs.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import kotlin.jvm.internal.Ref

class PanelSizeAnimatorListener(
    private val startWidth: Ref.IntRef,
    private val endWidth: Ref.IntRef,
    private val startHeight: Ref.IntRef,
    private val endHeight: Ref.IntRef,
    private val startTopMargin: Ref.IntRef,
    private val endTopMargin: Ref.IntRef,
    private val startExtra: Ref.IntRef,
    private val endExtra: Ref.IntRef,
    private val scene: AiImageScene,
    private val type: AIGenerationType
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * With start width 100, end width 300 and fraction 0.25, the width is 100 + 0.25 × 200 = 150
     * before conversion. Fractions 0 and 1 give the exact endpoints.
     */
    override fun onAnimationUpdate(it: ValueAnimator) {
        val animatedFraction = it.animatedFraction
        val newWidth = startWidth.element + animatedFraction * (endWidth.element - startWidth.element)
        val intNewWidth = DimensionUtils.toPixels(newWidth)

        val newHeight = startHeight.element + animatedFraction * (endHeight.element - startHeight.element)
        val intNewHeight = DimensionUtils.toPixels(newHeight)

        val newTopMargin = startTopMargin.element + animatedFraction * (endTopMargin.element - startTopMargin.element)
        val intNewTopMargin = DimensionUtils.toPixels(newTopMargin)

        val newExtra = startExtra.element + animatedFraction * (endExtra.element - startExtra.element)
        val intNewExtra = DimensionUtils.toPixels(newExtra)

        // The panel always takes the new size, and the title view takes it too for AI_TRANSITION.
        val panelView = scene.getPanelView()
        val panelLayout = panelView.layoutParams as ViewGroup.LayoutParams
        panelLayout.width = intNewWidth
        panelLayout.height = intNewHeight
        panelView.applyLayoutParams(panelLayout)

        if (type == AIGenerationType.AI_TRANSITION) {
            val titleView = scene.getTitleView()
            val titleLayout = titleView.layoutParams as ViewGroup.LayoutParams
            titleLayout.width = intNewWidth
            titleLayout.height = intNewHeight
            titleView.applyLayoutParams(titleLayout)
        }

        val marginView = scene.getMarginView()
        // The margin view's params must be MarginLayoutParams, or this cast fails on the first
        // frame.
        val marginLayout = marginView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayout.topMargin = intNewTopMargin
        marginView.applyLayoutParams(marginLayout)
    }
}
