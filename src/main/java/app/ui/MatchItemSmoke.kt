/*
 * Supplies fixed effect settings and smoke control: it reports itself as never ready but smoke as
 * always enabled, and its timing is a start of 0, twelve frames and a duration read from the
 * low-end optimization settings. playSmoke looks up ISmokeAnimationAbility on the given host and
 * shows or hides the smoke depending on isPowerUpAnim.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.ISmokeAnimationAbility
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.ss.android.ugc.tiktok.lite.R

class MatchItemSmoke : EffectEventCallbacks {
    override fun isReady(): Boolean {
        return false
    }

    override fun playSmoke(
        smokeHost: SearchTreeEntry?,
        isPowerUpAnim: Boolean,
        isScore: Boolean
    ) {
        Logger.w(
            "MatchItemSmoke",
            "play power up smoke animation"
        )
        // With a null host or no such ability both branches do nothing.
        if (isPowerUpAnim) {
            val abilitySmoke = smokeHost?.getAbility(
                ISmokeAnimationAbility::class.java,
                null
            )
            abilitySmoke?.showSmoke(isScore)
        } else {
            val abilitySmoke = smokeHost?.getAbility(
                ISmokeAnimationAbility::class.java,
                null
            )
            abilitySmoke?.hideSmoke(isScore)
        }
    }

    override fun isSmokeEnabled(): Boolean {
        return true
    }

    override fun reportEvent(
        target: AvatarView6?,
        eventName: String?,
        entrance: String?
    ) {
        // The entrance is cached as a view tag so the same entrance is not loaded twice; with a
        // null target getTag yields null, so a null entrance returns here while a non-null one
        // still reaches loadImage.
        if (target?.getTag(R.id.y5g) == entrance) {
            return
        }
        target?.setTag(R.id.y5g, entrance)
        ImageLoader9.loadImage(target, eventName, entrance)
    }

    override fun getStartTime(): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return LiveMatchLowEndOptimizationSettings.hammerNormalInterval
    }

    override fun getFrameCount(): Int {
        return 12
    }

}
