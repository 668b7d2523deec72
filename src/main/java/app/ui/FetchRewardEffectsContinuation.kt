/*
 * Submits the reward-effect parameters through the repository inside a trace span and returns the
 * untyped result unchanged.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel

internal suspend fun fetchRewardEffectsTask(
    model: StickerEffectViewModel,
    params: Map<String, String>,
): Any? {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffects$1\$1")
    val r = model.repository.submitEffectParams(params)
    TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffects$1\$1")
    return r
}
