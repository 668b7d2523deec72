/*
 * Submits the parameters through the repository inside a trace span for the callback-based reward
 * fetch. It returns the result as Any?, leaving the cast to the caller.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel

internal suspend fun fetchRewardEffectsWithCallbackTask(
    model: StickerEffectViewModel,
    params: Map<String, String>,
): Any? {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback\$1\$1")
    val r = model.repository.submitEffectParams(params)
    TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback\$1\$1")
    return r
}
