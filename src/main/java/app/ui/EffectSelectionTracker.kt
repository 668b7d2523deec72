package app.ui

import android.os.Bundle
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Reports each ad effect once per stretch of visibility. An effect that leaves the visible group
 * or is cleared is reported again the next time it appears.
 */
class EffectSelectionTracker(private val listener: EffectCallback6) : EffectListener2 {
    // Clear all effects to false, indicating they will be reported.
    // An effect is reported only while its state is not true.
    private val effectReportStates = HashMap<String, Boolean>()

    // Track the currently loaded effects to compare with newly loaded ones.
    // If any effect in the previous list is not in the new list, set it to false.
    private val currentEffectIds = mutableListOf<String>()

    /**
     * Clears the reported state of every effect.
     */
    override fun clearEffects(scene: String) {
        // Keys are kept and only reset, so every known effect becomes reportable again.
        effectReportStates.keys.forEach { id ->
            effectReportStates.put(id, false)
        }
    }

    override fun onEffectSelected(
        index: Int,
        scene: String,
        label: String,
        extras: Bundle?,
        getEffect: (Int) -> Effect?
    ) {
        // Looks up index + 1, the same one-place shift that provideEffectGroup applies to
        // startWithOne.
        val effect = getEffect.invoke(index + 1)
        // Only effects with non-empty ad raw data are tracked or reported.
        if (effect != null && !effect.getAdRawData().isNullOrEmpty()) {
            val id = effect.effectId
            if (effectReportStates[id] != true) {
                this.listener.onAdEffectShown(effect)
            }
            effectReportStates.put(id, true)
        }
    }

    override fun onEffectsLoaded(effects: List<Effect>, effectIds: List<String>, positions: List<Int>) {
        // Do nothing.
    }

    override fun provideEffectGroup(
        startWithOne: Int,
        endWithOne: Int,
        scene: String,
        label: String,
        extras: Bundle?,
        getEffect: (Int) -> Any?
    ) {
        // Rebuilt for every group so it holds only the ids in the current range.
        currentEffectIds.clear()

        // Inclusive range that skips startWithOne itself: 2..5 checks 3, 4 and 5. It is empty when
        // startWithOne >= endWithOne.
        for (currentIndex in startWithOne + 1..endWithOne) {
            val effect = getEffect.invoke(currentIndex) as Effect?
            if (effect != null && !effect.getAdRawData().isNullOrEmpty()) {
                val id = effect.effectId
                if (effectReportStates[id] != true) {
                    this.listener.onAdEffectShown(effect)
                }
                effectReportStates.put(id, true)
                currentEffectIds.add(id)
            }
        }

        // Ids outside the new group go back to false, so they are reported again when they
        // reappear.
        effectReportStates.keys.forEach { effectId ->
            if (!currentEffectIds.contains(effectId)) {
                effectReportStates.put(effectId, false)
            }
        }
    }

    override fun onPositionChanged(position: Int) {}
}
