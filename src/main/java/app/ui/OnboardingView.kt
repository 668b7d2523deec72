/*
 * Onboarding layout with a looping animation, a theme-matched avatar image loaded from the
 * onboarding resource channel, an action button, a description and a close icon, all set up in
 * init. Button text, body text and the action click come from DisclaimerContentConfig, while the
 * close, learn-more and button callbacks go through clickConfig, which setClickConfig fills
 * through a receiver block. The animation is cancelled on detach if it is still running.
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
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class OnboardingView(
    ctx: Context,
    attrs: AttributeSet?
) : LinearLayout(ctx, attrs, 0) {
    private val rootView: View = LayoutInflater.from(ctx).inflate(R.layout.fpa, this)
    private val animationView: _154m = rootView.findViewById(R.id.n5z)
    private val avatarView: SmartImageView = rootView.findViewById(R.id.n62)
    private val button: TuxButton = rootView.findViewById(R.id.ede)
    private val descView: TextView = rootView.findViewById(R.id.eir)
    private val closeIcon: TuxIconView = rootView.findViewById(R.id.bdt)

    private val clickConfig = ClickConfig()
    private val showConfig = ShowConfig()
    private val disclaimerConfig = DisclaimerContentConfig()

    fun setClickConfig(block: ClickConfig.() -> Unit) = clickConfig.block()
    fun setShowConfig(block: ShowConfig.() -> Unit) = showConfig.block()

    init {
        rootView.findViewById<View>(R.id.n64)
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

        // A dark theme picks tako_onboarding_dark.png and any other theme
        // tako_onboarding_light.png, both under the onboarding/ folder.
        val imageName = if (avatarView.context.isDarkTheme()) "tako_onboarding_dark.png" else "tako_onboarding_light.png"
        TakoAvatarResourceLoader.loadResource(
            "tikbot_bot_onboarding_resource",
            "onboarding/$imageName"
        ) { isSuccess, path ->
            if (isSuccess && path.isNotEmpty()) {
                // The image loads only after a successful fetch with a non-empty path; a failed or
                // empty result leaves avatarView unchanged.
                ViewUtils.loadLocalFile(avatarView, path)
            }
        }

        button.setText(disclaimerConfig.buttonText)
        button.setOnVariantChangedListener { _, config ->
            config.updateColor(
                normal = R.attr.z_,
                pressed = R.attr.za,
                disabled = R.attr.yy,
            ).update()
        }
        button.setPressedForeground(10.dp)
        button.setOnClickListener { disclaimerConfig.onActionClick.invoke() }
        // clickButton is read when the posted task runs, not during construction.
        HandlerHook.viewPost(button) { clickConfig.clickButton.invoke(button) }
        descView.setText(disclaimerConfig.bodyText)
        // This runs inside the constructor, before any setClickConfig call is possible, so it
        // always uses the clickLearnMore that ClickConfig starts with.
        clickConfig.clickLearnMore.invoke(descView, false)
        closeIcon.setOnClickListener { clickConfig.closeClick.invoke() }
    }

    /**
     * Stops a still-running animation once the view leaves the window, so playback doesn't
     * continue for a view that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
    }
}
