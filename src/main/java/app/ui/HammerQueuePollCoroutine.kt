/*
 * Takes turns playing hammers from the self and rival id queues on a paced loop, with queueReady
 * as the turn flag: true means self plays next. When only one side has ids, the flag is forced to
 * that side. A poll that yields an id flips the flag and sets selfSidePlaying. The loop runs until
 * the scope ends, hammer display stops or a hammer is pending.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.HammerQueuePollCoroutine(model: MatchHammerViewModel) {
    TraceLogger.begin("MatchHammerViewModel@6ded.pollHammerQueue$1")
    try {
        while (isActive && model.hammerShowing && !model.hammerPending) {
            val delay = MatchDegradeHelper.strategy.nextDelay()
            delay(delay)
            // Example: rival empty, self holds two ids, flag false. The flag turns true and self
            // plays, which sets it false. The next turn forces it true again, and self plays its
            // second id.
            if (!model.queueReady && model.rivalHammerIds.isEmpty() && !model.selfHammerIds.isEmpty()) {
                model.queueReady = true
            }

            if (model.queueReady && model.selfHammerIds.isEmpty() && !model.rivalHammerIds.isEmpty()) {
                model.queueReady = false
            }

            if (model.queueReady) {
                val selfPoll = model.selfHammerIds.poll()
                if (selfPoll != null) {
                    model.setState { copy(selfSidePlaying = true) }
                    model.queueReady = false
                    LiveLog.debug("MatchItemHammerVM", "set State self side play--")
                }
            } else {
                val rivalPoll = model.rivalHammerIds.poll()
                if (rivalPoll != null) {
                    model.setState { copy(selfSidePlaying = false) }
                    model.queueReady = true
                    LiveLog.debug("MatchItemHammerVM", "set State Rival side play--")
                }
            }
        }
    } catch (ex: Exception) {
        LiveLog.info("MatchItemHammerVM", "cancel Job")
    }
    TraceLogger.end("MatchHammerViewModel@6ded.pollHammerQueue$1")

}
