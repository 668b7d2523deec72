/*
 * A toolbar item holder that picks one of three looks on each bind and reports which one through
 * the optional callback: index 1 for a tinted icon inside the container, index 2 for a one-time
 * Lottie animation, and index 0 for the static colored icon. onCreateView inflates the stubs and
 * captures the container and hint views. Before that these fields stay null, and the ?.let calls
 * simply skip them.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import app.event.ToolbarItemConfig
import com.ss.android.ugc.tiktok.lite.R

class AiLiveItemHolder(
    private val callback: ToolbarCallback?,
    owner: LifecycleOwner,
    listener: ItemEventListener,
    reusePool: List<@JvmWildcard View>,
) : ToolbarItemHolder(owner, reusePool, listener) {

    private val isAiLiveEnabled: LazyValue<Boolean> =
        LazyUtils.create { AiLiveSettings.isAiLiveEnabled() }
    private val isAnimationEnabled: LazyValue<Boolean> =
        LazyUtils.create { AiLiveSettings.isLottieIconAnimationEnabled() }
    private var aiLiveContainer: View? = null
    private var aiLiveHint: View? = null
    /**
     * Set when the animation branch first runs and never reset, so later binds of this holder fall
     * through to the static icon instead of replaying the animation.
     */
    private var animationStarted: Boolean = false

    /**
     * Serves as the fallback look and as the animation's start and end state: the container and
     * hint are hidden, the title is restored, and the icon is sized to iconPadding.
     */
    fun showAiLiveStatic() {
        aiLiveContainer?.let { ViewVisibility.hide(it) }
        aiLiveHint?.let { ViewVisibility.hide(it) }
        titleView.setText(R.string.fy)
        val drawableBuilder: IconDrawableBuilder =
            IconDrawableBuilder().apply {
                resId = R.raw.icon_color_live_photo_ai
                width = iconPadding
                height = iconPadding
            }
        imageView.setImageDrawable(drawableBuilder.build(imageView.context))

        // 添加paddingSmall
        RtlUtils.setPaddings(
            imageView,
            paddingSmall,
            paddingSmall,
            paddingSmall,
            paddingSmall,
        )
    }

    override fun bindConfig(config: ToolbarItemConfig) {
        super.bindConfig(config)

        // Taken off the icon size and added to the padding. For example, with iconPadding 40px,
        // paddingSmall 6px and 2dp at 4px, the icon is 36px with 10px padding on each side.
        val paddingTweakAiLive = 2
        if (isAiLiveEnabled.value) {
            aiLiveContainer?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
            aiLiveHint?.let { ViewVisibility.hide(it) }
            // The title is cleared so only the icon shows inside the container.
            titleView.setText("")
            val drawableBuilder: IconDrawableBuilder =
                IconDrawableBuilder().apply {
                    resId = R.raw.icon_live_photo_ai
                    tintAttr = R.attr.a13
                    width = iconPadding - paddingTweakAiLive.dp.px
                    height = iconPadding - paddingTweakAiLive.dp.px
                }
            imageView.setImageDrawable(drawableBuilder.build(imageView.context))

            val incPadding = paddingSmall + paddingTweakAiLive.dp.px
            // 添加paddingSmall
            RtlUtils.setPaddings(
                imageView,
                incPadding,
                incPadding,
                incPadding,
                incPadding,
            )
            callback?.setIndex(1)
        } else if (!animationStarted && isAnimationEnabled.value) {
            animationStarted = true
            showAiLiveStatic()
            animationView.apply {
                setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
                // With RESTART and repeatCount 2, the animation plays three times before
                // onAnimationEnd switches back to the static icon.
                this.repeatCount = 2
                this.repeatMode = ValueAnimator.RESTART
                addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showAiLiveStatic()
                        }
                    },
                )
                playAnimation()
            }
            callback?.setIndex(2)
        } else {
            showAiLiveStatic()
            callback?.setIndex(0)
        }
    }

    override fun onCreateView(viewType: Int, parent: ViewGroup): View {
        val view = super.onCreateView(viewType, parent)

        // The lookup is nullable, so a layout without the plugin stub skips this step. The agd
        // stub is expected to be present.
        view.findViewById<ViewStub?>(R.id.view_stub_ai_live_plugin)?.inflate()

        val aiLive = view.findViewById<ViewStub>(R.id.agd).inflate()

        view.findViewById<View>(R.id.age).apply {
            background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.ys
                cornerRadius = 18.dp.px.toFloat()
            }.build(aiLive.context)
        }

        aiLiveContainer = aiLive
        aiLiveHint = view.findViewById(R.id.agc)
        return view
    }

    override val isReusable: Boolean
        get() = false
}
