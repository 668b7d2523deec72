/*
 * Waits delaySec seconds, then stores the rank list message as rankPanelModel on the panel's UI
 * state, all inside a named trace section.
 */
package app.ui

import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelViewModel
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage

suspend fun groupLiveEndGameSuspend(
    delaySec: Long,
    viewModel: GroupLiveRankingPanelViewModel,
    message: CompetitionRankListMessage,
) {
    TraceLogger.begin("GroupLiveRankingPanelViewModel@a567.handleEndGame$1\$1")
    // Converts seconds to milliseconds for the delay; for example, 3 becomes 3000.
    val delayMillis = delaySec * 1000L
    DelayHelper.delay(delayMillis)
    viewModel.withState<GroupRankingPanelUiState> {
        message.also { rankPanelModel = it }
    }
    TraceLogger.end("GroupLiveRankingPanelViewModel@a567.handleEndGame$1\$1")
}
