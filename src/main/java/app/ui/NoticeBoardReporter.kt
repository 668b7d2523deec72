/*
 * Builds and sends analytics events for the notice board. Each report method fills a string-keyed
 * map, often starting from commonParams, which reads room, guest and layout state from global
 * services, and passes it to sendEvent. State is shared through the object: reportCreate sets
 * isUsingTemplate, and reportClick and reportApply read it, so their template fields depend on the
 * last create report. Many methods skip commonParams when the source is LIVE_SETTING and send only
 * their own fields.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.Collections
import kotlin.math.max

object NoticeBoardReporter {
    var previewType: PreviewType = PreviewType.UNKNOWN
    /**
     * Wrapped as a synchronized map so that writes from several threads do not corrupt it.
     */
    val timeMap: MutableMap<String, Long> = Collections.synchronizedMap(mutableMapOf())
    var isUsingTemplate = false

    /**
     * Returns a new map on each call. The room id is empty when no Room is set, and the layout
     * fields come from the current multi-guest layout.
     */
    fun commonParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room
        params["room_id"] = room?.idStr ?: ""

        ServiceLocator.getService(IInteractService::class.java).getLinkIdList()?.let { guests ->
            params["guest_cnt"] = guests.size.toString()
            // With no guests, link_id_list is left out rather than sent empty, while guest_cnt is
            // still "0".
            if (guests.isNotEmpty()) {
                params["link_id_list"] = guests.joinToString(",")
            }
        }

        // The link users include the anchor, so 3 users give 2 > 0, which yields "1". One user, or
        // no session (0 - 1 = -1), yields "0".
        val isLinkConnected = (LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()?.size ?: 0) - 1 > 0
        params["is_guest_connection"] = if (isLinkConnected) "1" else "0"
        params["is_multi_guest_moderator"] = "0"

        val layoutType = MultiGuestManager.getInstance().getCurrentLayoutType()
        // The layout pair is split: its second value is sent as window_setting and its first as
        // layout_setting.
        params["window_setting"] = PairUtils.getLayoutSettings(layoutType).second
        params["layout_setting"] = PairUtils.getLayoutSettings(layoutType).first

        params["layout_id"] = LiveInteractServices.getMultiGuestV3Service()
            .getLinkSession()
            ?.getLinkRoomState()
            ?.getLayoutConfig()
            ?.realDrawLayoutId
            ?: ""
        return params
    }

    /**
     * Creates the named event, copies every entry of params into it and sends it at once.
     */
    fun sendEvent(eventName: String, params: Map<String, Any>) {
        LiveEventFactory.createEvent(eventName).apply {
            putAllParams(params)
            send()
        }
    }

    /**
     * Skips commonParams. Here room_id is added only when the room id is non-empty, rather than
     * sent as an empty string.
     */
    fun reportPopupClick(popupClick: PopupClickInfo) {
        val params = mutableMapOf<String, Any>()
        params["anchor_id"] = UserService.getInstance().user().getCurrentUserId().toString()
        DataChannelGlobal.instance.get(RoomSetting::class.java)?.let { (it as Room).run {
            if (!idStr.isNullOrEmpty()) {
                params["room_id"] = idStr
            }
        } }
        params["action_type"] = "click"
        params["btn_name"] = popupClick.btnName
        sendEvent("livesdk_multi_anchor_nr_noticeboard_popup", params)
    }

    fun reportAudienceGrid(clickType: ClickType) {
        val params = mutableMapOf<String, Any>()
        params["room_id"] = (DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room)?.idStr ?: ""
        params["anchor_id"] = (DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room)?.ownerUserId.toString()
        params["action_type"] = clickType.value
        // The anchor counts as one link user; never report a negative guest count
        val guestCount = max((LiveInteractServices.getMultiGuestV3Service().getLinkSession()?.getLinkUsers()?.size ?: 1) - 1, 0)
        params["is_guest_connection"] = if (guestCount > 0) "1" else "0"
        params["guest_cnt"] = guestCount.toString()
        sendEvent("livesdk_multi_audience_noticeboard_grid", params)
    }

    /**
     * Adds template_id and template_type only when an earlier reportCreate left isUsingTemplate
     * set. The room owner is used as anchor_id, with the current user as the fallback.
     */
    fun reportClick(clickType: DraftAction, templateId: Long?, templateType: String?) {
        val params = commonParams()
        params["action_type"] = clickType.value
        params["anchor_id"] = (DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room)?.ownerUserId?.toString() ?: UserService.getInstance().user().getCurrentUserId().toString()
        params["is_use_template"] = if (isUsingTemplate) {
            "1"
        } else {
            "0"
        }
        if (isUsingTemplate) {
            params["template_id"] = templateId.toString()
            params["template_type"] = templateType ?: ""
        }
        sendEvent("livesdk_multi_anchor_noticeboard_click", params)
    }

    /**
     * Unlike reportClick, this always sends the template fields, whatever the value of
     * isUsingTemplate.
     */
    fun reportTemplate(clickType: EditMode, templateId: Long?, templateType: String?, icon: ToolSource, mode: String) {
        val params = commonParams()
        params["action_type"] = clickType.value
        params["anchor_id"] = (DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room)?.ownerUserId?.toString() ?: UserService.getInstance().user().getCurrentUserId().toString()
        params["template_id"] = templateId.toString()
        params["template_type"] = templateType ?: ""
        params["position"] = icon.value
        // notice_board_type is added only when either the preview-on-top or the multi-guest check
        // holds and mode is non-empty.
        if ((isPreviewOnTop() || isMultiGuestFeatureEnabled()).isTrue() && mode.length > 0) {
            params["notice_board_type"] = mode
        }
        sendEvent("livesdk_multi_anchor_noticeboard_template", params)
    }

    fun reportCreate(icon: ToolSource, createMode: BackgroundType?, isTextChecked: Boolean, isPhotoChecked: Boolean, templateId: String?, templateType: String?, mode: String) {
        // While a push media node id is set, a checked photo can set the flag but an unchecked one
        // never clears it. Otherwise the flag simply equals isPhotoChecked. For example, a node id
        // with isPhotoChecked false leaves a true flag as it was.
        if (NoticeboardController.currentPushMediaNodeId != null) {
            if (isPhotoChecked) {
                isUsingTemplate = true
            }
        } else {
            isUsingTemplate = isPhotoChecked
        }
        // When the source is the live settings entry, the shared room, guest and layout fields are
        // not sent.
        val params: MutableMap<String, Any> = if (icon == ToolSource.LIVE_SETTING) mutableMapOf() else commonParams()
        params["position"] = icon.value

        // A checked photo overrides createMode. With no photo and a null createMode, no
        // background_type is sent.
        val createButton = when {
            isPhotoChecked -> "photo"
            else -> createMode?.value
        }
        // background_type is reported only for the "in_spots" mode.
        if (mode == "in_spots" && createButton != null) {
            params["background_type"] = createButton
        }
        params["is_text"] =  if (isTextChecked) {
            "1"
        } else {
            "0"
        }

        params["anchor_id"] = DataChannelGlobal.instance.get(RoomSetting::class.java)?.let { (it as Room).ownerUserId.toString() } ?: UserService.getInstance().user().getCurrentUserId().toString()
        params["is_use_template"] =  if (isUsingTemplate) {
            "1"
        } else {
            "0"
        }
        params["is_multi_guest_moderator"] = "0"

        // A null templateId is sent as an empty string.
        if (isUsingTemplate) {
            params["template_id"] = templateId ?: ""
            params["template_type"] = templateType ?: ""
        }
        if ((isPreviewOnTop() || isMultiGuestFeatureEnabled()).isTrue() && mode.length > 0) {
            params["notice_board_type"] = mode
        }
        sendEvent("livesdk_multi_anchor_noticeboard_create", params)
    }

    /**
     * Reads isUsingTemplate but never changes it. Here the template fields depend on
     * isPhotoChecked instead of the flag.
     */
    fun reportApply(icon: ToolSource, createMode: BackgroundType?, isTextChecked: Boolean, templateType: String?, templateId: Long?, isPhotoChecked: Boolean, mode: String) {
        val params: MutableMap<String, Any> = if (icon == ToolSource.LIVE_SETTING) mutableMapOf() else commonParams()
        params["position"] = icon.value

        val createButton = when {
            isPhotoChecked -> "photo"
            else -> createMode?.value
        }
        if (mode == "in_spots" && createButton != null) {
            params["background_type"] = createButton
        }
        params["is_text"] =  if (isTextChecked) {
            "1"
        } else {
            "0"
        }
        params["is_use_template"] =  if (isUsingTemplate) {
            "1"
        } else {
            "0"
        }
        params["anchor_id"] = DataChannelGlobal.instance.get(RoomSetting::class.java)?.let { (it as Room).ownerUserId.toString() } ?: UserService.getInstance().user().getCurrentUserId().toString()
        params["is_multi_guest_moderator"] = "0"
        if (isPhotoChecked) {
            params["template_type"] = templateType ?: ""
            params["template_id"] = templateId.toString()
        }
        if ((isPreviewOnTop() || isMultiGuestFeatureEnabled()).isTrue() && mode.length > 0) {
            params["notice_board_type"] = mode
        }
        sendEvent("livesdk_multi_anchor_noticeboard_apply", params)
    }

    /**
     * btn_name is added only when a result type is given.
     */
    fun reportNewGuide(icon: ToolSource, clickType: ClickType, btnName: ResultType?) {
        val params: MutableMap<String, Any> = if (icon == ToolSource.LIVE_SETTING) mutableMapOf() else commonParams()
        params["position"] = icon.value
        params["action_type"] = clickType.value
        btnName?.let { params["btn_name"] = it.value }
        sendEvent("livesdk_multi_anchor_noticeboard_new_guide", params)
    }

    fun reportPanelShow(icon: ToolSource, pageName: CanvasSource, mode: String) {
        val params: MutableMap<String, Any> = if (icon == ToolSource.LIVE_SETTING) mutableMapOf() else commonParams()
        params["position"] = icon.value
        params["page_name"] = pageName.value
        // Counts the templates held by the template manager at the moment of the call.
        params["your_templates_num"] = NoticeboardTemplateManager.templates.size.toString()
        params["is_multi_guest_moderator"] = "0"
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as? Room
        params["anchor_id"] = room?.ownerUserId?.toString() ?: UserService.getInstance().user().getCurrentUserId().toString()
        if ((isPreviewOnTop() || isMultiGuestFeatureEnabled()).isTrue() && mode.length > 0) {
            params["notice_board_type"] = mode
        }
        sendEvent("livesdk_multi_anchor_noticeboard_panel_show", params)
    }

    /**
     * Uses the same event name as reportPopupClick. The two are told apart only by action_type,
     * "show" here and "click" there.
     */
    fun reportAnchorPopupShow() {
        val params = mutableMapOf<String, Any>()
        params["anchor_id"] = UserService.getInstance().user().getCurrentUserId().toString()
        DataChannelGlobal.instance.get(RoomSetting::class.java)?.let { (it as Room).run {
            if (!idStr.isNullOrEmpty()) {
                params["room_id"] = idStr
            }
        } }
        params["action_type"] = "show"
        sendEvent("livesdk_multi_anchor_nr_noticeboard_popup", params)
    }

    /**
     * The duration is sent as a string, and a null error code becomes an empty string.
     */
    fun reportPicUploadFail(duration: Long, failReason: String, errorCode: String?) {
        val params = commonParams()
        params["fail_reason"] = failReason
        params["error_code"] = errorCode ?: ""
        params["duration"] = duration.toString()
        sendEvent("livesdk_multi_anchor_noticeboard_pic_upload_fail", params)
    }
}
