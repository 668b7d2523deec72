/*
 * Builds parameter maps for multi-guest link analytics and sends them as named events: device
 * switches, panel show and close, blank panel clicks, disconnects, mute settings and list see-all.
 * Most reports follow one order: CommonParamsFiller.fill, then the event's own keys, then
 * PairUtils2.fillCommonParams, then a send through EventTracker18. reportConnectionStatusShow
 * sends through a sampled builder instead, and reportListSeeAll uses different fillers and logs
 * through an EventPairLogger. The only state is the pair of request-page fields, which
 * reportConnectionPanel uses so that a panel opened from selfie_window reports that page on both
 * its show and its close events. Status and invite-type codes are turned into fixed strings before
 * they are sent.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils

object MultiGuestReporter {

    /**
     * This object only compares this field with selfie_window and clears it; no other value
     * changes what gets reported.
     */
    @JvmField
    var currentRequestPage = ""
    /**
     * Holds selfie_window from a panel show until its close, so the close report can repeat that
     * page.
     */
    @JvmField
    var previousRequestPage = ""

    /**
     * Reports a camera or mic switch for the guest targetUserId; the parameter map is built the
     * same way in both cases, and isCamera only picks the event name.
     */
    @JvmStatic
    fun reportGuestDeviceSwitch(
        cameraStatus: Int,
        micStatus: Int,
        inviteType: String?,
        requestPage: String?,
        actionType: String?,
        isCamera: Boolean,
        targetUserId: Long
    ) {
        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        params["guest_id"] = targetUserId.toString()
        // A null invite type is reported as guest_apply_anchor.
        params["guest_invite_type"] = inviteType ?: "guest_apply_anchor"

        // Camera codes other than 0, 1 and 2 leave camera_status out, and mic codes other than 1
        // and 2, including 0, leave mic_status out.
        when (cameraStatus) {
            0 -> params["camera_status"] = "abnormal"
            1 -> params["camera_status"] = "on"
            2 -> params["camera_status"] = "off"
        }
        when (micStatus) {
            1 -> params["mic_status"] = "on"
            2 -> params["mic_status"] = "off"
        }

        // The lookup depends on role: an anchor reads the session from the anchor user manager,
        // and anyone else reads the guest list from the moderator manager. A missing service, or
        // one of another type, makes the as? cast yield null, so no lookup is made.
        val linkId = (if (HostMetadataCache.isAnchorRole()) {
            val mgr = LiveServiceLocator.instance
                .getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
            (mgr as? LinkSessionProvider)?.getSession()
        } else {
            val mod = LiveServiceLocator.instance.getService("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
            (mod as? ModeratorUserManager)?.getGuestList()
        })?.let { CollectionUtil2.findLinkId(it, targetUserId) }

        params["request_page"] = requestPage
        params["action_type"] = actionType
        // A missing link ID or enter source is written as the text "null" rather than left out.
        params["link_id"] = linkId ?: "null"
        params["guest_enter_from"] = GuestEnterSource.getMap()[targetUserId] ?: "null"
        PairUtils2.fillCommonParams(params)

        if (isCamera) {
            EventTracker18.track("livesdk_anchor_guest_camera_status_switch", params, null, true)
        } else {
            EventTracker18.track("livesdk_anchor_guest_mic_status_switch", params, null, true)
        }
    }

    /**
     * tab_name is always guest, and the connected guest count is read from LinkInRoomDataHolder at
     * call time.
     */
    @JvmStatic
    fun reportBlankPanelClick(requestPage: String?) {
        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        params["request_page"] = requestPage
        params["guest_connected_cnt"] = LinkInRoomDataHolder.getInstance().guestCount.toString()
        params["tab_name"] = "guest"
        PairUtils2.fillCommonParams(params)
        EventTracker18.track("livesdk_anchor_guest_blank_panel_click", params, null, true)
    }

    /**
     * panelAction 0 sends the show event and 1 sends the close event; any other value still
     * changes the request-page fields in the first branch but sends nothing.
     */
    @JvmStatic
    fun reportConnectionPanel(
        requestPage: String?,
        tabName: String?,
        viewerList: LinkPlayerMap?,
        settings: MultiLiveAnchorPanelSettings?,
        clickTime: String? = EventReporter23.formatTime(LinkInRoomDataHolder.getInstance().guestCount),
        reservationGuestCnt: Int = 0,
        reservationResponseCnt: Int = 0,
        guestBonus: String? = null,
        panelAction: Int = 0,
        loadingDuration: Long = 0,
        requestDisplaySetting: Int = 0,
        enterFrom: String? = null,
        showRedDot: Boolean = false,
        alwaysShowLayoutButton: Boolean = false,
        extraParams: Map<String, Any>? = null
    ) {
        // A panel shown from selfie_window keeps reporting that page until its close is reported.
        var effectiveRequestPage: String? = "selfie_window"
        // Trace: a show with currentRequestPage selfie_window moves that value into
        // previousRequestPage and reports selfie_window, and the next close finds it there, clears
        // it and reports selfie_window again. In every other case the given requestPage is
        // reported.
        when (panelAction) {
            1 -> {
                if (previousRequestPage == "selfie_window") {
                    previousRequestPage = ""
                } else {
                    effectiveRequestPage = requestPage
                }
            }
            else -> {
                if (currentRequestPage == "selfie_window") {
                    previousRequestPage = currentRequestPage
                    currentRequestPage = ""
                } else {
                    effectiveRequestPage = requestPage
                }
            }
        }

        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        // In panel events, guest_id is the current user, not a target guest.
        params["guest_id"] = UserService.getInstance().user().getCurrentUserId().toString()
        params["is_subscriber_only_live"] = if (LiveSubUtils.isSubscriberOnlyLive()) "1" else "0"
        // The appointment_guide source takes precedence over the enterFrom argument and also sets
        // is_reservation_sender to 0.
        if (PreviewSourceHolder.enterSource == "appointment_guide") {
            params["enter_from"] = "appointment_guide"
            params["is_reservation_sender"] = "0"
        } else if (enterFrom != null) {
            params["enter_from"] = enterFrom
        }
        params["request_page"] = effectiveRequestPage
        params["guest_connected_cnt"] = LinkInRoomDataHolder.getInstance().guestCount.toString()
        params["tab_name"] = tabName
        params["click_time"] = clickTime
        params["reservation_guest_cnts"] = reservationGuestCnt.toString()
        params["reservation_response_cnts"] = reservationResponseCnt.toString()

        // A null list holder, or null viewer or request lists, count as 0.
        val viewerCount = viewerList?.getViewers()?.size ?: 0
        params["viewer_list_ucnt"] = viewerCount.toString()
        val requestCount = viewerList?.getRequests()?.size ?: 0
        params["request_list_ucnt"] = requestCount.toString()
        params["loading_duration"] = loadingDuration.toString()

        // In a HashMap a later put replaces an entry with the same key, so an extraParams entry
        // can be overwritten by guest_bonus, the common fill or MultiGuestExtraParams.
        if (!extraParams.isNullOrEmpty()) {
            params.putAll(extraParams)
        }
        if (guestBonus != null) {
            params["guest_bonus"] = guestBonus
        }
        PairUtils2.fillCommonParams(params)
        params.putAll(MultiGuestExtraParams.getExtraParams())

        when (panelAction) {
            0 -> {
                params["request_display_setting"] = GuestRequestReporter.modeToString(requestDisplaySetting)
                params["is_show_avaliable_spot"] = AvailableSpotReporter.getAvailableSpotFlag()
                params["is_show_avaliable_spot_red_dot"] = if (showRedDot) "1" else "0"
                // true.compareTo(false) is 1 and false.compareTo(false) is 0, so this writes 1
                // only when allowViewerReq is 3, and null settings give 0.
                params["allow_request_from_viewer"] = (settings?.allowViewerReq == 3).compareTo(false).toString()
                params["is_always_show_layout"] = if (settings?.enableShowMultiGuestLayout == 3) "1" else "0"
                params["is_always_show_layout_button_show"] = if (alwaysShowLayoutButton) "1" else "0"
                params.putAll(MultiGuestExtraParams.getExtraParams())
                // The show event goes out through an EventPairLogger tagged anchorMgrV=show, while
                // the close event below is tracked directly with no pair.
                val logBuilder = EventTracker18.track("livesdk_anchor_guest_connection_panel_show", params, null, false)
                val pairs = arrayOf(Pair("anchorMgrV", "show"))
                val pairLogger = EventPairLogger(logBuilder)
                pairLogger.putPairs(*pairs)
                pairLogger.log()
            }
            1 -> {
                EventTracker18.track("livesdk_anchor_guest_connection_panel_close", params, null, true)
            }
        }
    }

    @JvmStatic
    fun reportDisconnect(
        targetUserId: Long,
        initiator: String?,
        requestPage: String?,
        inviteTypeIn: String?,
        linkId: String?
    ) {
        // Example: apply becomes guest_apply_anchor, invite becomes anchor_invite_guest, null
        // becomes an empty string, and any other text passes through unchanged.
        val inviteType = when (inviteTypeIn) {
            null -> ""
            "apply" -> "guest_apply_anchor"
            "invite" -> "anchor_invite_guest"
            else -> inviteTypeIn
        }

        // TextUtils.equals accepts null, and an initiator that is neither guest nor anchor sends
        // no event.
        if (TextUtils.equals(initiator, "guest")) {
            val params = HashMap<String, Any?>()
            CommonParamsFiller.fill(null, params)
            params["initiator"] = "guest"
            params["request_page"] = requestPage
            params["guest_invite_type"] = inviteType
            params["guest_id"] = targetUserId.toString()
            params["link_id"] = linkId
            // The duration is in wall-clock milliseconds, measured from
            // PreviewSourceHolder.startTimeMillis.
            params["duration"] = (System.currentTimeMillis() - PreviewSourceHolder.startTimeMillis).toString()
            PairUtils2.fillCommonParams(params)
            EventTracker18.track("livesdk_guest_connection_click_disconnect", params, null, true)
        } else if (TextUtils.equals(initiator, "anchor")) {
            val params = HashMap<String, Any?>()
            CommonParamsFiller.fill(null, params)
            params["guest_id"] = UserService.getInstance().user().getCurrentUserId().toString()
            params["initiator"] = "anchor"
            params["request_page"] = requestPage
            params["guest_invite_type"] = inviteType
            params["guest_id"] = targetUserId.toString()
            params["link_id"] = linkId
            PairUtils2.fillCommonParams(params)
            EventTracker18.track("livesdk_anchor_guest_connection_click_disconnect", params, null, true)
        }
    }

    /**
     * Unlike reportGuestDeviceSwitch, this reports the current user as the guest and always sends
     * one event name, with switch_type telling camera from mic.
     */
    @JvmStatic
    fun reportDeviceSwitchClick(
        cameraStatus: Int,
        micStatus: Int,
        inviteType: String?,
        actionType: String?,
        windowsType: String?,
        isCamera: Boolean
    ) {
        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        params["guest_id"] = UserService.getInstance().user().getCurrentUserId().toString()
        params["guest_invite_type"] = inviteType ?: "guest_apply_anchor"

        when (cameraStatus) {
            0 -> params["camera_status"] = "abnormal"
            1 -> params["camera_status"] = "on"
            2 -> params["camera_status"] = "off"
        }
        when (micStatus) {
            1 -> params["mic_status"] = "on"
            2 -> params["mic_status"] = "off"
        }

        if (isCamera) {
            params["switch_type"] = "camera"
        } else {
            params["switch_type"] = "mico"
        }
        // A null windows type is written as an empty string.
        params["windows_type"] = windowsType ?: ""
        params["action_type"] = actionType

        PairUtils2.fillCommonParams(params)
        EventTracker18.track("livesdk_guest_connection_status_switch", params, null, true)
    }

    @JvmStatic
    fun reportConnectionStatusShow(
        cameraStatus: Int,
        micStatus: Int,
        guestId: Long?,
        inviteType: String?,
        enterFrom: String?,
        tags: List<*>?
    ) {
        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        // A null guestId becomes the text "null", because Kotlin's toString on a nullable value
        // gives that.
        params["guest_id"] = guestId.toString()
        params["show_tag_list"] = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, tags)

        if (enterFrom != null) {
            params["enter_from"] = enterFrom
        }

        params["guest_invite_type"] = inviteType ?: "guest_apply_anchor"

        // Unlike the other device reports, unknown camera or mic codes are written here as empty
        // strings instead of being left out.
        when (cameraStatus) {
            0 -> params["camera_status"] = "abnormal"
            1 -> params["camera_status"] = "on"
            2 -> params["camera_status"] = "off"
            else -> params["camera_status"] = ""
        }
        when (micStatus) {
            1 -> params["mic_status"] = "on"
            2 -> params["mic_status"] = "off"
            else -> params["mic_status"] = ""
        }

        PairUtils2.fillCommonParams(params)
        // This event skips EventTracker18: it uses a builder sampled by the SAMPLE_0 setting and
        // sends once the params are copied in.
        val builder = LiveEventFactory.createSampledEvent(
            "livesdk_anchor_guest_connection_status_show",
            LiveLogSampleConfigSetting.getSAMPLE_0()
        )
        builder.putAllParams(params)
        builder.setChannelGlobals()
        builder.send()
    }

    /**
     * Reports a mute or unmute switch by the current user, with connection_type always set to
     * guest.
     */
    @JvmStatic
    fun reportMuteSettingSwitch(
        connectionType: Int,
        inviteTypeIn: String?,
        settingPosition: String?,
        isMute: Boolean
    ) {
        val params = HashMap<String, Any?>()
        CommonParamsFiller.fill(null, params)
        params["guest_id"] = UserService.getInstance().user().getCurrentUserId().toString()

        // Uses the same invite-type mapping as reportDisconnect.
        val inviteType = when (inviteTypeIn) {
            null -> ""
            "apply" -> "guest_apply_anchor"
            "invite" -> "anchor_invite_guest"
            else -> inviteTypeIn
        }
        params["guest_invite_type"] = inviteType

        // Types 0 and 1 both report video, 2 reports voice, and any other value leaves
        // guest_connection_type out.
        when (connectionType) {
            0 -> params["guest_connection_type"] = "video"
            1 -> params["guest_connection_type"] = "video"
            2 -> params["guest_connection_type"] = "voice"
        }
        params["switch_to"] = if (isMute) "mute" else "unmute"
        params["connection_type"] = "guest"
        params["setting_position"] = settingPosition

        PairUtils2.fillCommonParams(params)
        EventTracker18.track("livesdk_guest_switch_mute_setting", params, null, true)
    }

    @JvmStatic
    fun reportListSeeAll(
        listUcnt: Int,
        listUcntVisible: Int,
        eventActionType: String?,
        linkReason: String?,
        inviteType: String?
    ) {
        // Unlike the other reports, this one uses ExtraParamsFiller and never calls
        // PairUtils2.fillCommonParams.
        val params = HashMap<String, Any?>()
        ExtraParamsFiller.fill(params)
        params["event_action_type"] = eventActionType
        params["link_reason"] = linkReason
        params["list_ucnt"] = listUcnt.toString()
        params["list_ucnt_visible"] = listUcntVisible.toString()
        // A null invite type is left out here rather than given a default.
        if (inviteType != null) {
            params["guest_invite_type"] = inviteType
        }

        val builder = LiveEventFactory.createEvent("livesdk_multi_anchor_connection_panel_list_seeall")
        builder.putAllParams(params)
        // The event is logged through an EventPairLogger tagged anchorMgrV=itemAction.
        val pairs = arrayOf(Pair("anchorMgrV", "itemAction"))
        val pairLogger = EventPairLogger(builder)
        pairLogger.putPairs(*pairs)
        pairLogger.log()
    }
}
