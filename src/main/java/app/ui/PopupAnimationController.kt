package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS184S0000000_10
import listeners.AlphaUpdateListener
import listeners.AnimationEndListener
import listeners.WidthUpdateListener

class PopupAnimationController(
    val titleView: TuxTextView,
    val subtitleView: TuxTextView?,
    val contentView: View?,
    val headerLayout: LinearLayout?,
    val footerLayout: LinearLayout,
    val widthRatioProvider: () -> Float
) {
    val lazyInstance: DeferredValue<*> = LazyFactory15.createLazy(AFwS184S0000000_10.`get$arr$`(564))

    var activeAnimation: CountDownTimer2? = null
    var isAnimating = false

    fun animateAlpha(fadeOut: Boolean) {
        contentView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        contentView?.let { ViewUtils5.setViewAlpha(it, if (fadeOut) 0f else 1f) }

        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.setDuration(300)
        anim.addUpdateListener(AlphaUpdateListener(this, fadeOut, 0))
        anim.addListener(HolderVisibilityListener(this, fadeOut))
        anim.start()
    }

    fun animateHeaderFooter(endCallback: () -> Any?, fadeOut: Boolean) {
        headerLayout?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
        headerLayout?.let { ViewUtils5.setLayoutAlpha(it, if (fadeOut) 0f else 1f) }

        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.setDuration(100)
        anim.addUpdateListener(AlphaUpdateListener(this, fadeOut, 1))
        anim.addListener(ViewVisibilityListener2(fadeOut, this, endCallback))
        anim.start()
    }

    fun animateWidth(anchorView: View?, endCallback: () -> Unit) {
        if (anchorView == null) return
        val target = contentView ?: return
        
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.setDuration(150)
        
        val anchorWidth = anchorView.getWidth()
        val currentWidth = target.getWidth()

        val ratio = widthRatioProvider.invoke()
        val heightSpecOffset = when (ratio) {
            1.5f, 0.5f -> 67.0.toDpPx()
            2f, 1f -> 58.0.toDpPx()
            else -> 0
        }

        anim.addUpdateListener(WidthUpdateListener(this, anchorView, anchorWidth, currentWidth, target, heightSpecOffset, 0))
        anim.addListener(AnimationEndListener(endCallback, anchorView, this, 0))
        anim.start()
    }

    fun stopAutoScroll() {
        isAnimating = false
        val anim = activeAnimation
        if (anim != null && anim.isRunning()) {
            anim.cancel()
            
            subtitleView?.let { ViewUtils5.setTextVisibility(it, View.GONE) }

            contentView?.let {
                val params = it.getLayoutParams()
                if (params != null) {
                    params.width = -2
                }
            }
        }
    }
}
