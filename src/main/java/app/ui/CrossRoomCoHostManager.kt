/*
 * Singleton that reads and writes cross-room co-host state kept in the object from
 * LinkCrossRoomHolder.getHolder(), apart from a room-enter flag map it keeps itself.
 * setActiveChannelId picks the active channel, reportRoomState records per-channel states and, for
 * users who are not the room owner, sends an identify event, and isRoomEntering reads the active
 * channel's stored state back.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject
import alrelin.linkmic.common.CohostUserInfo

object CrossRoomCoHostManager : LinkRoomBaseApi(), LinkRoomConfig {
    /**
     * Created on first access; getRoomEnterFlag returns null for any room never written.
     */
    private val roomEnterFlags = lazy {
        mutableMapOf<Long, Boolean>()
    }
    override fun getTopGuest(): SeiFrameInfo? {
        return LinkCrossRoomHolder.getHolder().topGuest
    }

    override fun getBannerGuest(): SeiFrameInfo? {
        return LinkCrossRoomHolder.getHolder().bannerGuest
    }

    override fun getCohostUsersByRoom(): Map<Long, Map<Long, CohostUserInfo>> {
        return LinkCrossRoomHolder.getHolder().cohostUsersByRoom
    }

    override fun setBannerGuest(value: SeiFrameInfo?) {
        LinkCrossRoomHolder.getHolder().bannerGuest = value
    }

    override fun setCohostUsersByRoom(value: Map<Long, Map<Long, CohostUserInfo>>) {
        LinkCrossRoomHolder.getHolder().cohostUsersByRoom = value
    }
    
    override fun setTopGuest(value: SeiFrameInfo?) {
        LinkCrossRoomHolder.getHolder().topGuest = value
        // A top guest with flagged data also becomes the banner guest; a null or unflagged value
        // leaves the banner guest unchanged.
        if (value?.hasFlaggedData() == true) {
            setBannerGuest(value)
        }
    }
    
    override fun getRoomEnterFlags(): MutableMap<Long, Boolean> {
        return roomEnterFlags.value
    }
    
    override fun getRoomEnterFlag(roomId: Long): Boolean? {
        return getRoomEnterFlags()[roomId]
    }
    
    override fun setActiveChannelId(channelId: Long) {
        val holder = LinkCrossRoomHolder.getHolder()
        // Zero or negative ids are ignored, so the previous channel stays active; a valid id is
        // also copied to LinkCrossRoomDataHolder.currentChannelId.
        if (channelId > 0) {
            holder.channelId = channelId
            LinkCrossRoomDataHolder.currentChannelId = channelId
            holder.hasChannel = true
        }
    }
    override fun getLiveRoomId(): Long {
        return LinkCrossRoomHolder.getHolder().liveRoomId
    }

    override fun setLiveRoomId(value: Long) {
        LinkCrossRoomHolder.getHolder().liveRoomId = value
    }

    override fun reportRoomState(channelId: Long, state: RoomState) {
        val holder = LinkCrossRoomHolder.getHolder()
        if (channelId <= 0) return
        if (state == RoomState.ROOM_ENTER) {
            // The enter time is recorded only for ROOM_ENTER reports.
            holder.roomEnterTime = System.currentTimeMillis()
        }
        // A second report for the same channel marks it as successful
        if (holder.channelStates[channelId] == null) {
            holder.channelStates[channelId] = state
        } else {
            // For example, ROOM_ENTER then any later report on the same channel stores SUCCESS, so
            // isRoomEntering turns false.
            holder.channelStates[channelId] = RoomState.SUCCESS
        }
        holder.lastStateTime = System.currentTimeMillis()
        // A missing room gives anchor 0 and a missing user gives user 0; if both are missing they
        // match and no event is sent.
        val room = DataChannelGlobal.get(RoomSetting::class.java) as Room?
        val anchorId = room?.ownerUserId ?: 0L
        val userId = UserService.getInstance().user()?.currentUserId ?: 0L
        // Only viewers (not the anchor) report the identify event
        if (anchorId != userId) {
            val jsonObject = JSONObject()
            // Uses the holder's active channel id, not the channelId argument.
            putLong("channel_id", holder.channelId, jsonObject)
            // An invalid room is reported as "0".
            putString("room_id", if(Room.isValid(room)) room?.idStr else "0", jsonObject)
            putLong("anchor_id", anchorId, jsonObject)
            putLong("current_user_id", userId, jsonObject)
            putString("event_id", state.value, jsonObject)
            // Stays null when the room or its stream type is missing.
            var liveType: String? = null
            if (room != null && room.streamType != null) {
                liveType = LiveTypeMapper.map(room.streamType)
            }
            putString("live_type", liveType, jsonObject)
            ErrorReporter18.report("ttlive_client_co_host_identify_event", 0, jsonObject)
        }
    }

    /**
     * getHolder is called only for its side effect; its result is discarded.
     */
    override fun ensureHolder() {
        LinkCrossRoomHolder.getHolder()
    }

    override fun isRoomEntering(): Boolean {
        val holder = LinkCrossRoomHolder.getHolder()
        val channelId = holder.channelId
        // True only when an active channel is set and its stored state is still ROOM_ENTER.
        return channelId > 0 && holder.channelStates[channelId] == RoomState.ROOM_ENTER
    }
}
