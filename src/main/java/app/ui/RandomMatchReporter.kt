/*
 * Sends two analytics events for random matching, built from the match data of the shared
 * viewModel. One is sent when a match ends, the other for each user action. Both fill a string map
 * with common params, the link id and the panel type, then put it on a new event and log it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchGuestViewModel

object RandomMatchReporter {
    /**
     * Must be set before reporting; while it is null, durations are "0" and request and anchor ids
     * are empty.
     */
    @JvmField
    var viewModel: RandomMatchGuestViewModel? = null

    @JvmStatic
    fun reportOver(overReason: String?) {
        val linkId = MultiGuestServiceUtils.getLinkMicId(ServiceLocator.getMultiGuestV3Service())
        val params = HashMap<String, String?>()
        params["link_id"] = linkId
        CommonParamsHelper.fillCommonParams(null, params)
        params["panel_type"] = "in_request_panel"
        params["randmatch_over_reason"] = overReason
        val startTimeMs: Long? = viewModel?.randomMatchData?.value?.startTimeMs
        if (startTimeMs != null && startTimeMs > 0L) {
            // Elapsed time since the start in ms: start 10000 and now 12500 give "2500". A missing
            // or non-positive start reports "0".
            params["duration"] = (ClockUtil.currentTimeMillis() - startTimeMs).toString()
        } else {
            params["duration"] = "0"
        }
        params["guest_request_id"] = viewModel?.guestRequestId ?: ""
        val event = EventFactory.createEvent("livesdk_guest_randmatch_over")
        event.putAllParams(params)
        event.eventLogger()
    }

    @JvmStatic
    fun reportUserAction(triggerReason: String?, btnType: String?, eventActionType: String?) {
        val linkId = MultiGuestServiceUtils.getLinkMicId(ServiceLocator.getMultiGuestV3Service())
        val params = HashMap<String, String?>()
        CommonParamsHelper.fillCommonParams(null, params)
        params["link_id"] = linkId
        params["panel_type"] = "in_request_panel"
        params["randmatch_trigger"] = triggerReason
        // Recommended anchor and room ids are filled only for the join button, taken from the
        // current match data.
        if (btnType == "join") {
            params["recommend_anchor_id"] = viewModel?.randomMatchData?.value?.anchorUser?.idStr ?: ""
            params["recommend_room_id"] = viewModel?.randomMatchData?.value?.anchorRoomId?.toString() ?: ""
        } else {
            params["recommend_anchor_id"] = ""
            params["recommend_room_id"] = ""
        }
        val startTimeMs: Long? = viewModel?.randomMatchData?.value?.startTimeMs
        // Only clicks carry a real duration; every other action type reports "0".
        if (eventActionType == "click") {
            val state = viewModel?.randomMatchData?.value?.state
            // A duration is only reported while a match is running.
            if (state != RandomMatchState.IDLE && startTimeMs != null && startTimeMs > 0L) {
                params["duration"] = (ClockUtil.currentTimeMillis() - startTimeMs).toString()
            } else {
                params["duration"] = "0"
            }
        } else {
            params["duration"] = "0"
        }
        params["event_action_type"] = eventActionType
        // A null view model yields a null state, which passes this check but still writes an empty
        // request id.
        if (viewModel?.randomMatchData?.value?.state != RandomMatchState.IDLE) {
            params["guest_request_id"] = viewModel?.guestRequestId ?: ""
        } else {
            params["guest_request_id"] = ""
        }
        params["btn_type"] = btnType
        val event = EventFactory.createEvent("livesdk_guest_randmatch_user_action")
        event.putAllParams(params)
        event.eventLogger()
    }
}
