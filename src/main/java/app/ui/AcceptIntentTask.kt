/*
 * Emits one stored intent into the view model's intent flow, bracketed by trace begin and end
 * markers.
 */
package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel

class AcceptIntentTask(private val model: MviViewModel, private val intent: BroadcastMarker) {
    suspend fun execute() {
        TraceLogger.begin("MviViewModel@c71f.acceptIntent\$1")
        model.intentFlow.emit(intent)
        TraceLogger.end("MviViewModel@c71f.acceptIntent\$1")
    }
}
