/*
 * Polls the repository for a highlight video until it is ready, it fails, or the scope stops being
 * active, and reports state through onState. Each pass maps the numeric status to a StateStatus.
 * It then either reports and exits, or waits pollInterval milliseconds before asking again.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomenetsHighlightVideoRequest
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

public class QueryHighlightsLambda(
    private val viewModel: MyMomentsSharedViewModel,
    private val onState: Function2<StateStatus, String?, Unit>,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Only the first request is flagged, and only the first GENERATING result is reported.
        var first = true

        try {
            // If the scope is already inactive, the loop never runs and onState is not called.
            while (scope.isActive) {
                val holder = viewModel.stateDelegate.value as OperatorHolder
                val repository = holder.operator as MyMomentsRepository
                val response = repository
                    .fetchHighlightsVideo(MyMomenetsHighlightVideoRequest(10000, first))
                // For example, status 4 keeps polling, 3 returns the video URL, and 7 ends with
                // ERROR.
                val statusType = when (response.status) {
                    0, 1, 2, 4 -> StateStatus.GENERATING
                    3 -> StateStatus.COMPLETED
                    else -> StateStatus.ERROR
                }
                when (statusType) {
                    StateStatus.COMPLETED -> {
                        onState.invoke(statusType, response.videoURL)
                        break
                    }
                    StateStatus.ERROR -> {
                        onState.invoke(statusType, null)
                        break
                    }
                    StateStatus.GENERATING -> {
                        if (first) {
                            onState.invoke(statusType, null)
                            first = false
                        }
                        delay(HighlightPollConfig.pollInterval.value.toLong())
                    }
                }
            }
        } catch (e: Exception) {
            // delay throws CancellationException when the scope is cancelled, and that is an
            // Exception, so cancellation during a wait also reports ERROR, as do failed casts and
            // failed requests.
            onState.invoke(StateStatus.ERROR, null)
        }
    }
}
