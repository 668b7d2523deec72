/*
 * Polls the hammer view model on a paced loop and copies each non-null anchor pair into its state,
 * until the scope ends, hammer display stops or a hammer is pending.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.AnchorPairPollCoroutine(
  model: MatchHammerViewModel
) {
    TraceLogger.begin("MatchHammerViewModel@6ded.pollHammerQueuesForAnchorPairs$1")
    try {
        while (isActive && model.hammerShowing && !model.hammerPending) {
            val delay = MatchDegradeHelper.strategy.nextDelay()
            delay(delay)
            val anchorPair = model.pollNextHammer()
            if (anchorPair != null) {
                model.setState { copy(anchorPair = anchorPair) }
            }
        }
    } catch (ex: Exception) {
        // Any exception, cancellation included, ends the loop here without being rethrown, so the
        // trace below still closes.
        LiveLog.info("MatchItemHammerVM", "cancel Job ForAnchorPairs")
    }
    TraceLogger.end("MatchHammerViewModel@6ded.pollHammerQueuesForAnchorPairs$1")
}
