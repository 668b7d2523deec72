/*
 * Starts the parameter submission in scope lo and stores the pending result in model.fetchJob. It
 * then reads that job back, awaits it, and passes a non-null response to cb on the main dispatcher
 * of the view model's scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun fetchRewardEffectsWithCallback(
    model: StickerEffectViewModel,
    params: Map<String, String>,
    cb: (EffectCategoryResponse2) -> Unit,
    lo: CoroutineScope,
) {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback\$1")
    model.fetchJob = lo.async {
        fetchRewardEffectsWithCallbackTask(model, params)
    }
    val j = model.fetchJob
    if (j == null) {
        TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback\$1")
        return
    }
    // A null response skips the callback entirely; no error is signalled.
    val list = j.await() as EffectCategoryResponse2?
    if (list != null) {
        // The callback is launched and not joined, so it runs on Main after this function may
        // already have closed its trace span.
        model.viewModelScope.launch(Dispatchers.Main) {
            cb(list)
        }
    }
    TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffectsWithCallback\$1")
}
