/*
 * Keeps process-wide state for the live center guidance tips and for the unlock flow.
 * updateGuidances stores the guidance list once. After that, each rotateGuidances call picks the
 * next two entries into rotatedGuidances. onLopInfo calls forceUnlock for status 3; forceUnlock
 * marks the room's feature permissions as enabled, writes the room back and posts LopUnlockEvent.
 * preloadPromote makes at most one attempt per process, and reportGuidanceList sends an analytics
 * event.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.dataChannel.LopUnlockEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.RealtimeLiveCenterLopInfo

object LopUtil {
    /**
     * The two indices start one apart and both advance by 2, so successive calls walk the list in
     * pairs.
     */
    private var featureIndex = 0
    private var secondFeatureIndex = featureIndex + 1
    /**
     * Lets the interact service calls and guest permission edits in forceUnlock run on the first
     * call only.
     */
    private var pendingInit = true
    private var preloadPending = true
    var featureGuidances: List<RealtimeLiveCenterLopInfo.FeatureGuidance> = ArrayList()
    val rotatedGuidances: ArrayList<RealtimeLiveCenterLopInfo.FeatureGuidance> = ArrayList()
    val guidanceFeatureKeys = listOf("poll", "draw_and_guess", "effects", "live_background", "voice_effect", "promote")

    /**
     * Example with guidances A, B and C: the first call picks indices 0 and 1 (A, B), the second
     * picks 2 and 3 (C, A), and the third picks 4 and 5 (B, C). A one-item list gives the same
     * item twice, and the contains check keeps a single copy.
     */
    fun rotateGuidances() {
        // Returning early on an empty list also avoids a modulo by zero below.
        if (featureGuidances.size == 0) {
            return
        }
        @Suppress("NAME_SHADOWING") val rotatedGuidances: ArrayList<RealtimeLiveCenterLopInfo.FeatureGuidance> = this.rotatedGuidances
        rotatedGuidances.clear()

        val guidance1 = featureGuidances.getOrNull(featureIndex % featureGuidances.size)
        val guidance2 = featureGuidances.getOrNull(secondFeatureIndex % featureGuidances.size)

        if (guidance1 != null && !rotatedGuidances.contains(guidance1)) {
            rotatedGuidances.add(guidance1)
        }
        if (guidance2 != null && !rotatedGuidances.contains(guidance2)) {
            rotatedGuidances.add(guidance2)
        }

        featureIndex += 2
        secondFeatureIndex += 2
    }

    fun forceUnlock(channel: DataChannel?) {
        if (pendingInit) {
            // The guest permission flags on the channel's room are set between these two interact
            // service calls on the same channel.
            ServiceLocator26.getService<IInteractService>(IInteractService::class.java).IJ0(channel)
            channel?.let {
                val room = it.cd0<Room>(RoomChannel::class.java)
                room?.let { room ->
                    room.multiLiveUserSettings?.multiLiveUserApplySettings?.roomHostMultiGuestPermissionInfo?.let { guestPermissionInfo ->
                        guestPermissionInfo.roomPackSuccessFlag = true
                        guestPermissionInfo.permissionInfo?.let { guestPermission ->
                            guestPermission.flag = true
                            guestPermission.errCode = 0
                        }
                    }
                }
            }
            ServiceLocator26.getService<IInteractService>(IInteractService::class.java).Wc2(channel)
        }
        // This is cleared even when channel was null, so later calls always skip the block above.
        pendingInit = false
        val globalChannel = DataChannelGlobal.LLILLJJLI
        val currentRoom = globalChannel.cd0<Room>(RoomSetting::class.java)
        if (currentRoom != null) {
            currentRoom.mRoomAuthStatus?.anchorLevelPermission?.apply {
                poll = 1
                voiceEffect = 1
                promote = 1
                pin = 1
                treasureBox = 1
                portal = 1
                liveBackground = 1
                goodyBag = 1
                pictionary = 1
            }

            currentRoom.starCommentConfig?.apply {
                starCommentQualification = true
                displayLock = false
            }
        }
        // The room is written back and LopUnlockEvent is posted even when no room was found, in
        // which case null is written.
        globalChannel.fG2<Room>(RoomSetting::class.java, currentRoom)
        globalChannel.cG2<LopUnlockEvent>(LopUnlockEvent::class.java)
    }
    
    fun updateGuidances(response: RealtimeLiveCenterLopInfo?) {
        // The first non-empty list is kept for the life of the process. Later responses are
        // ignored, and so are responses with an empty list.
        if (!featureGuidances.isEmpty()) return
        response?.let {
            if (it.featureGuidanceList.isNotEmpty()) {
                featureGuidances = it.featureGuidanceList
            }
        }
    }

    fun onLopInfo(channel: DataChannel?, response: RealtimeLiveCenterLopInfo?) {
        response?.let {
            // Only status 3 triggers the unlock. A null response or any other status does nothing.
            if (it.status == 3){
                forceUnlock(channel)
            }
        }
    }

    fun preloadPromote(context: Context?, firstKey: String, secondKey: String) {
        // preloadPending is cleared before the attempt, so a zero room id, a null context or an
        // exception still uses up the single preload.
        if ((firstKey == "promote" || secondKey == "promote") && preloadPending) {
            preloadPending = false
            try {
                if (EnterParams4.getRoomId() != 0L) {
                    context?.let {
                        ServiceLocator26.getService<IHostAction>(IHostAction::class.java)
                            .preloadPromoteModule(EnterParams4.getRoomId().toString(), it)
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
            }
        }
    }

    /**
     * 上报主持人互动面板引导消息列表
     *
     * @param contentKey 操作类型
     * @param show1Key 主显示功能键名
     * @param show2Key 副显示功能键名
     * @param clickType 点击类型
     */
    fun reportGuidanceList(contentKey: String?, show1Key: String?, show2Key: String?, clickType: String?) {
        LiveEventFactory.createEvent("livesdk_realtime_lop_guidelist").apply {
            // Each put takes the value first and the field name second.
            put(EnterParams4.getAnchorId().toString(), "anchor_id")
            put(contentKey, "action_type")
            put(show1Key, "show_1")
            put(show2Key, "show_2")
            put(clickType, "click_type")
            send()
        }
    }
}
