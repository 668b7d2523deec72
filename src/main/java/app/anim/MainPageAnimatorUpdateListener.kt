package app.anim

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.BitmapView
import app.ui.DpConverter2
import app.ui.EventKey2
import app.ui.MovingReminderPopWindow
import app.ui.NestedDragStateV2
import app.ui.ObjectRef
import app.ui.ShaderRingView
import app.ui.TabSelectionAnimator
import app.ui.TuxIconTintApplier
import app.ui.ViewEventType
import app.ui.ViewTagBinder
import app.ui.ViewUtils5
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2
import com.ss.android.ugc.aweme.main.MainFragment
import kotlin.jvm.internal.AFwS204S0000000_25

open class MainPageAnimatorUpdateListener(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    // Selects which update handler below runs
    @JvmField val i: Int,
) : ValueAnimator.AnimatorUpdateListener {

    fun updateNestedDrag(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
        val f = if (animatedValue is Float) animatedValue else 3.0f
        (target as NestedDragStateV2).updateProcess(f, false, AFwS204S0000000_25.`get$arr$`(426))
        ViewUtils5.setDistance(extra as View, (target as NestedDragStateV2).getDistanceByProcess())
    }

    fun updateNestedDragAlternate(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
        val f = if (animatedValue is Float) animatedValue else 3.0f
        (target as NestedDragStateV2).updateProcess(f, false, AFwS204S0000000_25.`get$arr$`(426))
        ViewUtils5.setDistance(extra as View, (target as NestedDragStateV2).getDistanceByProcess())
    }

    fun updateToolBarTint(valueAnimator: ValueAnimator) {
        val intValue = valueAnimator.animatedValue as Int
        val ability = (target as TabAnimationTransformerV2).getToolBarAbility()
        if (ability != null) {
            ability.setTabOffset(intValue)
        }
        val tuxIconView = extra as TuxIconView?
        if (tuxIconView != null) {
            TuxIconTintApplier.applyTint(tuxIconView, intValue, false)
        }
    }

    fun checkProgressThreshold(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue
        // Runs the callback once when the progress reaches 75
        if (animatedValue is Int && animatedValue >= 75) {
            val listenerAdapter = target as OneShotAnimatorListenerAdapter
            if (listenerAdapter.finished) {
                return
            }
            listenerAdapter.finished = true
            (extra as Function0<*>).invoke()
        }
    }

    fun updateTabTextSize(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        TabSelectionAnimator.applyTextSize(extra as TextView, floatValue, true)
    }

    fun updatePageAlpha(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        if (floatValue.toInt() == 0) {
            val view = (target as MainPageBusinessAssem).pageView
            if (view != null) {
                ViewTagBinder.bind(view, ViewEventType.V_ALPHA, extra as EventKey2)
            }
        }
        val view2 = (target as MainPageBusinessAssem).pageView
        if (view2 != null) {
            ViewUtils5.setAlpha(view2, floatValue)
        }
    }

    fun updateFadeViewAlpha(valueAnimator: ValueAnimator) {
        ViewTagBinder.bindAlpha(((target as ObjectRef<*>).element as MainFragment).fadeView, valueAnimator.animatedValue as Float, (extra as ObjectRef<*>).element as EventKey2)
    }

    fun updateBackgroundAlpha(valueAnimator: ValueAnimator) {
        (target as GradientDrawable).setAlpha(valueAnimator.animatedValue as Int)
        (extra as ViewGroup).invalidate()
    }

    fun updateBackgroundAlphaAlternate(valueAnimator: ValueAnimator) {
        (target as GradientDrawable).setAlpha(valueAnimator.animatedValue as Int)
        (extra as ViewGroup).invalidate()
    }

    fun updateLayoutWidth(valueAnimator: ValueAnimator) {
        (target as MovingReminderPopWindow).applyLayoutWidth(valueAnimator.animatedValue as Int, extra as View, true)
    }

    fun updateRing(valueAnimator: ValueAnimator) {
        val floatValue = valueAnimator.animatedValue as Float
        val shaderRingView = target as ShaderRingView
        val f = shaderRingView.ringWidth / 2.0f
        shaderRingView.offset = f * floatValue
        shaderRingView.scale = 1 - floatValue
        shaderRingView.ringRadius = (f - DpConverter2.dpToPx(2)) * floatValue
        (extra as BitmapView).invalidate()
    }

    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (i) {
            0 -> updateNestedDrag(valueAnimator)
            1 -> updateNestedDragAlternate(valueAnimator)
            2 -> updateToolBarTint(valueAnimator)
            3 -> checkProgressThreshold(valueAnimator)
            4 -> updateTabTextSize(valueAnimator)
            5 -> updatePageAlpha(valueAnimator)
            6 -> updateFadeViewAlpha(valueAnimator)
            7 -> updateBackgroundAlpha(valueAnimator)
            8 -> updateBackgroundAlphaAlternate(valueAnimator)
            9 -> updateLayoutWidth(valueAnimator)
            10 -> updateRing(valueAnimator)
            else -> return
        }
    }
}
