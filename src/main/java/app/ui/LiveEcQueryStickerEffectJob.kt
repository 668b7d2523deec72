/*
 * Queries a sticker effect in two steps: it first emits the idle state, then collects the view
 * model's second event flow with a callback object that receives the effect id, the query and the
 * result callback.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class LiveEcQueryStickerEffectJob(
    private val viewModel: StickerEffectViewModel,
    private val effectId: String,
    private val callback: (LiveEffect) -> Unit,
    private val query: String,
) {
    suspend fun run() {

        TraceLogger.begin("LiveEcEffectHelper@723a.queryStickerEffect\$1\$1")
        viewModel.eventFlow.emit(IdleEffectState)
        // A new holder is made on each run and handed to the collector, so anything it records
        // lasts across every value collected in that run.
        val stickerItemResult = BooleanHolder()
        // Collecting a shared flow never completes normally.
        viewModel.eventFlow2.collect(QueryStickerEffectCallback(stickerItemResult, effectId, callback, query))
    }
}
