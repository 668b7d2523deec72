/*
 * Sends the cancelled result on the beauty view model's event flow, a sibling of the empty-result
 * coroutine, with begin and end trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

internal class EnableAIBeautyStatus2Coroutine(private val model: LiveSmallItemBeautyViewModel) {
    suspend fun invoke() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$2")
        model.eventFlow.emit(CancelledResult2.INSTANCE)
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$2")
    }
}
