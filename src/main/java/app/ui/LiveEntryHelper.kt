/*
 * Writes highlight context into room session info when a room is entered from the homepage bottom
 * live cell. prepareHighlightInfo checks that entry source and reads the session info held by the
 * given data channel. If it is present, it writes the same highlight fields into it and into the
 * global session info. setHighlightInfo makes sure an owner log exists, then sets its highlight
 * flag and source type and clears its extra info.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LiveEntryHelper {
    @JvmStatic
    fun prepareHighlightInfo(roomId: BaseStub?, currentRoom: Room?, enterRoomConfig: EnterRoomConfig?, dataChannel: DataChannel?) {
        if (isHomepageBottomLiveEntry(enterRoomConfig)) {
            if (dataChannel == null) {
                return
            }
            // If the channel has no session info, the global one is left untouched as well.
            val roomSessionInfo = dataChannel.get(EffectBoardKey::class.java) as RoomSessionInfo?
            if (roomSessionInfo == null) {
                return
            }
            setHighlightInfo(roomId, currentRoom, roomSessionInfo)
            // The global entry may be missing; setHighlightInfo then returns without effect.
            setHighlightInfo(roomId, currentRoom, DataChannelGlobal.INSTANCE.get(GlobalRoomSessionKey::class.java) as RoomSessionInfo?)
        }
    }

    @JvmStatic
    fun setHighlightInfo(roomId: BaseStub?, currentRoom: Room?, roomSessionInfo: RoomSessionInfo?) {
        if (roomSessionInfo == null) {
            return
        }
        if (roomSessionInfo.owner == null) {
            // Owner logs are created on demand, so later writes always have a target.
            roomSessionInfo.owner = HighlightContextLog(0)
        }
        val highlightLog: HighlightContextLog? = roomSessionInfo.owner
        if (highlightLog == null) {
            return
        }
        // True only when roomId is an EmptyBaseImpl; null or any other subtype gives false.
        val isHighlight = roomId is EmptyBaseImpl
        highlightLog.isHighlight = isHighlight
        // Becomes null when there is no room or the room has no preview highlight.
        highlightLog.sourceType = currentRoom?.aiLivePreviewHighlight?.sourceType
        highlightLog.extraInfo = null
    }

    @JvmStatic
    fun isHomepageBottomLiveEntry(enterRoomConfig: EnterRoomConfig?): Boolean {
        if (enterRoomConfig == null) {
            return false
        }
        // Both fields must match exactly; any other source or method returns false.
        return enterRoomConfig.mRoomsData.enterFromMerge == "homepage_bottom_live" && enterRoomConfig.mRoomsData.enterMethod == "live_cell"
    }
}
