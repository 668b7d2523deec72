/*
 * Routes each animation frame to one of fifteen handlers, chosen by the constructor's i value.
 * Each handler casts target to one fixed type and changes that object, so the right i must be
 * paired with the right target when the listener is built. A mismatched pair throws
 * ClassCastException on the first frame, and any i outside 0 to 14 does nothing. Depending on the
 * case, handlers read animatedValue as an Int, Float or RectF, or use animatedFraction to derive a
 * translation and an alpha.
 */
package app.anim

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.ui.CoinGlowHost
import app.ui.DpConverter2
import app.ui.ShadowColors
import app.ui.ViewUtils5
import app.ui.ViewPanelAnimator
import app.ui.ViewExpandAnimator
import com.ss.android.ugc.aweme.ecommerce.search.general.clicksearch.ui.EcSearchCSCardAssem
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import com.ss.android.ugc.aweme.search.pages.result.common.survey.core.viewmodel.SurveyViewController
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.assem.SearchSevenSplitScreenBehaviorAssem

open class SearchAnimatorUpdateListener(
    @JvmField var target: Any?,
    // Selects which update handler below runs
    @JvmField val i: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Non-Int values are skipped rather than cast. If cardView or its layoutParams is null, the
     * height write and requestLayout are both skipped. requestLayout is what makes the new height
     * take effect.
     */
    fun updateCardHeight(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
        if (animatedValue is Int) {
            (target as EcSearchCSCardAssem).cardView?.layoutParams?.height = animatedValue
            (target as EcSearchCSCardAssem).cardView?.requestLayout()
        }
    }

    fun updateGlowRectWithColorNearEnd(valueAnimator: ValueAnimator) {
        (target as CoinGlowHost).setCurrentRect(valueAnimator.animatedValue as RectF)
        // The colour changes only during the last fifth of the run. At fraction 0.79 the old
        // colour stays; from 0.8 onward SHADOW_COLOR is set. Nothing here resets the colour, so it
        // stays set after that point.
        if (valueAnimator.animatedFraction >= 0.8f) {
            (target as CoinGlowHost).glowPaint.setColor(ShadowColors.SHADOW_COLOR)
        }
        (target as CoinGlowHost).invalidate()
    }

    /**
     * Unlike case 1, the colour is set on every frame.
     */
    fun updateGlowRectWithColor(valueAnimator: ValueAnimator) {
        (target as CoinGlowHost).setCurrentRect(valueAnimator.animatedValue as RectF)
        (target as CoinGlowHost).glowPaint.setColor(ShadowColors.SHADOW_COLOR)
        (target as CoinGlowHost).invalidate()
    }

    fun updateContentCornerRadius(valueAnimator: ValueAnimator) {
        // When there is no content layout, that frame changes nothing.
        val contentLayout = (target as SearchSevenSplitScreenBehaviorAssem).getContentLayout()
        if (contentLayout != null) {
            ViewUtils5.setCornerRadius(contentLayout, valueAnimator.animatedValue as Float)
        }
    }

    fun updateContentCornerRadiusAlternate(valueAnimator: ValueAnimator) {
        val contentLayout = (target as SearchSevenSplitScreenBehaviorAssem).getContentLayout()
        if (contentLayout != null) {
            ViewUtils5.setCornerRadius(contentLayout, valueAnimator.animatedValue as Float)
        }
    }

    fun hidePanelView(valueAnimator: ValueAnimator) {
        // Translation goes from 0 to offsetPx while alpha falls from 1 to 0. For example, with
        // offsetPx 100 at fraction 0.25, the view moves 25 px and has alpha 0.75.
        ViewUtils5.setTranslationY((target as ViewPanelAnimator).anchorView, (target as ViewPanelAnimator).offsetPx * valueAnimator.animatedFraction)
        ViewUtils5.setAlpha((target as ViewPanelAnimator).anchorView, 1.0f - valueAnimator.animatedFraction)
    }

    fun showPanelView(valueAnimator: ValueAnimator) {
        // This mirrors hidePanelView. With offsetPx 100 at fraction 0.25, the view sits 75 px away
        // with alpha 0.25.
        ViewUtils5.setTranslationY((target as ViewPanelAnimator).anchorView, (target as ViewPanelAnimator).offsetPx * (1.0f - valueAnimator.animatedFraction))
        ViewUtils5.setAlpha((target as ViewPanelAnimator).anchorView, valueAnimator.animatedFraction)
    }

    /**
     * This only stores the rect. Unlike case 3, it does not call invalidate.
     */
    fun updateGlowRect(valueAnimator: ValueAnimator) {
        (target as CoinGlowHost).setCurrentRect(valueAnimator.animatedValue as RectF)
    }

    fun updateGlowRectAndInvalidate(valueAnimator: ValueAnimator) {
        (target as CoinGlowHost).setCurrentRect(valueAnimator.animatedValue as RectF)
        (target as CoinGlowHost).invalidate()
    }

    fun updateFloatingTranslation(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        // The value is shifted by 120 dp, so an animated value equal to dpToPx(120) puts the view
        // at zero translation. With 3 px per dp, a value of 360 gives 0 and a value of 0 gives
        // -360.
        ViewUtils5.setTranslationX((target as MixFloatingLayerAssem).getFloatingView(), floatValue - DpConverter2.dpToPx(120))
    }

    fun updateTopMargin(valueAnimator: ValueAnimator) {
        // target must be a ViewGroup whose layoutParams are MarginLayoutParams, or the casts
        // throw. The params object is changed in place and then passed back through
        // setLayoutParams.
        val view: View = target as ViewGroup
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = valueAnimator.animatedValue as Int
        ViewUtils5.setLayoutParams(view, params)
    }

    fun updateSurveyViews(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        // The same float drives both the title text size and the bottom view's alpha, so the
        // animator's range has to suit both uses.
        ViewUtils5.setTextSize(floatValue, (target as SurveyViewController).titleView)
        ViewUtils5.setAlpha((target as SurveyViewController).bottomView, floatValue)
    }

    fun showExpandView(valueAnimator: ValueAnimator) {
        // Same shape as showPanelView: the offset shrinks to 0 while alpha rises to 1.
        ViewUtils5.setTranslationY((target as ViewExpandAnimator).view, (target as ViewExpandAnimator).offset * (1 - valueAnimator.animatedFraction))
        ViewUtils5.setAlpha((target as ViewExpandAnimator).view, valueAnimator.animatedFraction)
    }

    fun hideExpandView(valueAnimator: ValueAnimator) {
        // Same shape as hidePanelView: the offset grows to its full value while alpha falls to 0.
        ViewUtils5.setTranslationY((target as ViewExpandAnimator).view, (target as ViewExpandAnimator).offset * valueAnimator.animatedFraction)
        ViewUtils5.setAlpha((target as ViewExpandAnimator).view, 1 - valueAnimator.animatedFraction)
    }

    fun updateGlowRectAlternate(valueAnimator: ValueAnimator) {
        (target as CoinGlowHost).setCurrentRect(valueAnimator.animatedValue as RectF)
    }

    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (i) {
            0 -> updateCardHeight(valueAnimator)
            1 -> updateGlowRectWithColorNearEnd(valueAnimator)
            2 -> updateGlowRect(valueAnimator)
            3 -> updateGlowRectAndInvalidate(valueAnimator)
            4 -> updateFloatingTranslation(valueAnimator)
            5 -> updateTopMargin(valueAnimator)
            6 -> updateSurveyViews(valueAnimator)
            7 -> showExpandView(valueAnimator)
            8 -> hideExpandView(valueAnimator)
            9 -> updateGlowRectAlternate(valueAnimator)
            10 -> updateGlowRectWithColor(valueAnimator)
            11 -> updateContentCornerRadius(valueAnimator)
            12 -> updateContentCornerRadiusAlternate(valueAnimator)
            13 -> hidePanelView(valueAnimator)
            14 -> showPanelView(valueAnimator)
            else -> return
        }
    }
}
