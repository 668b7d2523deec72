/*
 * Logs a click under the view model's tag, then emits one Unit on the model's click event stream.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel

class CreateTabClickEmitter(private val model: CreateTabBottomBtnViewModel) {
    suspend fun start() {
        ToolsLog.log(LogModule.DEFAULT, "CreateTabBottomBtnViewModel", "on click")
        model.clickEvent.emit(Unit)
    }
}
