/*
 * Handles in-app push messages of type 116 that invite the user into a live room. canShowInLive
 * and acceptMessage decide whether a message may show. bindCallback keeps the window controller
 * that interceptAlveVexClick later dismisses. Each callback parses the message's extra JSON again
 * into a LiveInvitePayload and reports an event through the live room API, with getVibrateState
 * supplying the link source. A click with a parseable payload dismisses the window and opens the
 * invited room with tracking extras.
 */
package app.ui

import android.os.Bundle
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import org.json.JSONObject

object LiveInvitePushHandler : EmptyAlveVexListener(), AlveVexHandler4 {
    private const val TAG = "LiveInvitePushObserver"
    /**
     * Only type 116 is listed, and getMessageTypes returns this same array, so editing it changes
     * which pushes this handler declares.
     */
    val MESSAGE_TYPES = intArrayOf(116)
    /**
     * Null until bindCallback runs; interceptAlveVexClick dismisses through it only when set, so a
     * click before binding opens the room without dismissing.
     */
    var windowController: AlveVexWindow? = null

    override fun getMessageTypes(): IntArray = MESSAGE_TYPES

    override fun isSilent(message: AlveVexMessage?): Boolean = false

    /**
     * Showing requires non-null extra JSON, live_inner_push set to 1, the invited room not
     * event-enabled, and a pending link mic. Extra JSON text that does not parse
     * blocks showing.
     */
    override fun canShowInLive(message: AlveVexMessage): Boolean {
        Logger26.log(TAG, "acceptShow ")
        Logger26.log(TAG, "canShowInLive , message?.bizExtraJsonStr = ${message.bizExtraJsonStr}")
        message.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val payload: LiveInvitePayload = runCatching { bizExtraJsonStr.parseInvitePayload() }.getOrNull() ?: return false
            // The checks run in order and the first failing one returns false, so with
            // live_inner_push not 1 the room API is never fetched.
            if (UpdateSettingServiceDelegate.INSTANCE.getIntValue("live_inner_push") != 1) return false
            val roomApi = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi()
            if (roomApi.isEventEnabled(payload.roomId)) return false
            return roomApi.isLinkMicPending()
        }
        return false
    }

    override fun acceptMessage(message: AlveVexMessage): Boolean {
        val roomApi = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi()
        // The result depends only on whether link mic is open, not on the message; with link mic
        // open every push of this type is refused.
        val currentUserIsNotAnchor = !roomApi.isLinkMicOpen()
        Logger26.log(TAG, "acceptMessage, currentUserIsNotAnchor: $currentUserIsNotAnchor")
        return currentUserIsNotAnchor
    }

    /**
     * Kept so interceptAlveVexClick can dismiss the window. No custom banner is returned.
     */
    override fun bindCallback(windowController: AlveVexWindowController, message: AlveVexMessage?): CustomAlveVexBanner? {
        this.windowController = windowController
        return null
    }

    /**
     * Reports the invite result once shown. Text that fails to parse ends the let block, so
     * nothing is reported and no error escapes; alveVexExpId, exclusiveStatus and originRoomId are
     * always sent as null.
     */
    override fun onPushShow(message: AlveVexMessage?) {
        Logger26.log(TAG, "onAlveVexShow, msg = {${message?.bizExtraJsonStr}}")
        message?.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val payload: LiveInvitePayload = runCatching { bizExtraJsonStr.parseInvitePayload() }.getOrNull() ?: return@let
            val roomApi = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi()
            roomApi.reportInviteResult(
                    linkSource = getVibrateState(payload),
                    userId = payload.anchorId.orEmpty(),
                    roomId = payload.roomId.orEmpty(),
                    alveVexExpId = null,
                    exclusiveStatus = null,
                    originRoomId = null)
        }
    }

    /**
     * dismissReason prefers the given reason; when it is null, drawn true gives "draw" and false
     * gives "others", so (true, null) sends "draw" and (false, "timeout") sends "timeout".
     */
    override fun onPushFailed(message: AlveVexMessage?, drawn: Boolean, reason: String?) {
        Logger26.log(TAG, "onAlveVexDismiss")
        message?.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val payload: LiveInvitePayload = runCatching { bizExtraJsonStr.parseInvitePayload() }.getOrNull() ?: return@let
            val roomApi = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi()
            roomApi.reportPageEvent(
                    linkSource = getVibrateState(payload),
                    userId = payload.anchorId.orEmpty(),
                    roomId = payload.roomId.orEmpty(),
                    dismissReason = reason ?: if (drawn) "draw" else "others")
        }
    }

    override fun onPushAction(action: Int, message: AlveVexMessage?) {
        Logger26.log(TAG, "onAlveVexClick")
    }

    /**
     * Takes over the click only when the message, its uiTemplate and a parsed payload are all
     * present, then returns true; otherwise it returns false and does nothing.
     */
    override fun interceptAlveVexClick(action: Int, message: AlveVexMessage?): Boolean {
        Logger26.log(TAG, "interceptAlveVexClick")
        val payload: LiveInvitePayload? = message?.bizExtraJsonStr?.let { runCatching { it.parseInvitePayload() }.getOrNull() }
        var isIntercepted = false
        if (message != null && message.uiTemplate != null && payload != null) {
            isIntercepted = true
            windowController?.dismiss("user click", null, false)
            AlveVexServiceProxy.INSTANCE.report(AlveVexAction.CLICK, message, "click", action)
            // Action 3 maps to link_accept here and to accept_multi_guest_invite 2 below; any
            // other action gives push and 1. userRole is guest only for the exact intent
            // multi_guest_invite_guest_invite_friend.
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi().reportLinkMicEvent(
                    linkSource = getVibrateState(payload),
                    userId = payload.anchorId.orEmpty(),
                    roomId = payload.roomId.orEmpty(),
                    linkScene = if (action == 3) "link_accept" else "push",
                    inviteSource = IntentMapper.map(payload.shareLiveIntent),
                    userRole = if (payload.shareLiveIntent == "multi_guest_invite_guest_invite_friend") "guest" else "anchor",
                    alveVexExpId = null,
                    exclusiveStatus = null)
            // Extras passed to enterLiveRoom; payload fields may be empty text when their keys
            // were missing from the JSON.
            val extras = Bundle()
            ViewUtils2.putValue("share_user_id", payload.anchorId, extras)
            ViewUtils2.putValue("share_live_intent", payload.shareLiveIntent, extras)
            ViewUtils2.putValue("share_live_trace_id", payload.shareLiveTraceId, extras)
            extras.putInt("accept_multi_guest_invite", if (action == 3) 2 else 1)
            ViewUtils2.putValue("enter_from_merge", "inner_push", extras)
            ViewUtils2.putValue("enter_method", "inner_push", extras)
            ViewUtils2.putValue("gd_label", "mg_invite_friend_link", extras)
            val user = User()
            user.setUid(payload.anchorId)
            // An empty or non-numeric roomId yields null, leaving the User's default roomId so
            // that only the uid is set.
            val roomIdLong = payload.roomId?.let { runCatching { CastLongProtector.parseLong(it) }.getOrNull() }
            if (roomIdLong != null) user.roomId = roomIdLong
            val liveOuterService = ServiceManager.get().getService(ILiveOuterService::class.java)
            liveOuterService.getRoomNavigator().enterLiveRoom(ResourceHelper4.getAppContext(), user, null, extras)
        }
        return isIntercepted
    }

    /**
     * Returns 1 only when in_app_vibrate_live_push and live_inner_push both equal 1, the invite
     * status is neither 0 nor 2, and the intent is not multi_guest_invite_suggest; otherwise 0.
     * Example: settings 1 and 1, status 1, intent multi_guest_invite_guest_invite_friend gives 1,
     * while the same with status 2 gives 0.
     */
    fun getVibrateState(payload: LiveInvitePayload): Int {
        val settingValue = UpdateSettingServiceDelegate.INSTANCE
        val isVibrationEnabled = settingValue.getIntValue("in_app_vibrate_live_push") == 1 && settingValue.getIntValue("live_inner_push") == 1
        if (!isVibrationEnabled) {
            return 0
        }
        val execStatus = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomApi().getInviteStatus()
        return if (execStatus != 0 && execStatus != 2 && payload.shareLiveIntent != "multi_guest_invite_suggest") 1 else 0
    }

    /**
     * optString turns missing keys into empty strings, so every field of the result is non-null.
     * Text that is not a JSON object makes the JSONObject constructor throw, and each caller
     * catches this with runCatching.
     */
    fun String.parseInvitePayload(): LiveInvitePayload {
        val jsonObj = JSONObject(this)
        val roomId = jsonObj.optString("room_id")
        val anchorId = jsonObj.optString("anchor_id")
        val shareLiveIntent = jsonObj.optString("share_live_intent")
        val shareLiveTraceId = jsonObj.optString("share_live_trace_id")
        val followStatus = jsonObj.optString("follow_status")
        return LiveInvitePayload(roomId, anchorId, shareLiveIntent, shareLiveTraceId, followStatus)
    }
}
