/*
 * Emits the given effect state into the sticker view model's event flow, with begin and end trace
 * calls under one fixed label around the emit.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class StickerEffectSendActionJob(private val stickerEffectViewModel: StickerEffectViewModel, private val effectState: EffectState<LiveEffect>) {
    suspend fun run() {
        TraceLogger.begin("StickerEffectViewModel@d809.sendAction\$1")
        stickerEffectViewModel.eventFlow.emit(effectState)
        TraceLogger.end("StickerEffectViewModel@d809.sendAction\$1")
    }

}
