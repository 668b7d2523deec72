/*
 * Keeps EffectMonitor.effectRecords, keyed by file path, in step with effects added to or removed
 * from four panels. An add never replaces an existing record, so that record's start time is kept.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

object EffectCacheUpdater: EffectChangeListener3 {
    override fun onEffectUpdate(effect: LiveEffect, panel: String, add: Boolean) {
        if (panel != EffectConstants.panelSticker && panel != EffectConstants.panelBackground
                && panel != "effect_gift" && panel != "livebackground") {
            return
        }
        if (!add) {
            EffectMonitor.effectRecords.remove(effect.filePath)
            return
        }
        if (!EffectMonitor.effectRecords.containsKey(effect.filePath)) {
            // Download time is recorded as 0.
            EffectMonitor.effectRecords[effect.filePath] = EffectTimeRecord(effect,0L, System.currentTimeMillis(),
                    false, panel)
        }
    }
}
