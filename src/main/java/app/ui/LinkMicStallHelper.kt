/*
 * Tracks one player freeze at a time against a stream's SEI frames and reports it as a
 * "livesdk_guest_player_freeze" event. onSeiReceived keeps the latest frame as seiBeforeStall
 * until tryStallStart records a start, which happens only while canStall is true. onStallEnd then
 * measures the duration. Later frames that postdate the stall fill seiAfterResume, and
 * tryFinishStall calls reportFreeze once both the end callback and resume data (or a room exit)
 * are present. reportFreeze classifies the stall by comparing layout ids, may defer for more
 * frames, sends the event and resets the state for the next stall.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicStallDeprecateSeiCount
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class LinkMicStallHelper {

    companion object {
        /**
         * Maps SEI data to a role label used as a connection type. When LJIILL is true it gives
         * "manual_pk" if battleId is positive, else "anchor". When LJIILLIIL is true it gives
         * "audience". Null data, or neither flag set, gives "normal".
         */
        fun roleLabel(data: SeiAppData?): String {
            if (data != null) {
                if (data.LJIILL()) {
                    return if (data.battleId > 0) {
                        "manual_pk"
                    } else {
                        "anchor"
                    }
                } else if (data.LJIILLIIL()) {
                    return "audience"
                }
            }
            return "normal"
        }

        private const val TAG = "LinkMicStallHelperV2"

        /**
         * Reads the "ts" field from raw SEI JSON. Null or empty input, a missing key or any parse
         * failure all yield 0, so callers cannot tell a missing timestamp from a zero one.
         */
        fun parseSeiTimestamp(seiJson: String?): Long {
            return try {
                if (seiJson.isNullOrEmpty()) {
                    return 0
                }
                val json = JSONObject(seiJson)
                if (json.has("ts")) {
                    JSONObjectProtectorUtils.getLong(json, "ts")
                } else {
                    0
                }
            } catch (e: Throwable) {
                0
            }
        }
    }

    /**
     * Set by onStallEnd; tryFinishStall reports only after this end callback has arrived.
     */
    var stallEndCallbackHappened = false
    /**
     * Set by tryStallStart; while true, onSeiReceived treats frames as resume candidates instead
     * of overwriting seiBeforeStall.
     */
    var stallStartHappened = false
    /**
     * Set just before the event is built, so tryFinishStall cannot report the same stall twice;
     * cleared again at the end of reportFreeze.
     */
    var stallEndHappened = false
    /**
     * Gate for tryStallStart. reportFreeze clears it, so nothing in this class starts a new stall
     * until it is set true again from outside.
     */
    var canStall: Boolean = false
    var dataChannel: DataChannel? = null
    /**
     * Client wall-clock millis at stall start, combined with seiTimestamp and seiReceiveTime to
     * project the stream time at which the stall began.
     */
    var stallStartTime: Long = 0
    /**
     * Filled by onStallEnd only while still 0. Until then the post-stall test in onSeiReceived
     * accepts any frame at or past the projected start time.
     */
    var stallDuration: Long = 0
    /**
     * Stream timestamp of the last frame seen before the stall; seiReceiveTime holds the client
     * time at which that frame arrived.
     */
    var seiTimestamp: Long = 0
    var seiReceiveTime: Long = 0
    var seiBeforeStall: SeiAppData? = null
    var seiAfterResume: SeiAppData? = null
    /**
     * True while reportFreeze is deferring a same-layout or layout-change report; each later frame
     * carrying data then replaces seiAfterResume and retries.
     */
    var pendingResume: Boolean = false
    /**
     * reportFreeze reads and clears this flag in one atomic step, so a single flagged exit marks
     * only the next report as STALL_ROOM_EXIT.
     */
    val roomExited = AtomicBoolean(false)
    var ttlsLiveScene: String = ""
    /**
     * Role labels from roleLabel, reported as connection_type_stall and connection_type_resume;
     * the resume side becomes "exit_room" on a room exit.
     */
    var stallConnectionType: String = ""
    var resumeConnectionType: String = ""
    /**
     * Frames reportFreeze may still wait for before reporting a layout-preserving stall. Starts at
     * 1 and is refilled from LinkMicStallDeprecateSeiCount after each report.
     */
    var remainingSeiWaits: Int = 1

    fun reportFreeze(freezeDuration: Long) {
        Logger26.info(TAG, "freezeDuration:${freezeDuration}")
        val oldExit = roomExited.compareAndSet(true, false)
        val oldLayoutId = seiBeforeStall?.dsl?.layoutId
        val newLayoutId = seiAfterResume?.dsl?.layoutId
        // Classification by layout id, where an exit wins over everything. Null then "L1" is
        // STALL_LIVE_TO_LINKMIC; "L1" then none is STALL_LINKMIC_TO_LIVE; "L1" then "L2" is a
        // layout change; "L1" then "L1" is STALL_LINKMIC_TO_LINKMIC; none on both sides is
        // STALL_OTHER.
        val stallType = if (oldExit) {
            StallType.STALL_ROOM_EXIT
        } else if (oldLayoutId.isNullOrEmpty()) {
            if (!newLayoutId.isNullOrEmpty()) {
                StallType.STALL_LIVE_TO_LINKMIC
            } else {
                StallType.STALL_OTHER
            }
        } else if (newLayoutId.isNullOrEmpty()) {
            StallType.STALL_LINKMIC_TO_LIVE
        } else if (oldLayoutId != newLayoutId) {
            StallType.STALL_LINKMIC_CHANGE_LAYOUT
        } else {
            StallType.STALL_LINKMIC_TO_LINKMIC
        }
        // Both layouts present: wait for further SEI frames before reporting
        if ((stallType == StallType.STALL_LINKMIC_CHANGE_LAYOUT || stallType == StallType.STALL_LINKMIC_TO_LINKMIC) &&
            remainingSeiWaits > 0
        ) {
            // Returns before any reset, keeping stallStartHappened true and stallEndHappened
            // false, so the next qualifying frame in onSeiReceived can retry tryFinishStall with
            // fresh resume data.
            pendingResume = true
            return
        }
        stallEndHappened = true
        // Stalls that enter or change a link-mic layout take channel id, scene and layout from the
        // post-resume frame, because that frame describes the new state. All other types use the
        // pre-stall frame.
        val seiData =
            if (stallType == StallType.STALL_LIVE_TO_LINKMIC || stallType == StallType.STALL_LINKMIC_CHANGE_LAYOUT) {
                seiAfterResume
            } else {
                seiBeforeStall
            }
        val channelId = seiData?.channelId
        val scene = seiData?.dsl?.scene
        val layoutId =
            if (stallType == StallType.STALL_LIVE_TO_LINKMIC || stallType == StallType.STALL_LINKMIC_CHANGE_LAYOUT) {
                newLayoutId
            } else {
                oldLayoutId
            }
        val anchorId: Long?
        val roomId: Long?
        var room = dataChannel?.cd0(RoomChannel::class.java) as Room?
        if (dataChannel == null || room == null) {
            val roomSetting =
                DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
            room = roomSetting
        }
        Logger26.info(
            TAG,
            "dataChannel roomId:${dataChannel?.cd0(RoomChannel::class.java)}"
        )
        roomId = room?.id
        anchorId = room?.ownerUserId
        Logger26.info(
            TAG, "type = ${stallType.value} ," +
                    " channelId = ${channelId} ," +
                    " scene = ${scene} ," +
                    " layoutId = ${layoutId} ," +
                    " anchorId = ${anchorId} ," +
                    " duration = ${freezeDuration} ," +
                    " roomId = ${roomId}"
        )
        // putValue takes the value first and the key second. When a frame is missing, the stall
        // and resume fields default to "" for layouts, 0 for scenes and -1 for battle ids.
        val event = LiveEventFactory.createEvent("livesdk_guest_player_freeze")
        event.putValue(stallType.value, "freeze_type")
        event.putValue(channelId, "channel_id")
        event.putValue(scene, "freeze_scene")
        event.putValue(layoutId, "layout_id")
        event.putValue(anchorId, "anchor_id")
        event.putValue(room?.streamType?.let(LiveTypeMapper::toName), "live_type")
        event.putValue(oldLayoutId ?: "", "layout_id_stall")
        event.putValue(newLayoutId ?: "", "layout_id_resume")
        event.putValue(seiBeforeStall?.dsl?.scene ?: 0, "freeze_scene_stall")
        event.putValue(seiAfterResume?.dsl?.scene ?: 0, "freeze_scene_resume")
        event.putValue(stallConnectionType, "connection_type_stall")
        event.putValue(resumeConnectionType, "connection_type_resume")
        event.putValue(Clock.serverTime().toString(), "server_time")
        event.putValue(System.currentTimeMillis().toString(), "client_time")
        val afterBattleId = seiAfterResume?.battleId
        // battle_id is added only when the post-resume battle id is present and non-zero.
        if (afterBattleId != null && afterBattleId != 0L) {
            event.putValue(afterBattleId, "battle_id")
        }
        event.putValue(seiBeforeStall?.battleId ?: -1L, "battle_id_stall")
        event.putValue(seiAfterResume?.battleId ?: -1L, "battle_id_resume")
        event.putValue(resumeConnectionType, "connection_type")
        event.putValue(freezeDuration, "freeze_duration")
        event.putValue(roomId, "roomId")
        // Event names flagged by BuriedFieldReductionSetting go through dispatchEvent and
        // reportEvent instead of send.
        if (!BuriedFieldReductionSetting.isBuriedField(event.getEventName())) {
            event.send()
        }
        else {
            event.dispatchEvent()
            event.reportEvent()
        }
        Logger26.info(TAG, "reset")
        // Resets for the next stall. The post-resume frame becomes the new baseline and its role
        // the new stall connection type, so the following stall is compared against the latest
        // known layout.
        stallStartTime = 0
        pendingResume = false
        remainingSeiWaits = LinkMicStallDeprecateSeiCount.getValue()
        seiBeforeStall = seiAfterResume
        stallConnectionType = roleLabel(seiBeforeStall)
        ttlsLiveScene = ""
        seiAfterResume = null
        stallDuration = 0
        stallStartHappened = false
        stallEndHappened = false
        canStall = false
        stallEndCallbackHappened = false
    }

    fun tryFinishStall() {
        Logger26.info(
            TAG,
            "labelStallEnd stallStartHappended:$stallStartHappened, stallEndHappended:$stallEndHappened, seiAfterResume not null:${seiAfterResume != null}, stallEndCallbackHappend:$stallEndCallbackHappened"
        )
        // Acts only inside an unreported stall and only after onStallEnd. A room exit reports as
        // "exit_room" even without resume data; otherwise resume data is required. If neither
        // holds, nothing happens until a later frame or callback calls this again.
        if (stallStartHappened && !stallEndHappened) {
            if (stallEndCallbackHappened) {
                if (roomExited.get()) {
                    resumeConnectionType = "exit_room"
                    reportFreeze(stallDuration)
                } else if (seiAfterResume != null) {
                    resumeConnectionType = roleLabel(seiAfterResume)
                    reportFreeze(stallDuration)
                }
            }
        }
    }

    fun onSeiReceived(tx: SeiFrameInfo?) {
        // Prefers the already-parsed SEI struct and falls back to parsing the raw JSON. The live
        // scene likewise comes from the struct, then from the "ttls_live_scene" key, else "".
        val seiData = tx?.seiStruct?.LIZ ?: SeiAppDataParser.parseAppData(tx?.seiJson)
        val newTtlsLiveScene =
            tx?.seiStruct?.ttlsLiveScene ?: if (tx?.seiJson.isNullOrEmpty()) "" else try {
                val json = JSONObject(tx?.seiJson)
                if (json.has("ttls_live_scene")) JSONObjectProtectorUtils.getString(
                    json,
                    "ttls_live_scene"
                ) else ""
            } catch (e: Throwable) {
                ""
            }
        // Frames with neither app data nor a live scene are ignored entirely.
        if (seiData != null || newTtlsLiveScene.isNotEmpty()) {
            // Before a stall, each frame overwrites the baseline and its timing, then attempts a
            // stall start.
            if (!stallStartHappened) {
                seiBeforeStall = seiData
                ttlsLiveScene = newTtlsLiveScene
                seiTimestamp = tx?.seiStruct?.ts ?: parseSeiTimestamp(tx?.seiJson)
                seiReceiveTime = System.currentTimeMillis()
                tryStallStart()
                return
            }
            val ts = tx?.seiStruct?.ts ?: parseSeiTimestamp(tx?.seiJson)
            // Projects the stream time at stall start and measures from there. Example:
            // seiTimestamp 10000 received at 50000, stall start at 52000, projects 12000. With
            // stallDuration 3000, a frame with ts 15000 or later counts as post-stall.
            val deprecate =
                ts - (seiTimestamp + (stallStartTime - seiReceiveTime)) >= stallDuration
            // Evaluates as (seiAfterResume == null && seiData != null && deprecate) ||
            // pendingResume, so while a report is pending every accepted frame replaces
            // seiAfterResume, even with null data.
            if (seiAfterResume == null && seiData != null && deprecate || pendingResume) {
                seiAfterResume = seiData
                tryFinishStall()
            } else if (seiData == null && newTtlsLiveScene == "video" && stallEndCallbackHappened) {
                resumeConnectionType = roleLabel(seiAfterResume)
                reportFreeze(stallDuration)
            }
            // Counts down after a deferred attempt. With one allowed wait, the deferral drops
            // remainingSeiWaits to 0, and the next frame's retry in reportFreeze reports instead
            // of deferring.
            if (pendingResume && remainingSeiWaits > 0) {
                remainingSeiWaits--
                Logger26.info(TAG, "wait for a legal sei ${tx}")
                return
            }
        }
    }

    /**
     * 尝试开始流卡顿。
     * 仅在 seiBeforeStall 不为空或 ttlsLiveScene 为 "video"，且 canStall 为 true 时记录卡顿开始时间；
     * 否则更新卡顿时的连接类型。
     */
    fun tryStallStart() {
        // When called from onSeiReceived before a stall, the else branch keeps stallConnectionType
        // in step with the latest baseline frame.
        if (!stallStartHappened && (seiBeforeStall != null || ttlsLiveScene == "video") && canStall) {
            stallStartTime = System.currentTimeMillis()
            stallStartHappened = true
            Logger26.info(TAG, "onStallStart , seiBeforeStall = ${seiBeforeStall}")
        } else {
            stallConnectionType = roleLabel(seiBeforeStall)
        }
    }

    fun onStallEnd() {
        Logger26.info(TAG, "onStallEnd stallStartHappended:$stallStartHappened")
        // An end callback without a recorded start is dropped, so stalls that began while canStall
        // was false, or before any SEI arrived, are never reported.
        if (!stallStartHappened) {
            return
        }
        stallEndCallbackHappened = true
        // Keeps a preset duration; otherwise it measures from stallStartTime to now, so a start at
        // 52000 and an end at 55000 give 3000.
        if (stallDuration <= 0) {
            stallDuration = System.currentTimeMillis() - stallStartTime
        }
        tryFinishStall()
    }
}
