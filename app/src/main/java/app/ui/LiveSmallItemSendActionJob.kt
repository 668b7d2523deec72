/*
 * Forwards one effect state, given at construction, into the small-item beauty view model's event
 * flow, with a trace span opened before the emit and closed after it.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class LiveSmallItemSendActionJob(
    private val liveSmallItemBeautyViewModel: LiveSmallItemBeautyViewModel,
    private val eventBeautyData: EffectState<LiveEffect>
) {
    suspend fun run() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.sendAction\$1")
        liveSmallItemBeautyViewModel.eventFlow.emit(eventBeautyData)
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.sendAction\$1")
    }
}
