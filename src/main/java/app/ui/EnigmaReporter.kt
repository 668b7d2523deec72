/*
 * Analytics helpers for the enigma feature and related profile-card and whisper events. Each
 * report method builds one named event with LiveEventFactory, fills its keys from the arguments,
 * the signed-in user and a data channel (the global one or one passed in), and sends it at once.
 * No state is kept between calls. getSelfType and getViewerType are shared classifiers, and the
 * effect-show and profile-card reports use getSelfType to mark whether the target is the signed-in
 * user.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

object EnigmaReporter {
    const val DEFAULT_VALUE = 0

    /**
     * 获取自己的类型
     *
     * @return 1-是自己，0-不是自己
     */
    // 获取自己的类型
    fun getSelfType(userId: String): String {
        // Any exception while reading the user or parsing userId yields "0" rather than
        // propagating. With no signed-in user, or one that is not a User, the current id falls
        // back to 0L.
        return try {
            val currentUserId =
                (UserService.getInstance().user()?.currentUser as? User)?.id ?: 0L
            if (currentUserId == CastLongProtector.parseLong(userId)) {
                "1"
            } else {
                "0"
            }
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * 获取观众的角色类型
     * 1.神秘人：enigmas
     * 2.直播间管理员：moderator
     * 3.主播：anchor
     * 4.其他观众：other_viewers
     *
     * @return 观众角色
     */
    // 获取观众的角色类型
    fun getViewerType(dataChannel: DataChannel): String {
        // The order decides the result. The signed-in user's mask wins, then the room user's mask,
        // then the anchor flag, and only then moderator status. A masked anchor is therefore
        // reported as enigmas, not anchor.
        val enigmaInfo = UserService.getInstance().user().getUser().enigmaInfo
        if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) {
            return "enigmas"
        }
        val roomUser: User? = dataChannel.get(RoomUserChannel::class.java)
        if (roomUser != null) {
            val roomUserEnigmaInfo = roomUser.enigmaInfo
            if (roomUserEnigmaInfo != null && roomUserEnigmaInfo.isEnigmaMaskOn) {
                return "enigmas"
            }
        }
        val isAnchor = dataChannel.get(UserIsAnchorChannel::class.java)
        if (isAnchor == true) {
            return "anchor"
        }
        // A signed-in admin always gets moderator. A non-admin still gets moderator when the room
        // user is a channel admin, and gets other_viewers otherwise, for example when the room
        // user is absent.
        if (!UserService.getInstance().user().getUser().userAttr.isAdmin) {
            val channelUser: User? = dataChannel.get(RoomUserChannel::class.java)
            if (channelUser != null) {
                val userAttr = channelUser.userAttr
                if (userAttr != null && userAttr.isChannelAdmin) {
                    return "moderator"
                }
            }
            return "other_viewers"
        }
        return "moderator"
    }

    /**
     * 特效展示统计
     *
     * @param showType 展示类型
     * @param toUserId 目标用户的id
     * @param extra    额外参数
     */
    // 特效展示统计
    fun reportEffectShow(
        showType: String,
        toUserId: String,
        extra: Map<String?, Any?>,
        isAnchor: Boolean
    ) {
        // Reads the room from the global data channel, not from a passed one. With no room,
        // anchor_id is 0 and room_id is null, and with no signed-in user, user_id is 0.
        val uid: Long = UserService.getInstance().user()?.currentUserId ?: 0L
        val room: Room? = DataChannelGlobal.INSTANCE.get(
            RoomSetting::class.java
        )
        val anchorId: Long = if (room != null) room.ownerUserId else 0
        val eventLog = LiveEventFactory.createEvent("livesdk_enigma_effects_show")
        eventLog.putValue(showType, "effect_show_type")
        eventLog.putValue(uid, "user_id")
        eventLog.putValue(anchorId, "anchor_id")
        eventLog.putValue(room?.id, "room_id")
        eventLog.putValue(toUserId, "to_user_id")
        eventLog.putValue(getSelfType(toUserId), "self_type")
        val anchorType = if (isAnchor) "anchor" else "user"
        eventLog.putValue(anchorType, "user_type")
        // Caller-supplied extras are added after the fixed keys.
        eventLog.putAllParams(extra)
        eventLog.send()
    }

    /**
     * 神秘人入口点击
     *
     */
    // 神秘人入口点击
    fun reportEntranceClick() {
        val info = UserService.getInstance().user().getUser().enigmaInfo
        // Only a mask that is switched on counts as purchased_equipped. Anything else, including a
        // null enigmaInfo, is reported as eligible_not_purchased.
        val identityStatus: String =
            if (info != null && info.isEnigmaMaskOn) "purchased_equipped" else "eligible_not_purchased"
        val eventLog = LiveEventFactory.createEvent("livesdk_enigma_entrance_click")
        eventLog.putValue("privilege_center", "entrance_type")
        eventLog.putValue(identityStatus, "identity_status")
        eventLog.send()
    }

    /**
     * 神秘人入口展示
     *
     */
    // 神秘人入口展示
    fun reportEntranceShow(source: String) {
        val info = UserService.getInstance().user().getUser().enigmaInfo
        // Uses the same status rule as reportEntranceClick and also sends the caller's source as
        // tracker_type.
        val identityStatus: String =
            if (info != null && info.isEnigmaMaskOn) "purchased_equipped" else "eligible_not_purchased"
        val eventLog = LiveEventFactory.createEvent("livesdk_enigma_entrance_show")
        eventLog.putValue("privilege_center", "entrance_type")
        eventLog.putValue(identityStatus, "identity_status")
        eventLog.putValue(source, "tracker_type")
        eventLog.send()
    }

    /**
     * 身份开关设置
     *
     */
    // 身份开关设置
    fun reportToggleStatus(
        duration: Int,
        action: String,
        status: String,
        failReason: String,
        fetchApiCount: Int?
    ) {
        val eventLog = LiveEventFactory.createEvent("livesdk_enigma_toggle_status")
        eventLog.putValue(action, "action")
        eventLog.putValue(status, "status")
        eventLog.putValue(failReason, "fail_reason")
        eventLog.putValue(duration, "duration")
        // user_api_refresh_count is added only when a count is given. The other four keys are
        // always sent.
        fetchApiCount?.let { eventLog.putValue(it, "user_api_refresh_count") }
        eventLog.send()
    }

    // 点击用户卡片上的神秘人
    fun reportProfileCardClick(
        enterFrom: String,
        toUserId: String,
        clickIconName: String,
        isAnchor: Boolean
    ) {
        val eventLog = LiveEventFactory.createEvent("livesdk_live_profile_card_click_enigma")
        eventLog.putValue(enterFrom, "enter_from")
        eventLog.putValue(toUserId, "to_user_id")
        // self_type and user_type come from the same rules as in reportEffectShow, but no room or
        // anchor data is added.
        eventLog.putValue(getSelfType(toUserId), "self_type")
        val anchorType = if (isAnchor) "anchor" else "user"
        eventLog.putValue(anchorType, "user_type")
        eventLog.putValue(clickIconName, "click_icon_name")
        eventLog.send()
    }

    /**
     * 私密发言返回的成功和失败信息
     *
     */
    fun reportWhisperResult(dataChannel: DataChannel, msgId: String, isSuccess: Boolean) {
        val eventLog = LiveEventFactory.createEvent("livesdk_whisper_send_result")
        val room = getRoom(dataChannel)
        // anchor_id falls back to 0 when getRoom finds no room, while room_id comes separately
        // from getChannelId.
        eventLog.putValue((room?.ownerUserId) ?: 0L, "anchor_id")
        eventLog.putValue(getChannelId(dataChannel), "room_id")
        eventLog.putValue(msgId, "msg_id")
        // result_type is "1" for success and "0" otherwise.
        val status = if (isSuccess) "1" else "0"
        eventLog.putValue(status, "result_type")
        eventLog.setDataChannelLogs(dataChannel)
        eventLog.send()
    }
}
