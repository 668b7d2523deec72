/*
 * Runs the video-rain consume step on the shared single dispatcher, with trace markers around it.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel
import kotlinx.coroutines.withContext

suspend fun IMEffectNoticeViewModel.markVideoRainConsumed(effectIds: List<String>) {
    TraceLogger.begin("IMEffectNoticeViewModel@2d.markConsumedForVideoRain\$1")
    val disp = SingletonDispatcher
    withContext(disp) { markVideoRainConsumedInner(effectIds) }
    // The end marker is reached only after the inner call returns.
    TraceLogger.end("IMEffectNoticeViewModel@2d.markConsumedForVideoRain\$1")
}
