/*
 * Emits a single Unit on the model's AI entrance event stream when started.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel

class CreateTabAiEntranceClickEmitter(private val model: CreateTabBottomBtnViewModel) {
    suspend fun start() {
        model.aiEntranceEvent.emit(Unit)
    }
}
