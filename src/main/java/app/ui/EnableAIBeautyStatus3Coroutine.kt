/*
 * Publishes the given AI beauty enabled flag as a status event on the beauty view model's event
 * flow, wrapped in begin and end trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

internal class EnableAIBeautyStatus3Coroutine(private val model: LiveSmallItemBeautyViewModel, private val enabled: Boolean) {
    suspend fun invoke() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$3")
        model.eventFlow.emit(AIBeautyStatusEvent(enabled))
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$3")
    }
}
