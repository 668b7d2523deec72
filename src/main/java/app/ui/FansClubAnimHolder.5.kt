/*
 * Sets up and plays a guidance banner animation using the views held by a GuideBannerHolder. Both
 * public methods do nothing unless container2 is set, and both stop early when viewHolder is null.
 * applyConfig sizes and shows the banner's background lottie view from a GuidanceConfig, then
 * loads a zip resource into it with an end listener attached. playGuidance is skipped when the
 * data channel reports a disabled flag. Otherwise it bumps a shared counter, sets the title, and
 * plays slide-in and cross-fade animators together while a delayed callback runs on the main
 * thread. The isAnimating flag is shared state that both methods write.
 */
package app.ui

import app.callback.AnimListener
import app.callback.FadeListener
import Y.LambdaConsumer
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS411S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17

// Applies the guidance config to the banner's lottie view and plays the guidance animation.
class FansClubAnimHolder : FansClubGuide() {
    /**
     * Supplies every view and animator used here; without it both methods return after updating
     * flags.
     */
    var viewHolder: GuideBannerHolder? = null
    /**
     * Acts only as a gate: when null, neither method sets isAnimating or touches views.
     */
    var container2: GuideHost? = null
    /**
     * When null, the disabled-flag check is not true, so playGuidance goes on as if enabled.
     */
    var dataChannel: DataChannel? = null
    var lottieView: LiveLottieView? = null
    var guideResource: GuideResource? = null
    /**
     * Set true by both methods before any view work, and cleared only by the disabled branch of
     * playGuidance.
     */
    var isAnimating = false

    fun applyConfig(guidanceConfig: GuidanceConfig?) {
        if (this.container2 == null) {
            return
        }
        // Set before the viewHolder check, so it stays true even when no banner exists.
        this.isAnimating = true
        this.animMode = "common"
        val banner = this.viewHolder ?: return
        // The end callback is built before the null check on the config and handed to the animator
        // listener below.
        val onConfigAnimEnd = AwS411S0200000_17(this, guidanceConfig, 45)
        // A null config leaves the banner untouched after the flags are set.
        if (guidanceConfig != null) {
            banner.setDefaultVisible(false)
            val displayConfiguration = guidanceConfig.displayConfiguration
            // Any missing link in the nested config yields 0, which later selects the default
            // dimension resource.
            val width = (displayConfiguration?.contentConfiguration?.effectConfiguration?.width
                ?: 0)
            val height = (displayConfiguration?.contentConfiguration?.effectConfiguration?.height
                ?: 0)
            val contentMarginTop = (displayConfiguration?.contentConfiguration?.marginTop ?: 0)
            val contentMarginBottom = (displayConfiguration?.contentConfiguration?.marginBottom ?: 0)

            val resourceConfig = displayConfiguration?.contentConfiguration?.effectConfiguration?.resourceConfig
            val fileChannel = resourceConfig?.channel ?: ""
            var fileName = resourceConfig?.fileName ?: ""
            // The resource name always ends in .zip, so "guide" becomes "guide.zip" and
            // "guide.zip" is left as is.
            if (!fileName.endsWith(".zip")) {
                fileName += ".zip"
            }

            val lottieAnimationView = banner.irisBgLottieView
            val layoutParams = lottieAnimationView?.layoutParams
            // Sizing and margins apply only to BannerLayoutParams; any other params keep their
            // current layout.
            if (layoutParams is BannerLayoutParams) {
                val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                // A positive width goes through addDpOffset, while 0 or a negative value falls
                // back to R.dimen.amv (height uses R.dimen.amu).
                marginLayoutParams?.width = if (width > 0) DisplayUtils3.addDpOffset(width.toFloat()).toInt() else DisplayUtils3.getDimensionPixelSize(R.dimen.amv)
                marginLayoutParams?.height = if (height > 0) DisplayUtils3.addDpOffset(height.toFloat()).toInt() else DisplayUtils3.getDimensionPixelSize(R.dimen.amu)
                marginLayoutParams?.topMargin = DisplayUtils3.addDpOffset(contentMarginTop.toFloat()).toInt()
                marginLayoutParams?.bottomMargin = DisplayUtils3.addDpOffset(contentMarginBottom.toFloat()).toInt()
                marginLayoutParams?.let { banner.irisBgLottieView?.applyLayoutParams(it) }
            }
            // Passes 0, Android's View.VISIBLE value.
            ViewVisibility4.setVisibility(0, banner.irisBgLottieView)
            // Clearing listeners first keeps repeated applyConfig calls from stacking several end
            // callbacks.
            banner.irisBgLottieView?.removeAllAnimatorListeners()
            banner.irisBgLottieView?.addAnimatorListener(
                AnimListener(banner, onConfigAnimEnd, 6),
            )
            ImageLoader9.loadImage(banner.irisBgLottieView, fileChannel, fileName, "", true, null, null, 192)
        }
    }

