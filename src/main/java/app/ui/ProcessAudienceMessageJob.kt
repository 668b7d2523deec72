/*
 * Waits delayMillis, then logs the thread name and the time elapsed since startTime, then hands
 * the audience message to the view model, all inside a trace section.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlinx.coroutines.delay

internal suspend fun processAudienceMessageJob(
    delayMillis: Long,
    startTime: Long,
    viewModel: MatchItemViewModel,
    message: IMessage,
) {
    TraceLogger.begin("MatchItemViewModel@5b2b.processMessageForAudience\$1")
    delay(delayMillis)
    // The logged delay is only meaningful if startTime came from SystemClock.elapsedRealtime.
    Logger.i(
        "MatchItemViewModel",
        "low device -> MatchItemViewModel.onMessage is invoked on ${Thread.currentThread().name} delay ${SystemClock.elapsedRealtime() - startTime}",
    )
    viewModel.handleAudienceMessage(message)
    TraceLogger.end("MatchItemViewModel@5b2b.processMessageForAudience\$1")
}
