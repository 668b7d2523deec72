/*
 * Handles a dialog click that sends the viewer to another live room. It records the current room
 * as the jump origin in the config's room data, logs a jump event on the link session and builds a
 * RoomJumpRequest carrying the config. The request is posted on EventBus14, wrapped in a
 * BackRoomJumpRequest when xtBackRoom is the string "true", and the dialog is dismissed last.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostWatch

class RoomJumpClickListener(
    val watch: LiveHostWatch,
    val session: EnterRoomLinkSession,
    val room: Room,
    val config: EnterRoomConfig
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int): Unit {
        var roomId = config.mRoomsData.roomId
        // The origin is written into the shared config before the request is posted, so
        // subscribers reading that config see it.
        config.mRoomsData.fromRoomId = room.id
        var jumpRequestBuilder = RoomJumpRequest(roomId)
        session.addEvent(Event("live_scheme_jump_to_other_room", 772, EventType.BussinessApiCall))
        jumpRequestBuilder.enterRoomConfig = config
        // Putting the literal first means a null xtBackRoom simply takes the else branch.
        if ("true" == config.mRoomsData.xtBackRoom) {
            EventBus14.getInstance().post(BackRoomJumpRequest(jumpRequestBuilder))
        } else {
            // Example: a linked mic room with isShowBackRoom true gives jump_source_mic_room; if
            // either is false the source is jump_source_live_banner.
            config.mRoomsData.backRoomSource = if (ServiceProvider.getService(IMicRoomService::class.java).isMicRoomLinked() && config.mRoomsData.isShowBackRoom) "jump_source_mic_room" else "jump_source_live_banner"
            EventBus14.getInstance().post(jumpRequestBuilder)
        }
        dialog.dismiss()
    }
}
