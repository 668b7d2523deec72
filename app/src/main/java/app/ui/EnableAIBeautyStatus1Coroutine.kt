/*
 * Emits the empty result on the beauty view model's event flow, with begin and end trace markers
 * around the emission.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

internal class EnableAIBeautyStatus1Coroutine(private val model: LiveSmallItemBeautyViewModel) {
    suspend fun invoke() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$1")
        model.eventFlow.emit(EmptyResult2.INSTANCE)
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.enableAIBeautyStatus\$1")
    }
}
