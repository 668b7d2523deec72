/*
 * Builds and logs one partnership enter-room response event, packaged as a Runnable. run wraps the
 * work in trace begin and end markers and swallows any throwable the exception filter reports as
 * ignorable, rethrowing the rest. reportEnterRoomResp reads the room from the data channel,
 * decides attribution from the response's tasks for the promoted game, and then writes the game
 * id, attribution, room id, duration, drops id, display task id and error details into the event.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.api.partnership.AudienceRoomInfoResponse

class EnterRoomRespReporter(
    val durationMillis: Long,
    val channel: DataChannel?,
    val error: Throwable?,
    val data: AudienceRoomInfoResponse.ResponseData?,
    val isSuccess: Boolean
) : Runnable {
    override fun run() {
        TraceLogger.begin("GamePartnershipReportHelper@eb88.reportEnterRoomResp$1")
        try {
            reportEnterRoomResp()
        } catch (e2: Throwable) {
            if (!ExceptionFilter.isIgnorable(e2)) {
                throw e2
            }
        }
        TraceLogger.end("GamePartnershipReportHelper@eb88.reportEnterRoomResp$1")
    }

    fun reportEnterRoomResp() {
        val room = channel?.get(RoomChannel::class.java)
        val promotingGameId = room?.partnershipInfo?.promotingGameId
        var attribution = false
        // Attribution stays false unless the room has a promoting game id, response data is
        // present and the request succeeded.
        if (!promotingGameId.isNullOrEmpty() && data != null && isSuccess) {
            // The last task of the promoted game decides the attribution
            val briefGameTask = data.partnershipInfo?.gameTasks?.lastOrNull {
                it.task.gameId.toString() == promotingGameId
            }
            val taskAttributionInfo = briefGameTask?.task?.attributionInfo
            // Both a nonzero view report scene and a non-empty view-through URL are needed; scene
            // 0 leaves attribution false even when a URL is set.
            if (taskAttributionInfo != null && taskAttributionInfo.viewReportScene != 0 &&
                !taskAttributionInfo.viewThroughUrl.isNullOrEmpty()
            ) {
                attribution = true
            }
        }
        val event = LiveEventFactory.createEvent("livesdk_game_partnership_enter_resp")
        event.putValue("user", "user_type")
        event.putValue(promotingGameId, "game_id")
        event.putValue(attribution, "attribution")
        // A missing room is reported as room id 0.
        event.putValue(room?.id ?: 0L, "room_id")
        event.putValue(durationMillis, "duration")
        event.putValue(data?.dropsInfo?.promotingDropsId ?: "", "promoting_drops_id")
        event.putValue(data?.partnershipInfo?.displayTaskId ?: "", "display_task_id")
        // Error fields are only filled on failure; a success reports an empty message and error
        // code "0".
        event.putValue(if (!isSuccess) (error as ApiServerException).errorMsg else "", "error_msg")
        event.putValue(if (isSuccess) "0" else (error as ApiException4).errorCode.toString(), "error_code")
        event.eventLogger()
    }
}
