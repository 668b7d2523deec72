package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.AnimatorListenerLambda
import callbacks.AnimatorListenerLambda2
import callbacks.AnimatorUpdateLambda
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS143S0201000_17

class BoostCardState2(view: View) : CardContext3(CardType11.BOOST_CARD, 2, 0) {
    val interpolator = LazyKt2.lazy(AFwS193S0000000_17.`get$arr$`(210))
    val outgoingView: View? = view.findViewById(R.id.beq)
    val incomingView: View? = view.findViewById(R.id.dww)
    val iconView: ImageView? = view.findViewById(R.id.by3)
    val labelView: TextView? = view.findViewById(R.id.by4)
    val titleText: LiveTextView? = view.findViewById<LiveTextView>(R.id.by5)?.apply {
        setTypeface(
            TextStyleHelper.createTypefaceWithSize(
                textSize,
                700,
                AppThreadUtils.getAppContext()
            ),
            2
        )
    }
    val badgeView: View? = view.findViewById(R.id.jdd)
    val rootLayout: ConstraintLayout? = view.findViewById(R.id.by2)

    override fun getRootView(): View? = rootLayout

    override fun playEnterAnimation() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 120L
        val set = AnimatorSet()
        val fadeIn = ObjectAnimator.ofFloat(iconView, View.ALPHA, 0f, 1f).apply {
            this.duration = duration
            interpolator = resolveInterpolator()
        }
        UiHelper.attach(fadeIn)
        val firstAnimator = ValueAnimator.ofFloat(1f, 1.5f).apply {
            this.duration = duration
            interpolator = resolveInterpolator()
            addUpdateListener(AnimatorUpdateLambda(this@BoostCardState2, 66))
        }
        val secondAnimator = ValueAnimator.ofFloat(1.5f, 1.6f).apply {
            this.duration = duration
            interpolator = resolveInterpolator()
            addUpdateListener(AnimatorUpdateLambda(this@BoostCardState2, 67))
        }
        set.playSequentially(firstAnimator, secondAnimator)
        set.addListener(AnimatorListenerLambda2(this, duration, 1))
        set.start()
    }

    fun resolveInterpolator(): AnimInterpolator = interpolator.value as AnimInterpolator

    override fun playExitAnimation(onEnd: AwS143S0201000_17) {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            interpolator = resolveInterpolator()
            addUpdateListener(AnimatorUpdateLambda(this@BoostCardState2, 62))
            addListener(AnimatorListenerLambda(onEnd, 70))
            start()
        }
    }

    override fun bindData(control: ConstraintSetBuilder) {
        AnimatorSet()
        ObjectAnimator.ofFloat(outgoingView, View.ALPHA, 1f, 0f).apply {
            duration = 280L
            interpolator = resolveInterpolator()
        }
        UiHelper.attach(ObjectAnimator.ofFloat(incomingView, View.ALPHA, 0f, 1f).apply {
            duration = 280L
            interpolator = resolveInterpolator()
        })
    }

    override fun getPriority(): Int = 74

    override fun getDisplayMode(): Int = 1

    override fun onDetach() {}
}
