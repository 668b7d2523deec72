/*
 * Decides what to do once a timed competition countdown runs out with no end message, with kind
 * choosing one of two callbacks into TimedCompetitionViewModel. Kind 0 reads the fetched
 * competition info. At status 10 it writes the response into view model state and posts a NORMAL
 * GroupLiveStatus on the data channel. Otherwise it starts TimedCompetitionCountdownRetryFirst,
 * and kind 1 always starts TimedCompetitionCountdownRetrySecond. Both retries get the same
 * competitionId, countdownEndTime and roundNumber.
 */
package Y

import shared.EventType
import app.ui.ExtraBaseResponse
import app.ui.GroupLiveStatusInfo
import app.ui.TimedCompetitionCountdownRetryFirst
import app.ui.TimedCompetitionCountdownRetrySecond
import app.ui.TraceLogger
import shared.ValueConsumer
import shared.ViewUtils
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo
import com.bytedance.android.livesdk.grouplive.assem.timedcompetition.TimedCompetitionViewModel
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveStatus
import kotlin.jvm.internal.AwS563S0100000_1

/**
 * Callbacks for [TimedCompetitionViewModel] when the countdown ends without an end message.
 *
 * kind 0 = onCountdownEndWithoutEndMessage$2,
 * kind 1 = onCountdownEndWithoutEndMessage$3
 */
class TimedCompetitionConsumer(
    @JvmField var viewModel: TimedCompetitionViewModel,
    @JvmField var competitionId: Long,
    @JvmField var countdownEndTime: Long,
    @JvmField var roundNumber: Int,
    @JvmField val kind: Int
) : ValueConsumer<Any?> {
    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                // onCountdownEndWithoutEndMessage$2
                TraceLogger.begin("TimedCompetitionViewModel@f986.onCountdownEndWithoutEndMessage\$2")
                val obj = result as ExtraBaseResponse
                // result must be an ExtraBaseResponse, but its data may be null. A null data or a
                // null groupShowInfo compares as not equal to 10, so it takes the retry path.
                val competitionInfo = obj.data as CompetitionInfo?
                val isEnded = (competitionInfo?.groupShowInfo?.status == 10)
                if (isEnded) {
                    viewModel.setState(AwS563S0100000_1(obj, 253))
                    // dataChannel is nullable. Without one, the state is still set but no status
                    // is posted.
                    viewModel.dataChannel?.post(
                        GroupLiveStatus::class.java,
                        GroupLiveStatusInfo(EventType.NORMAL, null)
                    )
                } else {
                    ViewUtils.launchInLifecycle(
                        viewModel, null, TimedCompetitionCountdownRetryFirst(
                            viewModel, competitionId, countdownEndTime, roundNumber, null
                        ), 3
                    )
                }
                TraceLogger.end("TimedCompetitionViewModel@f986.onCountdownEndWithoutEndMessage\$2")
            }
            1 -> {
                // onCountdownEndWithoutEndMessage$3
                TraceLogger.begin("TimedCompetitionViewModel@f986.onCountdownEndWithoutEndMessage\$3")
                // This branch never reads result, so any value, null included, is accepted.
                ViewUtils.launchInLifecycle(
                    viewModel, null, TimedCompetitionCountdownRetrySecond(
                        viewModel, competitionId, countdownEndTime, roundNumber, null
                    ), 3
                )
                TraceLogger.end("TimedCompetitionViewModel@f986.onCountdownEndWithoutEndMessage\$3")
            }
        }
    }
}
