/*
 * Tracks a guest's side of a showdown round and reports it. registerPlayListener adds a state
 * listener to the shared play state holder, and release removes it again before clearing the
 * disposables. onPlayCountdown stamps the ready time and reports the loser count. onContentChanged
 * then uses that stamp, the start and calculating times and the content's players to build and log
 * a showdown-end event for the current user.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.GuestShowdownOnCalculatingMessageReceivedEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.GuestShowdownContent

class GuestShowdownGuestModel(channel: DataChannel?) :
    GuestShowdownBasePresenter(channel) {

    var isStarted: Boolean = false
    var isPlaying: Boolean = false
    var isSettled: Boolean = false
    /**
     * Created on first use; release reads value, so it creates the container if nothing else has.
     */
    val disposables: Lazy<GuestShowdownDisposables> = lazy { GuestShowdownDisposables() }

    val stateListener = GuestShowdownGuestStateListener(this)

    override fun getLogTag(): String {
        return "GuestShowdownGuestModel"
    }

    override fun registerPlayListener() {
        super.registerPlayListener()
        CPlayStateHolder.getInstance().addListener(stateListener)
    }

    override fun release() {
        super.release()
        CPlayStateHolder.getInstance().removeListener(stateListener)
        disposables.value.clear()
    }

    override fun onPlayCountdown(event: GuestShowdownContent?) {
        // Start point for total_duration in onContentChanged.
        readyTime = TimeUtil.getCurrentTimeMillis()
        isPlaying = true
        val playId = event?.playId ?: 0L
        val loserNum = event?.playConfig?.loserNum ?: 0
        GuestShowdownReporter.reportShowdownLoss(loserNum, playId)
        super.onPlayCountdown(event)
    }

    override fun onCalculatingMessageReceived(step: Int, content: GuestShowdownContent?) {
        super.onCalculatingMessageReceived(step, content)
        // The step goes on the data channel after the base handling; with a null channel it is not
        // published.
        dataChannel?.put(
            GuestShowdownOnCalculatingMessageReceivedEvent::class.java,
            step
        )
    }

    override fun onContentChanged(
        content: GuestShowdownContent?,
        reason: Int,
        checkPlayState: Boolean,
        reasonMsg: String
    ) {
        // When checking is requested, the method logs only while the shared play state is 2;
        // otherwise it returns before changing anything, including isPlaying.
        if (checkPlayState && CPlayStateHolder.getInstance().state != 2) {
            return
        }
        isPlaying = false

        content?.runningPlayUsers?.forEach { }

        content?.leavePlayUsers?.forEach { }

        // Whole seconds since the countdown: readyTime 10000 and a current time of 75500 give 65.
        val duration = (TimeUtil.getCurrentTimeMillis() - readyTime) / 1000
        val totalGuestCount =
            (content?.runningPlayUsers?.size ?: 0) + (content?.leavePlayUsers?.size ?: 0)

        // Only running players are searched for the current user, so a guest who already left gets
        // rank 0 and score 0 and is not a winner.
        val guestShowdownUser = content?.runningPlayUsers?.takeIf { content != null }
            ?.firstOrNull { it.userId == CohostUtils.getCurrentUserId() }
        val rank = guestShowdownUser?.rank ?: 0
        val score = guestShowdownUser?.score ?: 0L
        val isWinner = guestShowdownUser != null && guestShowdownUser.userTag == 2

        // A non-empty reason message takes the place of the mapped end reason
        val endType = when (reason) {
            1 -> "host_close"
            2 -> "host_start_again"
            3 -> "moderator_close"
            4 -> "last_player_leave"
            5 -> "multi_guest_closed"
            6 -> "kick_out_all_guests"
            7 -> "multi_guest_resumed"
            8 -> "play_exclusive"
            else -> "other"
        }.let { if (reasonMsg.isNotEmpty()) reasonMsg else it }

        // Without a start time the value is 0. If no calculating time was recorded, the current
        // time is stored and used, so a start of 20000 and a current time of 50000 give 30.
        val countdownDuration = if (startTime == 0L) {
            0L
        } else {
            if (calculatingTime == 0L) {
                calculatingTime = TimeUtil.getCurrentTimeMillis()
            }
            (calculatingTime - startTime) / 1000
        }

        val playId = content?.playId ?: 0L
        val loserNum = content?.playConfig?.loserNum ?: 0

        val params = HashMap<String, String>()
        // The shared parameters go in first, so the keys put below replace any that share a name.
        CGuestShowdownReporter.putCommonParams(null, params)
        params.apply {
            put(
                "guest_id",
                UserService.getInstance().user().getCurrentUserId().toString()
            )
            put(
                "link_id",
                CMultiGuestUtils.getLinkMicId(
                    CLiveInteractServices.getMultiGuestV3Service()
                )
            )
            put("guest_showdown_id", playId.toString())
            put("total_guest_cnt", totalGuestCount.toString())
            put("total_duration", duration.toString())
            put("countdown_duration", countdownDuration.toString())
            put("number_of_loser", loserNum.toString())
            put("end_reason", endType)
            put("rank", rank.toString())
            put("points", score.toString())
            put(
                "is_winner",
                if (isWinner) "1" else "0"
            )
        }
        LiveEventLogger.logEvent("livesdk_multi_guest_guest_showdown_end", params, null, true)
    }
}
