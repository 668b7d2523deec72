/*
 * Onboarding layout with two stacked animations, an action button, a description and a close icon,
 * all wired in init. The primary animation loops, while the secondary plays once with
 * PulseAnimatorListener attached, and both are cancelled on detach if still running. Button text,
 * body text and the action click come from DisclaimerContentConfig, while the close, learn-more
 * and button callbacks go through clickConfig, which setClickConfig fills through a receiver
 * block.
 */
package app.ui

import X._154m
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class OnboardingDualView(
    ctx: Context,
    attrs: AttributeSet?
) : LinearLayout(ctx, attrs, 0) {
    /**
     * inflate with this as the root attaches the layout to this view and returns this view, so
     * rootView is the view itself.
     */
    private val rootView: View = LayoutInflater.from(ctx).inflate(R.layout.fpc, this)
    private val animationView: _154m = rootView.findViewById(R.id.n5z)
    private val secondAnimationView: _154m = rootView.findViewById(R.id.wwb)
    private val button: TuxButton = rootView.findViewById(R.id.ede)
    private val descView: TextView = rootView.findViewById(R.id.eir)
    private val closeIcon: TuxIconView = rootView.findViewById(R.id.bdt)

    private val clickConfig = ClickConfig()
    private val showConfig = ShowConfig()
    private val content = DisclaimerContentConfig()

    fun setClickConfig(block: ClickConfig.() -> Unit) = clickConfig.block()
    fun setShowConfig(block: ShowConfig.() -> Unit) = showConfig.block()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
        if (secondAnimationView.isAnimating) {
            secondAnimationView.cancelAnimation()
        }
    }

    init {
        orientation = VERTICAL

        setBackgroundColor(getThemeColor(R.attr.yz))
        ViewUtils.applyPadding(closeIcon, statusBarTopMargin = ScreenUtils.getStatusBarHeight(closeIcon.context))

        OnboardingAnimationHelper.applyAnimation(
            animationView = animationView,
            isSecondaryText = false,
            context = getContext(),
            loop = true,
            listener = null
        )

        // loop false sets repeatCount to 0, so the secondary animation plays a single time.
        OnboardingAnimationHelper.applyAnimation(
            animationView = secondAnimationView,
            isSecondaryText = true,
            context = secondAnimationView.context,
            loop = false,
            listener = PulseAnimatorListener(secondAnimationView)
        )

        button.setText(content.buttonText)
        button.setOnVariantChangedListener { _, config ->
            config.updateColor(
                normal = R.attr.z_,
                pressed = R.attr.za,
                disabled = R.attr.yy,
            ).update()
        }
        button.setPressedForeground(10.dp)
        button.setOnClickListener { content.onActionClick.invoke() }
        // clickButton is read when the posted task runs, whereas clickLearnMore below is read
        // during init itself.
        HandlerHook.viewPost(button) { clickConfig.clickButton.invoke(button) }
        descView.setText(content.bodyText)
        // This runs inside the constructor, before any setClickConfig call is possible, so it
        // always uses the clickLearnMore that ClickConfig starts with.
        clickConfig.clickLearnMore.invoke(descView, false)
        closeIcon.setOnClickListener { clickConfig.closeClick.invoke() }
    }
}
