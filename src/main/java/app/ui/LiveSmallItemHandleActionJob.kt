/*
 * Starts handling small-item beauty actions by collecting the view model's event flow through an
 * EffectEventCollector built with the view model and a fixed integer.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

class LiveSmallItemHandleActionJob(private val liveSmallItemBeautyViewModel: LiveSmallItemBeautyViewModel) {
    suspend fun run() {
        TraceLogger.begin("LiveSmallItemBeautyViewModel@ff2.handleAction\$1")
        liveSmallItemBeautyViewModel.eventFlow.asFlow().collect(EffectEventCollector(liveSmallItemBeautyViewModel, 54))
        // This is reached only when collection returns, so the trace span stays open for as long
        // as the flow is collected.
        TraceLogger.end("LiveSmallItemBeautyViewModel@ff2.handleAction\$1")
    }
}
