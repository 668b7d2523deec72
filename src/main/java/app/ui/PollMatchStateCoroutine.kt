/*
 * Polls the random-match state at a fixed interval until a recommended room arrives or the
 * timeout's worth of polls runs out, and publishes each outcome to model.lazyScope. It first sets
 * lazyScope to the loading state. Each round then waits pollInterval seconds, sends a request with
 * the elapsed waiting time and an expiry flag, and checks the reply. A match sets model.matched,
 * publishes the success state and returns at once. On the last round, a reply with no room or a
 * failed request is reported as a timeout failure.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.GetRandomMatchStateReq
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveRandomMatchViewModel
import java.util.concurrent.CancellationException

internal suspend fun pollMatchStateCoroutine(model: MultiTopLiveRandomMatchViewModel, roomId: String, matchAggId: Long) {
    TraceLogger.begin("MultiTopLiveRandomMatchViewModel@9357.startPollingMatchStateJobByCoroutine\$1")

    // Number of polls that fit into the timeout; the last one is sent as expired.
    val expiredThreshold = (model.pollTimeout / model.pollInterval).toLong()
    // A timeout shorter than one interval gives a threshold of 0 (for example timeout 2 with
    // interval 3), so nothing is polled and lazyScope keeps its earlier value.
    if (expiredThreshold <= 0L) {
        TraceLogger.end("MultiTopLiveRandomMatchViewModel@9357.startPollingMatchStateJobByCoroutine\$1")
        return
    }

    model.lazyScope.value = PollMatchStateLoading
    var i = 0L
    val startTime = System.currentTimeMillis()

    do {
        // Only the final round is flagged: with timeout 30 and interval 3 the threshold is 10, so
        // rounds 0 to 8 are normal and round 9 is expired.
        val isExpired = i >= expiredThreshold - 1
        Logger26.info("MultiTopLiveRandomMatchVM", "startPollingMatchStateJobByCoroutine, i= $i, isExpired= $isExpired")

        val result = runCatching {
            DelayHelper2.delay((model.pollInterval * 1000).toLong())
            val req = GetRandomMatchStateReq()
            req.reqFrom = MultiLiveEnterHelper.buildMatchKey(roomId)
            // Seconds since polling began, counting request time as well as the delays; about 15
            // on the fifth round with a 3-second interval.
            req.waitingSeconds = (System.currentTimeMillis() - startTime) / 1000L
            req.isExpired = isExpired
            req.aggId = matchAggId
            model.operatorHolder.value.operator.getRandomMatchState(req)
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            Logger26.info("MultiTopLiveRandomMatchVM", "startPollingMatchStateJobByCoroutine getRandomMatchState success, recommendedRoom= ${response.data.data?.recommendedRoom?.let { RecommendedRoomFormatter.formatRecommendedRoom(it) }}, is server Expired= ${response.data.data?.status == 2}")
            // If no room is recommended on a round that is not the last, the loop simply moves on
            // to the next poll.
            if (response.statusCode == 0 && response.data.data?.recommendedRoom != null) {
                Logger26.info("MultiTopLiveRandomMatchVM", "startPollingMatchStateJobByCoroutine getRandomMatchState matched= ${model.matched}, source= getRandomMatchState")
                model.matched = true
                model.lazyScope.value = GetRandomMatchStateSucceed(response.data.data)
                model.pollingJob?.start()
                TraceLogger.end("MultiTopLiveRandomMatchViewModel@9357.startPollingMatchStateJobByCoroutine\$1")
                return
            } else if (isExpired) {
                Logger26.info("MultiTopLiveRandomMatchVM", "startPollingMatchStateJobByCoroutine getRandomMatchState failed, matched timeout without recommended room, source= getRandomMatchState")
                model.lazyScope.value = GetRandomMatchStateTimeoutFailed(Throwable("subscribe matched timeout without recommended room"))
                model.pollingJob?.LIZ(null)
            }
        }

        result.exceptionOrNull()?.let { throwable ->
            if (throwable is CancellationException) throw throwable
            Logger26.error("MultiTopLiveRandomMatchVM", "startPollingMatchStateJobByCoroutine getRandomMatchState failed", throwable)
            FollowErrorDisplayer.showFollowError(AppThreadUtils.getAppContext(), throwable, null)
            if (isExpired && throwable !is CancellationException) {
                model.lazyScope.value = GetRandomMatchStateTimeoutFailed(throwable)
                model.pollingJob?.LIZ(null)
            }
        }

        i++
    } while (i < expiredThreshold)

    TraceLogger.end("MultiTopLiveRandomMatchViewModel@9357.startPollingMatchStateJobByCoroutine\$1")
}
