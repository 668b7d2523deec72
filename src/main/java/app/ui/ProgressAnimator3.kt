package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import lambdas.SingleArgUpdateListener

class ProgressAnimator3(context: Context, container: ViewGroup) : AnimationHost4 {
    val container: ViewGroup = container
    val iconBackground: View = container.findViewById<View>(R.id.vc1)
    
    val icon: TuxIconView = run {
        val iconView = container.findViewById<TuxIconView>(R.id.vc7)
        if (ShootButtonIconFlag.shouldChangeShootBtnIcon()) {
            iconView.setIconRes(R.raw.icon_camera_fill)
            iconView.setTintColorRes(R.attr.e5)
        }
        iconView
    }
    
    val labelView: TextView = container.findViewById<TextView>(R.id.vc6)
    
    var animator: ValueAnimator? = null
    val state = AnimationTracker(0)
    
    val labelFormatter = LabelFormatter(context.getResources())
    val initialLazy = LazyFactory2.create(AwS559S0100000_32(this, 936))
    val targetLazy = LazyFactory2.create(AwS559S0100000_32(this, 935))

    override fun pauseAndThen(callback: () -> Unit) {
        animator?.let {
            if (it.isRunning) {
                it.pause()
            }
        }
        callback.invoke()
    }

    override fun playAndThen(callback: () -> Unit) {
        animateTo(1.0f, callback)
    }

    fun animateTo(targetValue: Float, callback: () -> Unit) {
        val currentValue = state.current
        if (currentValue == targetValue) return
        val existingAnimator = animator
        if (existingAnimator != null && existingAnimator.isRunning()) {
            if (existingAnimator.isPaused()) existingAnimator.cancel() else return
        }

        // Build both lazily created states before the animation starts
        initialLazy.value
        targetLazy.value

        animator = ValueAnimator.ofFloat(currentValue, targetValue).apply {
            repeatCount = 0
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            
            addUpdateListener(SingleArgUpdateListener(this@ProgressAnimator3, 74))
            addListener(ProgressAnimatorListener(targetValue, this@ProgressAnimator3, this, callback))
        }
        
        animator?.start()
    }

    companion object {
        @JvmField
        val keyframes = AFwS270S0000000_32.`get$arr$`(305)
    }
}