    fun playGuidance() {
        // Check if disabled flag is set
        if (this.dataChannel?.cd0(DisabledFlagKeyJ::class.java) == true) {
            // The disabled branch clears the flag and returns before the counter or any view is
            // touched.
            this.isAnimating = false
            return
        } else if (this.container2 != null) {
            this.isAnimating = true
            try {
                // Adds one to the shared counter (a null reading counts as 0), and any exception
                // is swallowed so the animation still runs.
                FansClubHelper.fansClubCount.set((FansClubHelper.fansClubCount.get()?.toInt() ?: 0) + 1.0)
            } catch (e: Exception) {
            }

            // A missing banner returns only after the counter has already been incremented.
            val banner = this.viewHolder ?: return
            val onGuideShown = AwS544S0100000_17(this, 215)

            val bannerFrame = banner.bannerFrame
            if (bannerFrame != null) {
                val titleView = banner.titleTextView
                if (titleView != null) {
                    // The title string depends on whether panel V2 is enabled.
                    val text = if (FansClubPanelV2Settings.enableFansClubPanelV2())
                        R.string.v9_
                    else
                        R.string.nv_
                    titleView.setText(DisplayUtils3.getStringResource(text))
                }

                (bannerFrame as GuideFrameLayout).show()
                // The triple's first value is an animator array spread into playTogether, and the
                // second and third values drive the fade-in and callback timing.
                val slideIn = WeakGuideAnimator.createSlideInAnimation(banner, bannerFrame, banner.titleTextView, 2700L, 100L, 200L, null, null, false, 448)
                val firstAnim = slideIn.first
                val dur2 = slideIn.second.toLong()
                val startDelay = slideIn.third.toLong()
                // For example, a second value of 300 makes the fade-in start at 400 ms.
                val fadeInDelay = dur2 + 100L

                // Fade out initial views
                val outGoldVal = WeakGuideAnimator.createInterpolatedAnimator(banner.giftIconAnimator, View.ALPHA, 1f, 0f)
                outGoldVal.duration = 200L

                val outGoldFloat = WeakGuideAnimator.createInterpolatedAnimator(banner.finalAvatarAnimator, View.ALPHA, 1f, 0f)
                outGoldFloat.duration = 200L
                outGoldFloat.addListener(
                    FadeListener(banner, 14),
                )

                // Fade in banner views (delayed)
                val inBxVal = WeakGuideAnimator.createInterpolatedAnimator(banner.giftIconAnimator, View.ALPHA, 0f, 1f)
                inBxVal.duration = 200L
                inBxVal.startDelay = fadeInDelay

                val inBxFloat = WeakGuideAnimator.createInterpolatedAnimator(banner.finalAvatarAnimator, View.ALPHA, 0f, 1f)
                inBxFloat.duration = 200L
                inBxFloat.startDelay = fadeInDelay
                inBxFloat.addListener(
                    FadeListener(banner, 15),
                )

                // Run the callback once the slide-in delay has passed
                val lottieDelay = startDelay + 100L
                // The subscription is added to banner.container along with the banner's other
                // subscriptions.
                banner.container.add(
                    RxObservable.interval(1)
                        .delay(lottieDelay, TimeUnit.MILLISECONDS)
                        .observeOn(UiScheduler.mainThread())
                        .doOnNext(
                            LambdaConsumer(
                                onGuideShown, 11))
                        .subscribe()
                )

                // Play all animations together
                banner.combinedIconAnimator.invoke()?.let { animatorSet ->
                    animatorSet.playTogether(
                        *firstAnim, outGoldVal, outGoldFloat, inBxVal, inBxFloat,
                    )
                    animatorSet.start()
                }
            }
        }
    }
}
