/*
 * Looks up a live effect for the play coordinates and shows the dizziness effect if it is ready.
 * In every failure case it plays the view model's hammer effect instead: no effect is found, the
 * effect has no resource, the resource is not ready, or showEffect returns no handle.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel
import java.util.UUID

/**
 * MatchHammerViewModel.showDizzinessEffect
 * <p>
 * 展示晕眩特效，特效不可用时调用 playHammerEffect
 */
suspend fun showDizzinessEffect(
    effectRepository: EffectRepository5,
    playX: String,
    playY: String,
    vm: MatchHammerViewModel,
    matchItemId: UUID
) {
    TraceSection.trace("MatchHammerViewModel@6ded.showDizzinessEffect\$1") {
        val hitLitEffect = effectRepository.findLiveEffect(playX, playY, "all")
        // With no matching effect, play the hammer effect and leave the traced block early.
        if (hitLitEffect == null) {
            vm.playHammerEffect(matchItemId, playX, playY)
            return@trace
        }

        val litEffectRes = hitLitEffect.effect
        if (litEffectRes != null && effectRepository.isEffectReady(litEffectRes)) {
            // Runs after the effect has played. Its Boolean argument is ignored, and the view
            // model is told the dizziness effect was shown for this match.
            val effectPlayedHandler = { _: Boolean ->
                vm.onDizzinessEffectShown(matchItemId)
            }
            val lynxEffectHandle = effectRepository.showEffect(
                playX, playY, "all", { },
                null, effectPlayedHandler, false, false
            )
            // A null handle falls back to the hammer effect.
            if (lynxEffectHandle == null) {
                vm.playHammerEffect(matchItemId, playX, playY)
            }
        } else {
            vm.playHammerEffect(matchItemId, playX, playY)
        }
    }
}
