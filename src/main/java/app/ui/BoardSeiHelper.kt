/*
 * Reports which live board an audience member is shown, using board data carried in stream SEI
 * messages. onReceiveSeiMessage parses the live_boards_sei object into a BoardSeiInfo and hands it
 * to reportShowBoard. reportShowBoard reschedules boardTask on the main thread, skips repeats of
 * the same board id and apply timestamp, and sends analytics events. processBoardInfo deduplicates
 * by numeric board id and launches a BoardTextEvent job on coroutineScope, cancelling the previous
 * job first. Both entry methods return early when LiveBoardsAudienceReportSettings is disabled,
 * and reset clears the shared dedup state.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.android.livesdk.livesetting.performance.LiveBoardsAudienceReportSettings
import com.bytedance.android.livesdk.livesetting.performance.LiveBoardsHostReportIntervalTime
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlinx.coroutines.CoroutineExceptionHandler

import org.json.JSONObject

object BoardSeiHelper : BoardSeiCallback {

    @JvmField var dataChannel: DataChannel? = null
    @JvmField var boardConfig: BoardConfig2? = null
    @JvmField var coroutineScope: ScopeHolder? = null
    @JvmField var sendJob: BoardReportJob? = null
    /**
     * Set by processBoardInfo once the settings check passes; cleared by reset.
     */
    @JvmField @Volatile var hasReceivedSei: Boolean = false
    /**
     * Last accepted numeric board id. Ids of 0 or below are rejected, so the reset value 0 never
     * matches an accepted board.
     */
    @JvmField var lastBoardId: Long = 0L
    /**
     * Board id joined with apply timestamp for the last reported board; reportShowBoard stops when
     * a board produces the same key.
     */
    @JvmField var lastBoardKey: String? = "null"
    /**
     * Passed to CoroutineLauncher6.launch with each report job.
     */
    @JvmField val ioScope: ErrorReportHandler =
        ErrorReportHandler(CoroutineExceptionHandler.Key, 5)
    /**
     * Read once when the object initialises; reportShowBoard delays boardTask by three times this
     * value.
     */
    @JvmField val reportIntervalMs: Long = LiveBoardsHostReportIntervalTime.value()
    @JvmField val boardTask: BoardTask = BoardTask.INSTANCE

    /**
     * Clears the session: passes this object to VF2 on a BaseDataChannel, removes any pending
     * boardTask, cancels the coroutine scope and restores the dedup values, so the next board is
     * reported even if it matches the last one.
     */
    fun reset() {
        (dataChannel as? BaseDataChannel)?.VF2(this)
        MainThreadHandler.removeCallbacks(boardTask)
        boardConfig = null
        dataChannel = null
        hasReceivedSei = false
        lastBoardId = 0L
        coroutineScope?.let { CoroutineScopeFactory2.cancel(it, null) }
        coroutineScope = null
        lastBoardKey = "null"
    }

    @JvmStatic
    fun onReceiveSeiMessage(data: String?) {
        if (!LiveBoardsAudienceReportSettings.enable()) return
        Logger26.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("onReceiveSeiMessage, seiData: ").append(data)
            )
        )
        try {
            val info = BoardSeiInfo()
            // A null or malformed message makes the JSONObject constructor throw, and the catch
            // below swallows it, so nothing is reported.
            val seiObject = JSONObject(data ?: "").optJSONObject("live_boards_sei")
            if (seiObject != null) {
                // optString with an empty default leaves missing fields empty instead of failing.
                info.boardId = seiObject.optString("live_boards_id", "")
                info.roomId = seiObject.optString("live_boards_room_id", "")
                info.anchorId = seiObject.optString("live_boards_anchor_id", "")
                info.applyTimestamp = seiObject.optString("live_boards_apply_timestamp", "")
                info.boardType = seiObject.optString("live_boards_type", "")
                info.boardSource = seiObject.optString("live_events_board_source", "")
                info.eventsBoardType = seiObject.optString("live_events_board_type", "")
                info.queueUserType = seiObject.optString("queue_user_type", "")
                info.queueViewersCnt = seiObject.optString("queue_viewers_cnt", "")
                info.aiSummaryBoardContent = seiObject.optString("ai_summary_board_content", "")
                info.recTemplateId = seiObject.optString("live_boards_rec_template_id", "")
            }
            // Messages that lack live_boards_sei or a board id are not reported.
            if (info.boardId.orEmpty().isNotEmpty()) {
                reportShowBoard(info)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Sends show events for one board. It first sets isAnchor on the RoomSessionInfo from cd0 to
     * whether board_source equals "2". It then reschedules boardTask, so each call pushes the
     * pending run back: with a 1000 ms interval, boardTask runs 3000 ms after the latest board. A
     * repeat of the same id and apply timestamp stops before any event is sent.
     */
    @JvmStatic
    fun reportShowBoard(info: BoardSeiInfo) {
        val isAnchor = dataChannel?.cd0(EffectBoardKey::class.java) as RoomSessionInfo?
        isAnchor?.let {
            if (info.boardSource == "2") {
                Logger26.logWithTag("LiveBoardsEffectHelper:", "is AiSummary board")
                it.isAnchor = true
            } else {
                Logger26.logWithTag("LiveBoardsEffectHelper:", "is not AiSummary board")
                it.isAnchor = false
            }
        }
        // Removing before posting leaves one pending boardTask from these calls.
        MainThreadHandler.removeCallbacks(boardTask)
        MainThreadHandler.postDelayed(boardTask, reportIntervalMs * 3)
        Logger26.logWithTag(
            "reportAudienceShowBoard:",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("boardInfo: ").append(info)
            )
        )
        // Board id followed by apply timestamp with no separator, so a new apply time for the same
        // board counts as a new show.
        if (StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(info.boardId).append(info.applyTimestamp)
            ) == lastBoardKey
        ) return
        lastBoardKey = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(info.boardId).append(info.applyTimestamp)
        )
        // rich_text_decoration boards send the decoration event with room-entry fields; every
        // other type sends the audience board event.
        if (TextUtils.equals(info.eventsBoardType, "rich_text_decoration")) {
            val event = LiveEventFactory.createEvent("livesdk_decoration_set_show")
            event.setDataChannelLogs(dataChannel)
            event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
            event.putValue(info.anchorId, "anchor_id")
            event.putValue(info.roomId, "room_id")
            event.putValue(info.boardId, "decoration_set_id")
            event.putValue(info.eventsBoardType, "board_type")
            event.putValue(info.boardSource, "board_source")
            event.putValue(info.recTemplateId, "rec_template_id")
            event.putValue(EnterParams4.enterFromMerge(), "enter_from_merge")
            event.putValue(EnterParams4.enterMethod(), "enter_method")
            val session = RoomConfigHolder2.getSession()
            // Room config fields are added only when both a session and its enter-room config
            // exist.
            if (session != null) {
                session.mEnterRoomConfig?.let {
                    event.putValue(info.aiSummaryBoardContent, "in_room_ai_summary_board_content")
                    event.putValue(it.mLogData?.requestId, "request_id")
                    event.putValue(it.mRoomsData?.actionType ?: null, "action_type")
                    event.putValue(it.mRoomsData.windowMode ?: "full_screen", "live_window_mode")
                }
            }
            event.send()
        } else {
            val event = LiveEventFactory.createEvent("livesdk_audience_board_set_show")
            event.putValue(info.boardId, "board_set_id")
            event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
            event.putValue(EnterParams4.enterFromMerge(), "enter_from_merge")
            event.putValue(EnterParams4.enterMethod(), "enter_method")
            event.putValue(info.anchorId, "anchor_id")
            event.putValue(info.roomId, "room_id")
            event.putValue(info.eventsBoardType, "board_type")
            event.putValue(info.boardSource, "board_source")
            event.putValue(info.aiSummaryBoardContent, "in_room_ai_summary_board_content")
            event.send()
        }
        // The queue event is sent for each board that passes the repeat check, after whichever
        // show event was sent above.
        val event2 = LiveEventFactory.createEvent("livesdk_queue_board_show")
        event2.putValue("user", "user_type")
        event2.putValue(info.boardId, "queue_id")
        event2.putValue(info.anchorId, "anchor_id")
        event2.putValue(info.roomId, "room_id")
        event2.putValue(info.queueUserType, "queue_user_type")
        event2.putValue(info.queueViewersCnt, "queue_viewers_cnt")
        event2.send()
    }

    /**
     * Starts the text report for a board. It requires the setting and accepts only a positive
     * numeric id that differs from the last accepted one; other ids are logged and dropped.
     * Example: ids "12", "12", "0", "x" lead to one launch. Without a coroutineScope, sendJob
     * becomes null.
     */
    @JvmStatic
    fun processBoardInfo(info: BoardSeiInfo) {
        val strictEnable = LiveBoardsAudienceReportSettings.enable()
        if (!strictEnable) return
        // Set before the id checks, so it is true even when this board is dropped.
        hasReceivedSei = true
        val currentId = info.boardId?.toLongOrNull()
        if (currentId == null || currentId <= 0 || lastBoardId == currentId) {
            Logger26.logWithTag(
                "BoardEffectService",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(" liveStream?.addSeiField() intercept ").append(currentId)
                )
            )
            return
        }
        lastBoardId = currentId
        val boardId = info.boardId
        val roomId = info.roomId
        val boardType = info.eventsBoardType
        val boardSource = info.boardSource
        val anchorId = info.anchorId
        val boardTextType = info.boardType
        val queueUserType = info.queueUserType
        val recTemplateId = info.recTemplateId
        // Current time as a decimal string, passed with the board fields into BoardTextEvent.
        val time = System.currentTimeMillis().toString()
        // The previous job is cancelled before its reference is overwritten.
        sendJob?.cancel(null)
        sendJob = coroutineScope?.let {
            CoroutineLauncher6.launch(
                it,
                ioScope,
                null,
                BoardTextEvent(boardId, roomId, anchorId, time, boardType, boardSource, boardTextType, info, queueUserType, recTemplateId, null),
                2
            )
        }
    }
}
