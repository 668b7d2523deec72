/*
 * Shows a looping flash effect on the match score view when a boost starts, and resets boost state
 * on clear. The first start on a view sets enigmaPending, so later starts skip the setup. The
 * flash view's width comes from the progress bar. Its config goes to ImageLoader10 with
 * releaseLock in the end listener.
 */
package app.ui

import android.view.Gravity
import android.widget.FrameLayout

class MatchItemFlashBoostController(
    val host: MatchScoreBarComponent
) : BoostGlovesEffectListener {
    /**
     * isBoosting is set after the flash block, so it becomes true even when the flash is skipped.
     */
    override fun start() {
        val target = host.matchScoreView
        // Nothing here resets enigmaPending, so each view gets this setup at most once.
        if (target != null && !target.enigmaPending) {
            target.enigmaPending = true
            val releaseLock = { target.rivalSmoke = false }

            if (target.rivalSmoke) {
                releaseLock()
            } else if (target.animationCount >= 1) {
                releaseLock()
            } else {
                target.hideOrShowView(target.matchItemFlashContainerFromXml, false)
                target.dividerView = AvatarView6(target.context)

                // A null progress bar or divider list gives a width of 0.
                val effectWidth = (target.progressBarView?.dividerPosition?.get(1) ?: 0f).toInt()
                (target.matchItemFlashContainerFromXml)?.clearViews()
                val container = target.matchItemFlashContainerFromXml
                if (container != null) {
                    container.addView(
                        target.dividerView,
                        0,
                        FrameLayout.LayoutParams(
                            effectWidth,
                            26.dpToPx(),
                            Gravity.CENTER_VERTICAL
                        )
                    )
                }

                Logger20.info("LiveMatchBasicScoreComponent", "show Flash Animation ---effectWidth = $effectWidth")
                if (target.dividerView != null) {
                    AnimationConfig4().let {
                        it.repeat = true
                        it.view = requireNotNull(target.dividerView)
                        it.resourceName =
                            ResourceConfig2.pickByHostSetting("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_1")
                        it.fileName = "match_item_effect_blood_flash.webp"
                        it.autoStart = true
                        // The end listener gets the same releaseLock closure that the skip
                        // branches call.
                        it.onEnd = FlashAnimationListener(target, releaseLock)
                        ImageLoader10.load(it)
                    }
                }
            }
        }

        host.matchScoreView?.isBoosting = true
    }

    /**
     * Both calls do nothing when matchScoreView is null.
     */
    override fun clear() {
        host.matchScoreView?.stopAnimations()
        host.matchScoreView?.isBoosting = false
    }
}
