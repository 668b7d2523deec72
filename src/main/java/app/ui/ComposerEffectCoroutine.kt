/*
 * Sets the composer config value of the locally loaded copy of an effect to index. With
 * LiveEffectLoadOptSetting enabled, it looks the effect up by resourceId alone. Otherwise it uses
 * fetchWithTag with the experiment tag and tag value. Nothing changes when no local effect is
 * found or it has no composer config.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

suspend fun composerEffectCoroutine(effect: LiveEffect, index: Int) {
    TraceLogger.begin("LiveComposerManagerOPT@a709.updateOtherTagValue\$1")
    if (LiveEffectLoadOptSetting.isEnable()) {
        ComposerManager.let { manager ->
            val localEffect = manager.effectMap[effect.resourceId]
            if (localEffect != null) {
                EffectUtils2.getComposerConfig(localEffect)?.value = index
            }
        }

        TraceLogger.end("LiveComposerManagerOPT@a709.updateOtherTagValue\$1")
        return
    }

    val tagValue = if (LiveStickerDataSourceOptSetting.enable()) {
        // Under the data-source setting, effects with this experiment tag are matched with an
        // empty tag value instead of their own.
        if (effect.experimentTag == "livefiltercomposerexperiment") {
            ""
        } else {
            effect.tagValue
        }
    } else {
        effect.tagValue
    }

    ComposerManager.let { manager ->
        val localEffect = manager.fetchWithTag(
            effect.resourceId,
            effect.experimentTag ?: "",
            tagValue ?: ""
        )
        if (localEffect != null) {
            EffectUtils2.getComposerConfig(localEffect)?.value = index
        }
    }

    TraceLogger.end("LiveComposerManagerOPT@a709.updateOtherTagValue\$1")
}
