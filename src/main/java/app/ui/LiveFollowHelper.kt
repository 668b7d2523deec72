/*
 * Supports following a user from a live room by checking login, sending the follow request and
 * logging the follow or unfollow event. requireLogin starts a login flow with follow-specific
 * settings when the user is signed out, and it returns whether the user was already logged in.
 * sendFollowRequest reads the room from the data channel and builds a follow request for that room
 * and user. reportFollowEvent gathers session, co-host, link-mic, guest, heat and competition
 * details from services and the data channel into one string map. It then sends that map as a
 * single event.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.AwS533S0100000_6

/**
 * Helper for live follow operations
 */
object LiveFollowHelper {

    /**
     * Used as follow_status when the user has no follow info or no status.
     */
    const val DEFAULT_STATUS: Int = 0

    /**
     * Report follow event logs
     * @param dataChannel Data channel with live room context
     * @param user The user being followed/unfollowed
     * @param isFollow true = follow, false = unfollow
     */
    fun reportFollowEvent(dataChannel: DataChannel, user: User, isFollow: Boolean) {
        // Both directions share the same parameter gathering, and only the event name and the
        // isFollow-guarded steps differ.
        val eventName = if (isFollow) "livesdk_follow" else "livesdk_unfollow"

        val params = HashMap<String, String>()

        val enterLiveMethod = EnterRoomSession2.getInstance().getEnterLiveMethod()
        // An empty method is left out of the map instead of being sent as an empty value.
        if (enterLiveMethod.isNotEmpty()) {
            params.put("enter_live_method", enterLiveMethod)
        }

        val enterSource = EnterParams4.getEnterSource()
        // is_subscribe is "1" only for that exact enter source, and any other source, including an
        // empty one, gives "0".
        val isSubscribeState = enterSource.isNotEmpty() && enterSource == "click_push_live_cd_user"
        val isSubscribe = if (isSubscribeState) "1" else "0"
        params.put("is_subscribe", isSubscribe)

        params.put("request_page", "program_live_audience_c_anchor")

        ConditionUtils.runIf(isFollow, AwS533S0100000_6(params, 0xa))
        params.put("connection_type", ServiceLocator26.getService(IInteractService::class.java).getConnectionType())

        params.put("to_user_id", user.getId().toString())

        val crossRoomHelper = ServiceLocator26.getService(ILiveHostCrossRoomEventHelper::class.java)
        params.put("cohost_from_request_id", crossRoomHelper.getFromRequestId())
        params.put("cohost_from_room_id", crossRoomHelper.getFromRoomId())
        params.put("click_user_position", "program_live_multi_following_card")

        val portraitMode = dataChannel.get(FlagTrueStateC::class.java)

        // A null or false portrait flag is logged as landscape.
        val roomOrientation = if (portraitMode == true) "portrait" else "landscape"
        params.put("room_orientation", roomOrientation)

        // For example, a follow status of 3 gives follow_status "3" and follow_type "mutual", and
        // missing follow info gives "0" and "single".
        val followStatus = user.getFollowInfo()?.getFollowStatus()?.toInt() ?: DEFAULT_STATUS
        params.put("follow_status", followStatus.toString())

        // Only statuses 1 and 3 count as mutual, and every other value counts as single.
        val followType = if (followStatus == 0x1 || followStatus == 0x3) "mutual" else "single"
        params.put("follow_type", followType)

        val interactService = ServiceLocator26.getService(IInteractService::class.java)

        ConditionUtils.runIf(interactService.isConnected(), AwS400S0200000_6(params, interactService, 0))
        val matchStatus = interactService.getMatchStatus()
        // Any match status other than "in_pk", including an empty one, is logged as "punish".
        params.put("match_status", if (matchStatus.isNotEmpty() && matchStatus == "in_pk") "pk_phase" else "punish")

        // These putAll calls come after the single puts, so a key that appears in both is
        // overwritten by these maps.
        params.putAll(CoHostLogParams.buildParams())
        params.putAll(
            (ServiceLocator26.getService(IInteractService::class.java) as LinkMicParamsProvider)
                .getLinkMicParams(user.getId())
        )

        val guestCount = ConfigProvider5.getInstance().guestCount
        // is_guest_connection is taken from the config's guest count, while guest_cnt below is
        // taken from the interact service's count.
        val isGuestConnection = if (guestCount > 0) "1" else "0"
        params.put("is_guest_connection", isGuestConnection)

        val interactServiceGuestCount = ServiceLocator26.getService(IInteractService::class.java).getGuestCount()
        params.put("guest_cnt", interactServiceGuestCount.toString())

        val room = dataChannel.get(RoomChannel::class.java)
        // Without a room in the channel, both heat levels are left out of the event.
        if (room != null) {
            params.put("server_heat_level", ServiceLocator26.getService(IRoomFunctionService::class.java).getRoomRank(room.getId()).toString())
            params.put("client_heat_level", ServiceLocator26.getService(IRoomFunctionService::class.java).getRoomScore(room.getId()).toString())
        }

        ConditionUtils.runIf(isFollow, AwS533S0100000_6(params, 0xb))

        // Competition parameters are added only while the competition service reports a valid
        // competition.
        if (ServiceLocator26.getService(ILiveCompetitionExternalService::class.java).isCompetitionValid()) {
            ServiceLocator26.getService(ILiveCompetitionExternalService::class.java).fillAppLogParams(params)
        }

        // The event carries the map plus follow, data-channel, common and duration details, and it
        // is sent as soon as it is built.
        LiveEventFactory.createEvent(eventName).apply {
            putAllParams(params)
            setFollowLog(FollowLog("live", user.getId()))
            setDataChannelLogs(dataChannel)
            setCommonLogs(dataChannel)
            setAdInfo(DurationHelper.forEvent("user_live_follow"))
            setEventBelong("live_interact")
            setEventPage("live_detail")
        }.send()
    }

