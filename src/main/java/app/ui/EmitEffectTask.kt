/*
 * Emits one toast event into the view model's effect flow, bracketed by trace begin and end
 * markers.
 */
package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel

class EmitEffectTask(private val model: MviViewModel, private val event: ToastEvent) {
    suspend fun execute() {
        TraceLogger.begin("MviViewModel@c71f.emitEffect\$1")
        model.effectFlow.emit(event)
        TraceLogger.end("MviViewModel@c71f.emitEffect\$1")
    }
}
