/*
 * Handles in-app push messages of types 2433 and 2471, whose reports carry the label
 * mg_apply_accepted, in the same shape as LiveInvitePushHandler. canShowInLive and acceptMessage
 * gate each message, and acceptMessage also tags the message tracker with a drop reason.
 * bindCallback keeps the window controller that interceptAlveVexClick dismisses. Every callback
 * parses the extra JSON into a LiveSuspendPayload with a parser that returns null instead of
 * throwing. Each one reaches the live service through pluggableSpi, and a null result there
 * quietly skips the call.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSuspendPushMustReachSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import org.json.JSONObject

object LiveSuspendAcceptedPushHandler : EmptyAlveVexListener(), AlveVexHandler4 {
    private const val TAG = "LiveSuspendAcceptedPushHandler"
    /**
     * Type 2471 gets extra handling in acceptMessage and onPushShow; 2433 follows only the shared
     * path.
     */
    val MESSAGE_TYPES = intArrayOf(2433, 2471)

    override fun getMessageTypes(): IntArray = MESSAGE_TYPES

    override fun isSilent(message: AlveVexMessage?): Boolean = false

    /**
     * Returns true only when the extra JSON parses, live_inner_push is 1 and the live service
     * reports the anchor online; a missing service makes roomApi null and the result false.
     */
    override fun canShowInLive(message: AlveVexMessage): Boolean {
        Logger26.log(TAG, "acceptShow ")
        message.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val info = bizExtraJsonStr.parseInvitePayload()
            if (info != null) {
                if (UpdateSettingServiceDelegate.INSTANCE.getIntValue("live_inner_push") == 1) {
                    val roomApi = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()
                    if (roomApi?.isAnchorOnline() == true) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun acceptMessage(message: AlveVexMessage): Boolean {
        // When the live service is missing, isMuted, isEventEnable and linkMicOpen below all fall
        // back to false.
        val isMuted = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.isMuted() ?: false

        // eventRoomId is null when there is no extra JSON or it does not parse, and that null is
        // passed to isEventEnabled.
        val eventRoomId = message.bizExtraJsonStr?.parseInvitePayload()?.roomId
        val isEventEnable = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.isEventEnabled(eventRoomId) ?: false

        val background = ActivityStack2.isAppInBackground()
        val currentUserIsNotAnchor = message.type == 2471 && MultiGuestSuspendPushMustReachSetting.allSceneMustPush()
        // Only the first matching reason is stored: background wins over muted, and muted wins
        // over same-room event. A muted 2471 push is not tagged as in-room when allSceneMustPush
        // is true.
        if (background) {
            message.tracker.getUserArmiesMap = "drop_by_user_backend"
        } else if (isMuted && !currentUserIsNotAnchor) {
            message.tracker.getUserArmiesMap = "drop_by_user_in_live_room"
        } else if (isEventEnable) {
            message.tracker.getUserArmiesMap = "drop_by_user_in_same_room"
        }
        Logger26.log(TAG, "acceptMessage,type = ${message.type}, b$background l:$isMuted")
        val linkMicOpen = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.isLinkMicOpen() == true
        // The returned decision is computed apart from the tag. With allSceneMustPush true, muted
        // no longer blocks but an event-enabled room does; with it false, muted blocks and the
        // event check is ignored. Example: not in background, link mic closed, muted, event off
        // gives true under the first rule and false under the second.
        return if (MultiGuestSuspendPushMustReachSetting.allSceneMustPush()) {
            !linkMicOpen && !background && !isEventEnable
        } else {
            !linkMicOpen && !background && !isMuted
        }
    }

    /**
     * Returns no custom banner; storing the controller is its only effect.
     */
    override fun bindCallback(windowController: AlveVexWindowController, message: AlveVexMessage?): CustomAlveVexBanner? {
        this.windowController = windowController
        return null
    }

    /**
     * Set in bindCallback and used by interceptAlveVexClick to dismiss the window.
     */
    var windowController: AlveVexWindow? = null

    /**
     * A parse failure returns from onPushShow entirely, because return inside let is non-local.
     */
    override fun onPushShow(message: AlveVexMessage?) {
        Logger26.log(TAG, "onAlveVexShow, msg = {${message?.bizExtraJsonStr}}")
        message?.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val payload: LiveSuspendPayload = bizExtraJsonStr.parseInvitePayload() ?: return
            // For 2471 only, reportRoomEvent also fires when the muted flag passes isTrue and both
            // roomId and permitTime pass hasText.
            if (message.type == 2471) {
                val isMuted = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.isMuted()
                if (isMuted.isTrue() && payload.roomId.hasText() && payload.permitTime.hasText()) {
                    pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.reportRoomEvent(payload.roomId.toString(), payload.permitTime.toString())
                }
            }
            // Experiment id and exclusive status are both the fixed label mg_apply_accepted;
            // originRoomId is the current room id as text, or null when unavailable.
            pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.reportInviteResult(
                    linkSource = getVibrateState(),
                    userId = payload.anchorId.orEmpty(),
                    roomId = payload.roomId.orEmpty(),
                    alveVexExpId = "mg_apply_accepted",
                    exclusiveStatus = "mg_apply_accepted",
                    originRoomId = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.getRoomId()?.toString())
        }
    }

    /**
     * Reports the dismissal with the same reason rule: the given reason, else "draw" when drawn,
     * else "others".
     */
    override fun onPushFailed(message: AlveVexMessage?, drawn: Boolean, reason: String?) {
        Logger26.log(TAG, "onAlveVexDismiss")
        message?.bizExtraJsonStr?.let { bizExtraJsonStr ->
            val payload: LiveSuspendPayload = bizExtraJsonStr.parseInvitePayload() ?: return
            pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.reportPageEvent(
                    linkSource = getVibrateState(),
                    userId = payload.anchorId.orEmpty(),
                    roomId = payload.roomId.orEmpty(),
                    dismissReason = reason ?: if (drawn) "draw" else "others"
            )
        }
    }

    override fun onPushAction(action: Int, message: AlveVexMessage?) {
        Logger26.log(TAG, "onAlveVexClick")
    }

    /**
     * Returns true whenever message, uiTemplate and payload are present, even if the live service
     * is missing and no report or navigation happens.
     */
    override fun interceptAlveVexClick(action: Int, message: AlveVexMessage?): Boolean {
        Logger26.log(TAG, "interceptAlveVexClick")
        val invitePayload = message?.bizExtraJsonStr?.parseInvitePayload()
        var intercept = false
        if (message != null && message.uiTemplate != null && invitePayload != null) {
            intercept = true

            windowController?.dismiss("user click", null, false)

            AlveVexServiceProxy.INSTANCE.report(AlveVexAction.CLICK, message, "click", action)
            // linkScene is always link_join here whatever the action, and exclusiveStatus carries
            // the current room id.
            pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.reportLinkMicEvent(
                    linkSource = getVibrateState(),
                    userId = invitePayload.anchorId.orEmpty(),
                    roomId = invitePayload.roomId.orEmpty(),
                    linkScene = "link_join",
                    inviteSource = IntentMapper.map(invitePayload.shareLiveIntent),
                    userRole = if (invitePayload.shareLiveIntent == "multi_guest_invite_guest_invite_friend") "guest" else "anchor",
                    alveVexExpId = "mg_apply_accepted",
                    exclusiveStatus = pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.getRoomId()?.toString())

            val extras = Bundle()
            ViewUtils2.putValue("share_user_id", invitePayload.anchorId, extras)
            ViewUtils2.putValue("share_live_intent", invitePayload.shareLiveIntent, extras)
            // The flag is fixed at 3 and no share_live_trace_id is added;
            // inner_push_recent_room_id holds the current room id, or null when unavailable.
            extras.putInt("accept_multi_guest_invite", 3)
            ViewUtils2.putValue("enter_from_merge", "inner_push", extras)
            ViewUtils2.putValue("enter_method", "inner_push", extras)
            ViewUtils2.putValue("gd_label", "mg_apply_accepted", extras)
            ViewUtils2.putValue("inner_push_recent_room_id", pluggableSpi(ILiveOuterService::class.java)?.getLiveRoomApi()?.getRoomId()?.toString(), extras)

            val user = User()
            user.setUid(invitePayload.anchorId)
            // An empty or non-numeric roomId leaves the User's default roomId in place.
            val roomIdLong = invitePayload.roomId?.let { runCatching { CastLongProtector.parseLong(it) }.getOrNull() }
            if (roomIdLong != null) user.roomId = roomIdLong
            pluggableSpi(ILiveOuterService::class.java)?.getRoomNavigator()?.enterLiveRoom(ResourceHelper4.getAppContext(), user, null, extras)
        }
        return intercept
    }

    /**
     * Returns 1 only when in_app_vibrate_live_push and live_inner_push both equal 1, else 0;
     * unlike the invite handler it ignores the invite status and the intent.
     */
    fun getVibrateState(): Int {
        val settingValue = UpdateSettingServiceDelegate.INSTANCE
        val isVibrationEnabled = settingValue.getIntValue("in_app_vibrate_live_push") == 1 &&
                settingValue.getIntValue("live_inner_push") == 1
        if (!isVibrationEnabled) {
            return 0
        }
        return 1
    }

    /**
     * Text that is not a JSON object yields null instead of an exception, and optString turns
     * missing keys into empty strings.
     */
    fun String.parseInvitePayload(): LiveSuspendPayload? {
        val jsonObj = runCatching { JSONObject(this) }.getOrNull() ?: return null
        val roomId = jsonObj.optString("room_id")
        val anchorId = jsonObj.optString("anchor_id")
        val shareLiveIntent = jsonObj.optString("share_live_intent")
        val permitTime = jsonObj.optString("permit_time")
        return LiveSuspendPayload(roomId, anchorId, shareLiveIntent, permitTime)
    }
}
