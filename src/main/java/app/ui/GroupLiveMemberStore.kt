/*
 * Keeps, for each group-live room, which member the user selected. It persists a map of room id
 * strings to user id strings in shared preferences. It reads the map back only for rooms that are
 * group-live sessions.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object GroupLiveMemberStore {

    val selectedMemberLazy = lazy {
        LiveSharedPrefs.groupLiveSelectedMembers

    }

    var eventType: GroupLiveEventType? = null

    var creatorStatus: CreatorStatus? = null

    fun isGroupLiveRoom(room: Room?): Boolean {
        // When room is null, the room held by DataChannelGlobal.LLILLJJLI is used instead. A
        // missing room or session yields false.
        return (room
            ?: DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?)?.groupLiveSession?.isGroupLiveSession
            ?: false
    }
    fun storeSelectedMember(roomId: Long, userId: Long) {
        Logger.info("Group_Live", "store selected member; roomId=$roomId; userId = $userId")
        LiveSharedPrefs.groupLiveSelectedMembers.run {
            val roomMembers = get() ?: LinkedHashMap()
            val storedUserId = roomMembers[roomId.toString()]
            val userIdString = userId.toString()
            // Writes to disk only when the stored id differs, so selecting the same member again
            // costs no write.
            if (storedUserId != userIdString) {
                roomMembers[roomId.toString()] = userIdString
                set(roomMembers)
                Logger.info("Group_Live","store selected member into disk; roomId=$roomId; userId = $userId")
            }
        }
    }
    fun getSelectedMemberId(room: Room?): Long? {
        // A null room returns null at once and skips the fallback room that isGroupLiveRoom would
        // otherwise use.
        val isGroupLiveRoom = room != null && isGroupLiveRoom(room)
        return if (isGroupLiveRoom) {
            LiveSharedPrefs.groupLiveSelectedMembers.let {
                val roomMembers = it.get()?: emptyMap()
                roomMembers[room?.id.toString()]?.toLongOrNull()
            }
        } else null
    }
}
