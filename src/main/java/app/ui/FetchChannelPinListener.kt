/*
 * Handles the result of an effect channel fetch. For each effect whose first tag parses as
 * "kind:value", it may start a font effect download through stickerState. It then reports the
 * elapsed time since startTime and a success flag to the optional callback. Empty responses and
 * failures report false, and each report also carries SettingsHolderAu.isEnabled().
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import kotlin.jvm.internal.AwS570S0100000_8

class FetchChannelPinListener(
    val callback: TemplateDependencyHost?,
    val startTime: Long,
    val channel: String,
    val stickerState: TextFontListAbility,
) : IFetchEffectChannelListener {

    override fun onSuccess(data: Any?) {
        val effectChannelResponse = data as EffectChannelResponse?
        if (effectChannelResponse == null || effectChannelResponse.all_category_effects.isNullOrEmpty()) {
            callback?.onStickerAdded(System.currentTimeMillis() - startTime, channel, false, SettingsHolderAu.isEnabled())
            return
        }
        effectChannelResponse.all_category_effects?.let { effects ->
            val stickerState = stickerState
            val effectList = effects
            for (effect in effectList) {
                val tags = effect.tags
                if (tags != null) {
                    // Only the first tag of each effect is examined; effects without tags are
                    // skipped.
                    val obj = ListProtector.get(tags, 0)
                    val str = obj as? String
                    if (str != null) {
                        // The first tag has the form "kind:value"; malformed tags are skipped.
                        val pair = runCatching {
                            val split = str.split(":")
                            // A tag without a colon makes split[1] throw, so runCatching yields
                            // null. Extra segments are dropped: "a:b:c" gives ("a", "b").
                            Pair(split[0], split[1])
                        }.getOrNull() as? Pair<String, String>
                        if (pair != null) {
                            val component1 = pair.component1()
                            val component2 = pair.component2()
                            // The first icon URL, if any. The entrance branch below requires it to
                            // be non-empty.
                            val defaultName = effect.icon_url.url_list?.let { ListUtils.itemOrNull(it) } ?: ""
                            val isTextTemplateEntranceFlagOpen = TextTemplateEntranceFlag.isEnabled() && component1 == "pin_entrance"
                            val isDefaultApplyFirstTextTemplateEnabled = DefaultApplyFirstTextTemplate.isDefaultApplyFirstTextTemplateEnabled() && component1 == "pin_first"
                            // The entrance kind takes precedence. It passes a completion lambda,
                            // while the "pin_first" path passes null.
                            if (isTextTemplateEntranceFlagOpen && defaultName.length > 0) {
                                stickerState.downloadFontEffect(effect, component2, component1, defaultName, AwS570S0100000_8(stickerState, 1030))
                            } else if (isDefaultApplyFirstTextTemplateEnabled) {
                                stickerState.downloadFontEffect(effect, component2, component1, defaultName, null)
                            }
                        }
                    }
                }
            }
        }
        // Success is reported even when no effect matched either kind.
        val jil = System.currentTimeMillis() - this.startTime
        callback?.onStickerAdded(jil, this.channel, true, SettingsHolderAu.isEnabled())
    }

    override fun onFail(exceptionResult: ExceptionResult?) {
        val jil = System.currentTimeMillis() - this.startTime
        callback?.onStickerAdded(jil, this.channel, false, SettingsHolderAu.isEnabled())
    }
}
