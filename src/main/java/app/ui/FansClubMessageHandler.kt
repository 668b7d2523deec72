/*
 * Turns fans club room messages shown on the public screen into analytics events, and leaves every
 * other presenter callback empty. onBaseMessage reads the message scene and picks one of two
 * reports. Fans upgrade and fans join scenes send a level-up event carrying the viewer's fans club
 * level. Team challenge scenes send a mission-completed event with a JSON summary of the fans club
 * relation, the room and anchor ids, and whether the current user is the anchor, as decided by
 * isCurrentUserAnchor. Failures inside either report are caught, so a bad message never escapes
 * this presenter.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.google.gson.Gson

/**
 * Public screen presenter that reports fans club events for room messages.
 */
class FansClubMessageHandler : PublicScreenPresenterBase() {

    override fun bindSession(context: MessageContext3) {}

    override fun onMessagesReceived(messages: List<ChatMessage3>, buffers: BuffersInfo) {}

    /**
     * Only RoomMessage instances are handled; any other message type falls through without sending
     * anything.
     */
    override fun onBaseMessage(message: BaseMessage2) {
        if (message is RoomMessage) {
            val roomMsg = message
            // The two scene checks are separate ifs rather than else branches, but a scene string
            // can match only one of them, so a message sends at most one event.
            if (TextUtils.equals(roomMsg.scene, "user_fans_upgrade") ||
                TextUtils.equals(roomMsg.scene, "user_join_fans")
            ) {
                val levelInfo = ServiceLocator12.getService(IFansClubService::class.java).fansClubInfo
                // A missing fansClubInfo or fansLevel is reported as level 0 rather than skipping
                // the event.
                val fansLevel = levelInfo?.fansLevel ?: 0L

                try {
                    val event = LiveEventFactory.createEvent("livesdk_fans_club_level_up_msg")
                    event.setChannelGlobals()
                    event.putValue(fansLevel, "level")
                    val isSelfSee: Boolean? = true
                    event.putValue(
                        if (isSelfSee == true) 1 else 0,
                        "is_self_see"
                    )
                    event.send()
                } catch (ignored: Exception) {
                }
            }

            if (TextUtils.equals(roomMsg.scene, "team_challenge")) {
                try {
                    val channel = DataChannelGlobal.instance
                    // The room is looked up as a Room; if the channel holds nothing or another
                    // type, room is null and anchor_id and room_id are sent as 0.
                    val room = channel.query(RoomSetting::class.java) as? Room
                    val levelInfo = ServiceLocator12.getService(IFansClubService::class.java).fansClubInfo
                    val scoresToNext = ServiceLocator12.getService(IFansClubService::class.java).fansClubId

                    val msgText = roomMsg.baseMessage.displayText.key  // msg_text

                    // LinkedHashMap keeps insertion order, so the JSON keys come out in the order
                    // fans_club_level, fans_club_relation_status, scores_to_next_level; a level of
                    // 3 gives "fans_club_level":"3", with every value stored as a string.
                    val snatchInfoMap = LinkedHashMap<String, String>()
                    snatchInfoMap["fans_club_level"] =
                        levelInfo?.fansLevel?.toString() ?: "0"
                    snatchInfoMap["fans_club_relation_status"] =
                        levelInfo?.levelStatus?.toString() ?: "0"
                    snatchInfoMap["scores_to_next_level"] = scoresToNext.toString()

                    val event = LiveEventFactory.createEvent(
                        "livesdk_fans_club_team_mission_completed_msg"
                    )
                    event.setChannelGlobals()
                    val gson = Gson()
                    event.putValue(gson.toJson(snatchInfoMap), "fans_club_relation_info")

                    // user_type comes from isCurrentUserAnchor, which reads the current user and
                    // anchor id from global channel state rather than from this message.
                    val userType = if (isCurrentUserAnchor()) {
                        "anchor"
                    } else {
                        "user"
                    }
                    event.putValue(userType, "user_type")
                    event.putValue(room?.owner?.id ?: 0L, "anchor_id")
                    event.putValue(room?.id ?: 0L, "room_id")
                    event.putValue(msgText, "msg_text")
                    event.send()
                } catch (e: Exception) {
                    // Any exception before send() is logged here and the mission event is dropped.
                    ViewUtils2.logError(e)
                }
            }
        }
    }

    /**
     * The remaining callbacks are required overrides with empty bodies, so list, view and
     * lifecycle changes do nothing in this presenter.
     */
    override fun onUserMessage(
        baseMessage: BaseMessage2,
        filters: PublicScreenMessageFilter<BaseMessage2>,
        flags: Long,
        isMessageAdded: Boolean,
        users: User,
    ) {
    }

    override fun onMessageIndexed(index: Long, message: ChatMessage3) {}

    override fun onMessageRemoved(message: ChatMessage3) {}

    override fun onMessageAdded(filterMask: Long, message: ChatMessage3) {}

    override fun onUserAction(
        baseMessage: BaseMessage2,
        filters: PublicScreenMessageFilter<BaseMessage2>,
        flags: Boolean,
        user: User,
    ) {
    }

    override fun onMessageTop(message: ChatMessage3) {}

    override fun onMessageHidden(message: ChatMessage3) {}

    override fun onMessageStateChanged(message: ChatMessage3, newState: Boolean) {}

    override fun onCountChanged(count: Int) {}

    override fun onSizeChanged(size: Int) {}

    override fun onRefresh() {}

    override fun onSelect(index: Int) {}

    override fun onHeightChanged(height: Int) {}

    override fun onEnd() {}

    override fun onEnter() {}

    override fun onMessageClicked(message: ChatMessage3) {}

    override fun onMessageRead(message: BaseMessage2) {}

    override fun onMessageReplaced(oldIndex: Long, newMessage: ChatMessage3) {}

    override fun onReset() {}

    override fun onViewVisibilityChanged(view: View?, isVisible: Boolean) {}

    override fun onDetach() {}

    override fun onPrepare() {}

    override fun onStart() {}

    override fun onTick() {}

    override fun onUpdate() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onRestore() {}

    override fun onUnload() {}

    override fun onStop() {}

    override fun onFinish() {}

    companion object {

        /**
         * Compares the signed-in user's id, as a string, with the anchor id found in global
         * channel state, and returns true only when they are equal.
         */
        @JvmStatic
        fun isCurrentUserAnchor(): Boolean {

            val currentUserId = UserService.getInstance().user().currentUserId.toString()
            val dataChannel = DataChannelGlobal.instance
            // The anchor_id entry of the StringMapValueHolder map is preferred; the
            // RoomSessionInfo anchorId is consulted only when that entry is absent or the query
            // does not yield a map.
            val anchorIdFromInputEvent = (dataChannel.query(StringMapValueHolder::class.java) as? Map<*, *>)?.get("anchor_id")
            val anchorId = anchorIdFromInputEvent
                ?: (dataChannel.query(RoomSessionInfoChannel::class.java) as? RoomSessionInfo)?.let {
                    it.anchorId?.toString()
                } ?: ""

            // If neither source supplies an anchor id, anchorId is the empty string, so the
            // comparison fails for any non-empty user id.
            return currentUserId == anchorId
        }
    }
}
