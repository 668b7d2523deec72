/*
 * Classifies sticker effects and beans by reading string properties and flags from their extra
 * data through EffectExtraHelper, mostly returning false for a null effect. Some checks are gated
 * by an experiment switch and return false before reading the effect when it is off. Checks build
 * on each other: isAttachCountdownEffect requires isAigcAsyncEffect, hasLockTag falls back to
 * isCommerceLocked, isMusicForceBindEffect accepts every music-beat effect, and isMusicBeatEffect
 * uses the audio-graph tag check. isCommerceLocked is the only check that reports an analytics
 * event.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.absetting.AigcArchAttachCountdownVideoExperiment
import com.ss.android.ugc.aweme.absetting.AigcArchI2IMigrationExperiment
import com.ss.android.ugc.aweme.shortvideo.sticker.FullWidthHorizontalCarouselGetUnlockTypeSafeParseConfig
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.Locale

object EffectFlags {

    @JvmStatic
    fun hasNonEmptyProperty(effect: Effect, key: String): Boolean {
        val value = EffectExtraHelper.getProperty(effect, key)
        return !value.isNullOrEmpty()
    }

    @JvmStatic
    fun isAttachCountdownEffect(effect: Effect?): Boolean {
        val isEnabled = AigcArchAttachCountdownVideoExperiment.isEnabled()
        if (!isEnabled) {
            return false
        }
        if (effect == null) {
            return false
        }
        val property = EffectExtraHelper.getProperty(effect, "AttachCountdown")
        // A missing AttachCountdown property counts as enabled; only the exact string "false" opts
        // an async AIGC effect out, so "False" still returns true.
        return isAigcAsyncEffect(effect) && (property == null || property != "false")
    }

    @JvmStatic
    fun isI2iEffect(effect: Effect?): Boolean {
        val isEnabled = AigcArchI2IMigrationExperiment.isEnabled()
        if (!isEnabled) {
            return false
        }
        if (effect == null) {
            return false
        }
        val property = EffectExtraHelper.getProperty(effect, "AIGCSubType")
        return property != null && property == "i2i"
    }

    @JvmStatic
    fun isAigcAsyncEffect(effect: Effect?): Boolean {
        if (effect == null) return false

        val isAigc = EffectExtraHelper.getProperty(effect, "IsAIGC")
        val canAsync = EffectExtraHelper.getProperty(effect, "AICanAsync")
        // Both properties must equal the lowercase string "true"; a missing or differently cased
        // value on either side gives false.
        return isAigc != null && canAsync != null && isAigc == "true" && canAsync == "true"
    }

    @JvmStatic
    fun isAigcEffect(effect: Effect?): Boolean {
        if (effect == null) return false

        val isAigcStat = EffectExtraHelper.getProperty(effect, "IsAIGC") == "true"
        // Looser than isAigcAsyncEffect: IsAIGC alone is enough, and AIType "aigc" is accepted
        // even when IsAIGC is absent.
        return isAigcStat || EffectExtraHelper.getProperty(effect, "AIType") == "aigc"
    }

    @JvmStatic
    fun isAmeTemplateEffect(effect: Effect?): Boolean {
        if (effect == null) return false

        // A template effect is marked either by its panel or by the biz type in its extra data
        val panel = effect.getPanel()
        if (!panel.isNullOrEmpty()) {
            val normalizedPanel = panel.lowercase(Locale.ENGLISH)
            if (normalizedPanel == "effecttooltemplate") {
                return true
            }
        }

        val extra = effect.getExtra()
        // The raw extra text is searched for the key first, so effects without it skip the
        // property lookup.
        if (extra.isNullOrEmpty() || !extra.contains("mobile_tool_template_biz_type")) {
            return false
        }

        try {
            // The biz type is lowercased with an English locale, so "AME" also matches; any
            // exception is logged and treated as not a template.
            return TextUtils.equals("ame", EffectExtraHelper.getPropertyOrEmpty(effect, "mobile_tool_template_biz_type").lowercase(Locale.ENGLISH))
        } catch (e: Exception) {
            ApplicationBootstrapper.logException(e)
            return false
        }
    }

    @JvmStatic
    fun isCommerceLocked(effect: Effect?): Boolean {
        try {
            val lockConfig = EffectExtraHelper.getLockConfig(effect)
            if (lockConfig != null) {
                val lockType: Int
                // With the safe-parse switch on, a missing lock_type becomes -1 through optInt;
                // otherwise any exception from the protector read reaches the catch, which logs
                // only while the switch is off.
                if (FullWidthHorizontalCarouselGetUnlockTypeSafeParseConfig.isEnabled()) {
                    lockType = lockConfig.optInt("lock_type", -1)
                } else {
                    lockType = JSONObjectProtectorUtils.getInt(lockConfig, "lock_type")
                }
                // Every lock type other than -1 is reported, though only type 1 counts as locked;
                // for example type 2 is logged and returns false.
                if (lockType != -1) {
                    val eventName = "studio_sticker_commerce_lock_type_hit"
                    val effectId = if (effect != null) effect.getEffectId() else ""
                    AppContextProvider6.getEventListener().onEvent(
                        eventName,
                        EventParams7().apply {
                            putString("effect_id", effectId)
                            putInt(lockType, "lock_type")
                        }.params
                    )
                    // Only lock type 1 counts as a commerce lock
                    if (lockType == 1) {
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            if (!FullWidthHorizontalCarouselGetUnlockTypeSafeParseConfig.isEnabled()) {
                ApplicationBootstrapper.logException(e)
            }
            return false
        }
    }

    @JvmStatic
    fun isGameControlBean(bean: FaceStickerBean): Boolean {
        val jsonObject = EffectExtraHelper.getExtraJson(bean)
        return "effectControlGame" == jsonObject?.optString("type")
    }

    @JvmStatic
    fun isGameControlEffect(effect: Effect?): Boolean {
        return "effectControlGame" == EffectExtraHelper.getProperty(effect, "type")
    }

    @JvmStatic
    fun hasInstrumentTag(effect: Effect?): Boolean {
        val tags = effect?.getTags() ?: return false
        // Tags match the lowercase word, types the capitalised one; without a tags list, types are
        // never checked.
        return tags.contains("instrument") || effect.getTypes().contains("Instrument")
    }

    @JvmStatic
    fun hasLockTag(effect: Effect?): Boolean {
        if (effect == null) return false

        effect.getTags().forEach {
            // Substring match, so a tag such as "unlock" also counts; with no matching tag the
            // commerce lock config decides.
            if (it.contains("lock")) return true
        }

        return isCommerceLocked(effect)
    }

    @JvmStatic
    fun useMultiCamera(effect: Effect?): Boolean {
        return EffectExtraHelper.getEffectFlagOrFalse(effect, false, "use_multi_camera")
    }

    @JvmStatic
    fun isMusicBeatBean(bean: FaceStickerBean?): Boolean {
        bean ?: return false
        // The is_music_beat flag is enough; failing that, the extra JSON must hold a non-empty
        // audio_graph string.
        if (!EffectExtraHelper.getBeanFlag(bean, "is_music_beat", false)) {
            val jsonObject = EffectExtraHelper.getExtraJson(bean) ?: return false
            if (jsonObject.optString("audio_graph").isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun isMusicBeatEffect(effect: Effect?): Boolean {
        return effect != null &&
                (EffectExtraHelper.getEffectFlag(effect, false, "is_music_beat") || AudioGraphChecks.hasAudioGraphTag(effect))
    }

    @JvmStatic
    fun isMusicForceBindEffect(effect: Effect?): Boolean {
        if (effect == null) return false
        if (isMusicBeatEffect(effect)) return true
        // Force-bind covers every music-beat effect plus those flagged music_is_force_bind.
        return EffectExtraHelper.getEffectFlag(effect, false, "music_is_force_bind")
    }

    @JvmStatic
    fun hasTemplateId(effect: Effect?): Boolean {
        return effect != null && !EffectExtraHelper.getPropertyOrEmpty(effect, "template_id").isNullOrEmpty()
    }
}