    /**
     * Check login state and show login dialog if needed
     * @return true if logged in, false if not
     */
    fun requireLogin(context: Context): Boolean {
        val user = UserService.getInstance().user()
        // When the user is signed out, the login flow is started and false is returned right away,
        // without waiting for the login result.
        if (!user.isLogin()) {
            val bundle = Bundle()
            BundleUtils.putString("enter_from", "live_detail", bundle)
            BundleUtils.putString("action_type", "follow", bundle)
            BundleUtils.putString("source", "live", bundle)
            BundleUtils.putString("v1_source", "follow", bundle)
            // The login page title and subtitle come from LoginPageConfig, and the request code is
            // -1.
            UserService.getInstance().user().login(context, LoginParams4(LoginParams().apply {
                title = LoginPageConfig.getTitle()
                subtitle = LoginPageConfig.getSubtitle()
                enterFrom = "live_detail"
                actionType = "follow"
                source = "live"
                requestCode = -1
            })).subscribe(EmptyCallback3())
            return false
        }
        return true
    }

    /**
     * Build and send follow request
     */
    fun sendFollowRequest(dataChannel: DataChannel, user: User, needConfirm: Boolean): Observable4<*> {
        // When the data channel holds no room, no request is made and the EMPTY result is
        // returned.
        val room = dataChannel.get(RoomChannel::class.java) ?: return EmptyResult10.EMPTY

        val userMgr = UserService.getInstance().user()

        // needConfirm selects the mutable-follow request, otherwise the plain follow request is
        // used, and both carry the user and room ids.
        return if (needConfirm) {
            val builder = FollowRequestBuilderImpl()
            builder.setUserId(user.getId())
            builder.setRoomId(room.getId())
            userMgr.requestMutableFollow(MutableFollowRequest(builder))
        } else {
            val builder = RenderTargetBase()
            builder.setUserId(user.getId())
            builder.setRoomId(room.getId())
            userMgr.requestFollow(FollowRequest(builder))
        }
    }
}
