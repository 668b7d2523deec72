/*
 * Answers a bridge call with a HostInfoResult holding user, room, anchor and time maps, sent
 * through one synchronous success callback. The user and anchor maps are built by the companion's
 * buildUserInfo. The room map is filled only when a room is found in the global data channel
 * outside the preview page. Scene, connection, invitee and rank values come from services located
 * at call time. shouldUseOriginalData decides from the bridge context's platform type alone.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class HostInfoBridgeMethod : BaseBridgeMethod() {

    public override fun handle(
        xBaseParamModel: XBaseParamModel,
        completionBlock: CompletionBlock,
        bridgeContext: BridgeContext,
    ) {
        // Both flags are read before any work, so each flush after onSuccess runs only if tracing
        // was enabled for this method id.
        val traced = MethodIDManager.isMethodTraceEnabled(202269)
        val traced2 = MethodIDManager.isMethodTraceEnabled(202269)

        val resultModel = ModelFactory.create(
            HostInfoResult::class.java,
            null,
        ) as HostInfoResult
        val currentUser = CurrentUserProvider.currentUser()
        resultModel.setUserInfo(buildUserInfo(currentUser))

        // On the preview page the room is forced to null, which leaves room_info empty and
        // anchor_info empty too, since the owner comes from the room.
        val room: Room?
        if (LiveUtilsKt.isPreviewPage()) {
            room = null
        } else {
            room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
        }

        val roomInfo = mutableMapOf<String, Any?>()
        if (room != null) {
            // A missing owner or follow status falls back to 0.
            val followStatus = if (room.owner?.followStatus != null) room.owner.followStatus else 0L
            roomInfo["follow_status"] = followStatus
            roomInfo["room_id"] = room.id.toString()
            roomInfo["live_sub_only"] = LiveSubUtils.isLiveSubOnly(room)
            room.hashtag?.let { hashtag ->
                roomInfo["hashtag_type"] = hashtag.title ?: ""
            }

            val micRoomEnabled = ServiceLocator.getService(
                IMicRoomService::class.java,
            )?.isMicRoomEnabled() == true
            // Scene priority is mic room, then PK, anchor link, guest link, else normal; a room in
            // PK that is also anchor-linked reports video_anchor_pk.
            val scene = if (micRoomEnabled) {
                "video_anchor_order"
            } else {
                val interactService =
                    ServiceLocator.getService(IInteractService::class.java)
                val tempScene: String
                if (interactService != null) {
                    when {
                        interactService.isInPk() -> tempScene = "video_anchor_pk"
                        interactService.isAnchorLinked() -> tempScene = "video_anchor_connect"
                        interactService.isGuestLinked() -> tempScene = "video_anchor_guest_connect"
                        else -> tempScene = "normal_video_live"
                    }
                } else {
                    tempScene = "normal_video_live"
                }
                tempScene
            }
            roomInfo["scene"] = scene
            roomInfo["live_type"] = LiveTypeMapper.mapStreamType(room.streamType)

            val interactService =
                ServiceLocator.getService(IInteractService::class.java)
            // Guest link is checked before anchor link here, the reverse of the scene order, so a
            // room both guest- and anchor-linked without mic room gets audience but scene
            // video_anchor_connect.
            val connectionType = if (interactService != null) {
                when {
                    interactService.isInPk() -> "manual_pk"
                    interactService.isGuestLinked() -> "audience"
                    interactService.isAnchorLinked() -> "anchor"
                    else -> "normal"
                }
            } else {
                "normal"
            }
            roomInfo["connection_type"] = connectionType

            // invitee_list is added only for a non-normal connection with a non-empty list; a null
            // list counts as empty.
            val inviteeList = if (interactService != null) {
                interactService.getInviteeList() ?: ""
            } else {
                ""
            }
            when {
                "normal" != connectionType && !TextUtils.isEmpty(inviteeList) ->
                    roomInfo["invitee_list"] = inviteeList
            }

            // Without a rank service both rank keys are left out rather than defaulted.
            ServiceLocator.getService(IRankService::class.java)?.let { rankService ->
                roomInfo["online_watch_users"] = rankService.getOnlineWatchUsers()
                roomInfo["is_enter_from_trendinglive"] = rankService.isEnterFromTrendingLive()
            }
        }
        // The room map is set even when empty, so the result always carries one.
        resultModel.setRoomInfo(roomInfo)

        val owner = if (room != null) room.owner else null

        val anchorInfo = mutableMapOf<String, Any?>()
        anchorInfo.putAll(buildUserInfo(owner))
        if (currentUser != null && owner != null) {
            // When the current user owns the room the status is fixed at 4; these extra keys need
            // both users present.
            val followStatus = if (currentUser.id == owner.id) 4 else owner.followInfo.followStatus
            anchorInfo["follow_status"] = followStatus
            anchorInfo["display_id"] = UserNameFormatter.displayId(owner)
            anchorInfo["is_subscribed"] = owner.isSubscribed()
            anchorInfo["is_new_anchor"] = AbTestChecker.isNewAnchor()
        }
        resultModel.setAnchorInfo(anchorInfo)

        val timeInfo = mutableMapOf<String, Any?>()
        timeInfo["time_diff"] = Clock.timeDiff
        resultModel.setTimeInfo(timeInfo)

        // Success is reported with an empty message; this method has no failure path.
        completionBlock.onSuccess(resultModel, "")
        if (traced2) MethodIDManager.flushTrace()
        if (traced) MethodIDManager.flushTrace()
    }

    // Only web containers receive the original data.
    public override fun shouldUseOriginalData(dataContext: BridgeSdkContext?): Boolean {
        // Any null along the holder chain yields false; === compares the platform type by identity
        // with BridgeContext.WEB.
        val params = dataContext?.getBridgeHolder()?.let { it.bridgeContext.params }
        return params?.platformType === BridgeContext.WEB
    }

    companion object {
        // Builds the user_info map: user_id, sec_user_id, avatar, nickname,
        // anchor_level, fans_level, is_sleeping
        @JvmStatic
        fun buildUserInfo(user: User?): Map<String, Any?> {
            val userInfo = mutableMapOf<String, Any?>()
            // A null user yields an empty map, not null, so the anchor step's putAll still works
            // without an owner.
            if (user == null) return userInfo

            userInfo["user_id"] = user.id.toString()
            userInfo["sec_user_id"] = user.secUid

            user.avatarThumb?.let {
                // Only the first thumbnail URL is taken, read through ListProtector.get at index
                // 0.
                userInfo["avatar"] = ListProtector.get(user.avatarThumb.urls, 0)
            }

            userInfo["nickname"] = UserNameFormatter.nickname(user)

            user.anchorInfo?.let {
                userInfo["anchor_level"] = user.anchorInfo.level
            }

            val fansClubService = ServiceLocator.getService(IFansClubService::class.java)
            val fansClubInfo = fansClubService.getFansClubInfo()
            // Fans data comes from the service, not from the user passed in, so every user in one
            // call gets the same fans_level and is_sleeping; no info gives level 0, and toInt
            // truncates the long level.
            val fansLevel = if (fansClubInfo != null) fansClubInfo.fansLevel else 0.toLong()
            userInfo["fans_level"] = fansLevel.toInt()
            // is_sleeping is 1 only when levelStatus equals 2.
            userInfo["is_sleeping"] = if (fansClubInfo != null && fansClubInfo.levelStatus == 2) 1 else 0

            return userInfo
        }
    }
}
