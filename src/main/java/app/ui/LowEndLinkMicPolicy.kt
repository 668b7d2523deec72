/*
 * Supplies a fixed smoke-animation configuration for link-mic matches. It uses priority 4, always
 * reports ready, keeps the smoke flag off, starts at 0, and reads its duration from
 * hammerSeriousInterval. It also binds scene images to an avatar view and forwards smoke requests
 * to the node's ISmokeAnimationAbility.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.ISmokeAnimationAbility
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings
import com.ss.android.ugc.tiktok.lite.R

class LowEndLinkMicPolicy : SmokeAnimationConfig {

    override fun getPriority() = 4

    override fun isReady() = true

    override fun isSmokeEnabled() = false

    override fun getStartTime() = 0L

    override fun getDuration() = LiveMatchLowEndOptimizationSettings.hammerSeriousInterval

    override fun reportEvent(view: AvatarView?, event: String, sceneType: String?) {
        // The R.id.y5g tag holds the last sceneType bound, so a repeat with the same value skips
        // ImageLoader9.bind. A null view reads null, so a null sceneType returns early.
        val lastTime = view?.getTag(R.id.y5g)
        if (lastTime == sceneType) {
            return //已设置过相同的值则不再处理
        }
        view?.setTag(R.id.y5g, sceneType)
        ImageLoader9.bind(view, event, sceneType)
    }

    override fun updateSmokeAnimation(
        iNode: SearchTreeEntry?,
        isSeriousSmoke: Boolean,
        isGuest: Boolean
    ) {
        if (iNode == null) return
        if (isSeriousSmoke) {
            AbilityRegistry.getAbility(iNode, ISmokeAnimationAbility::class.java, null)?.playSeriousSmoke(isGuest)
        } else {
            AbilityRegistry.getAbility(iNode, ISmokeAnimationAbility::class.java, null)?.playNormalSmoke(isGuest)
        }
    }
}
