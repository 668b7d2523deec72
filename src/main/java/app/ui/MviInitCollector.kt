/*
 * Passes each collected intent to the view model's processIntent, bracketed by trace begin and end
 * markers.
 */
package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel

class MviInitCollector(private val model: MviViewModel) {
    suspend fun collect(intent: BroadcastMarker) {
        TraceLogger.begin("MviViewModel@c71f.<init>\$1")
        model.processIntent(intent)
        TraceLogger.end("MviViewModel@c71f.<init>\$1")
    }
}
