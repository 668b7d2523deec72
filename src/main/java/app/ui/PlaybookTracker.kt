/*
 * Builds and sends analytics events for playbook and fun-kit surfaces. Each log method fills a
 * string-to-string parameter map, usually starting with putCommonParams for anchor, room, live and
 * playbook context, then adds event-specific keys and passes the map to sendEvent, which copies it
 * into a logger session. Mutable fields on this singleton carry context between calls: the
 * from-page pair set through updateFromPage and currentFromPage, the timing marks read by
 * logPlaybookList, the panel fields, fromPageValue written by logModuleShow, and the per-playbook
 * save info read by putCommonParams. A later write to the same key replaces an earlier one, so the
 * order of steps inside each method decides which value is sent.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookEditorUgcSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxConfigSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import webcast.data.multi_guest_play.Playbook
import webcast.data.multi_guest_play.PlaybookTagAggregation

/**
 * Singleton, so every field below is shared by all callers in the process, and a value set for one
 * screen stays visible to events logged from another.
 */
object PlaybookTracker {

    /**
     * While this is null, putCommonParams cannot read an active playbook id, so it reports
     * is_in_playbook as "0".
     */
    var playbookViewModel: BasePlaybookViewModel? = null
    /**
     * Fallback from-page, replaced as a whole by updateFromPage and read directly by most log
     * methods.
     */
    var defaultFromPage = FromPageParams("")
    /**
     * Takes priority over defaultFromPage in resolveFromPage and getCurrentFromPageParams.
     * logFeatureEntrance reads only this field, so an empty value is sent there as it is.
     */
    var currentFromPage = FromPageParams("")
    /**
     * Mapped form of defaultFromPage computed in updateFromPage. Among the methods shown, only
     * logFunKitPanelShow sends it.
     */
    var fromPageName = ""
    /**
     * Gives an empty string unless hasValue is set, even if fromPageStr holds text.
     */
    fun getDefaultFromPage() = if (defaultFromPage.hasValue) defaultFromPage.fromPageStr else ""
    /**
     * Start marks for the click duration in logPlaybookList. recommendStartMillis is used for the
     * recommend module or when the bypass flag is set, and normalStartMillis otherwise. Both stay
     * 0 until something assigns them.
     */
    var normalStartMillis: Long = 0
    var recommendStartMillis: Long = 0
    var pageStartMillis: Long = 0

    val playbookNameCache = SimpleLruCache<Long, String>(3)

    /**
     * Written by logModuleShow and sent as from_page by both feedback events, so those events
     * carry the value from the most recent module show.
     */
    var fromPageValue = ""

    private const val PLAYBOOK_LIST_SHOW = "livesdk_multi_anchor_playbook_list"

    private const val PLAY_MODE_ENTRANCE_SHOW = "livesdk_multi_anchor_play_mode_entrance"

    private const val FUN_KIT_FEEDBACK_ACTION = "livesdk_multi_funkit_feedback_panel"

    private const val FUN_KIT_FEEDBACK_ACTION2 = "livesdk_multi_funkit_feedback_entrance"

    private const val REQUEST_PANEL_FUN_KIT_ACTION =
        "livesdk_multiguest_request_panel_fun_kit_entrance"

    private const val FUN_KIT_ICON_CLICK = "livesdk_multi_anchor_funkit_icon"

    private const val FUN_KIT_PANEL_SHOW = "livesdk_multi_anchor_funkit_panel_show"

    private const val FUN_KIT_PANEL_BANNER_SHOW = "livesdk_multi_anchor_funkit_panel_banner"

    private const val FEATURE_ENTRANCE_SHOW = "livesdk_multi_anchor_playbook_feature_entrance"
    private const val PLAYBOOK_AUTO_ICON_SHOW = "livesdk_multi_anchor_playbook_auto_icon"
    private const val PLAYBOOK_AUTO_STEP_CLOSE = "livesdk_multi_anchor_playbook_auto_step_close"
    private const val PLAYBOOK_EDUCATION_POPUP = "livesdk_multi_anchor_playbook_education_popup_show"
    private const val RECOMMEND_LABEL = "livesdk_multi_anchor_playbook_recommend_label"
    private const val UGC_ICON_ALL = "livesdk_multi_anchor_playbook_ugc_icon_all"
    private const val UGC_PAGE_ALL = "livesdk_multi_anchor_playbook_ugc_page_all"

    /**
     * Added to the playbook list event by putPanelInfo, only when non-empty and only when the
     * playbook service reports a panel origin.
     */
    var panelEntrance = ""
    var panelPage = ""

    var giftMode = false

    var funKitPageType: String = "fun_kit"

    var anchorUserId: String = ""

    var entranceSource: String = ""

    @Volatile
    var currentSource: String = ""

    /**
     * Keyed by playbook id. savePlaybookInfo writes here, replacing any earlier entry for the same
     * id. putCommonParams reads module, sub_module and label from here when it is given a playbook
     * id.
     */
    val playbookInfoMap = mutableMapOf<Long, PlaybookSaveInfo>()

    /**
     * Returns the link-mic user id when isPreviewOnTop is true and the room owner id otherwise,
     * converted to text.
     */
    fun getAnchorId(): String {
        return if (CompetitionUtils.isPreviewOnTop()) {
            LinkmicUserHelper.getLinkmicUserId()
        } else {
            RoomOwnerHelper.getOwnerUserId()
        }.toString()
    }

    /**
     * Checks hasValue on the current page first, then on the default, and returns an empty string
     * when neither has a value.
     */
    fun resolveFromPage(): String {
        if (currentFromPage.hasValue) {
            return currentFromPage.fromPageStr
        }
        if (defaultFromPage.hasValue) {
            return defaultFromPage.fromPageStr
        }
        return ""
    }

    /**
     * Writes nothing when the global data channel holds no RoomSetting, so any keys the caller
     * already set stay as they are.
     */
    fun putRoomInfo(params: MutableMap<String, String>) {
        val room = DataChannelGlobal.get(RoomSetting::class.java)
        if (room != null) {
            params["anchor_id"] = room.ownerUserId.toString()
            params["room_id"] = room.idStr
        }
    }

    /**
     * Stores params as the new default and derives fromPageName from it. For example,
     * "room_banner" becomes "activity", while a string not listed passes through unchanged.
     */
    fun updateFromPage(params: FromPageParams) {
        defaultFromPage = params
        fromPageName = when (params.fromPageStr) {
            "request_panel" -> "anchor_connection_panel"
            "play_entrance_button" -> "room_funkit_icon"
            "room_banner" -> "activity"
            "live_take_page" -> "live_setting"
            else -> params.fromPageStr
        }
    }

    fun savePlaybookInfo(playbookId: Long, info: PlaybookSaveInfo) {
        playbookInfoMap[playbookId] = info
    }

    /**
     * putCommonParams runs first, so the from_page, playbook_id and anchor_id written afterwards
     * replace anything set there. With a null playbook, playbook_id is "0", the create type is
     * "unknown", and no label or biz keys are added.
     */
    fun logPlaybookDetail(
        dataChannel: DataChannel?,
        event: String,
        playbook: Playbook?,
        isTitleClick: Boolean,
        topicSource: String? = null,
        showNum: Int = 0,
        firstShowDuration: Long = 0L,
    ) {
        val params = mutableMapOf<String, String>()
        putCommonParams(playbook?.playbookId, params)
        params["action_type"] = event
        // The step keys appear only when topicSource is given. showNum defaults to 0, so a caller
        // that passes only a source reports step_num "0".
        if (topicSource != null) {
            params["step_function"] = topicSource
            params["step_num"] = showNum.toString()
        }
        // Uses currentFromPage when its string is non-empty and defaultFromPage otherwise.
        params["from_page"] = getCurrentFromPageParams().fromPageStr
        params["playbook_id"] = (playbook?.playbookId ?: 0L).toString()
        params["is_reference"] = if (isTitleClick) "1" else "0"
        params["anchor_id"] = getAnchorId()
        // Reports guest or audience only when isPreviewOnTop is false and the user is not in the
        // anchor role. Every other case reports anchor.
        params["from_user_type"] = if (!CompetitionUtils.isPreviewOnTop() && !LiveRoleUtils.isAnchorRole()) {
            if (LiveRoleUtils.isCurrentUserOnMic()) "guest" else "audience"
        } else {
            "anchor"
        }
        playbook?.content?.let { content ->
            content.tagTypes?.let { tagTypes ->
                if (tagTypes.isNotEmpty()) {
                    params["recommend_label_list"] = tagTypes.joinToString(",")
                }
            }
        }
        // The vertical list depends on the setting. playbook_biz below is built from the same
        // tagAggregations without that check and joined with commas.
        if (PlaybookNonMultiGuestEnableSetting.enable()) {
            playbook?.content?.tagAggregations?.takeIf { it.isNotEmpty() }?.let {
                params["recommend_label_vertical_list"] =
                    it.joinToString(",") { aggregation -> "${aggregation.playbookFirstLevelTagType}" }
            }
        }
        // The duration argument is sent only for the "show" action. Other actions leave the key
        // out.
        if (event == "show") {
            params["first_frame_duration"] = firstShowDuration.toString()
        }
        playbook?.content?.tagAggregations
            ?.map { it.playbookFirstLevelTagType }
            ?.joinToString(",")
            ?.let {
                // An empty aggregation list joins to an empty string, and that adds no key.
                if (it.isNotEmpty()) params["playbook_biz"] = it
            }
        params["playbook_create_type"] = getPlaybookCreateType(playbook?.isMyCreation, playbook?.playbookType)
        params["live_status"] = LiveInteractServices.getPlaybookService().getLiveStatus(dataChannel)
        // The filler runs after every other key is set, so it receives the full map. It is skipped
        // when no channel is given.
        dataChannel?.let {
            PlaybookParamFiller.fillPlaybookParams(it, "livesdk_multi_anchor_playbook_detail", params)
        }

        sendEvent("livesdk_multi_anchor_playbook_detail", params)
    }

    /**
     * scrollPosition is sent only when labelType is 2. For example, labelType 1 sends label_type
     * "1" with no recommend_label key.
     */
    fun logRecommendLabel(
        scrollPosition: Int,
        labelType: Int,
        tabPosition: Int,
        actionType: String,
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["label_type"] = labelType.toString()
        if (labelType == 2) {
            params["recommend_label"] = scrollPosition.toString()
        }
        if (PlaybookNonMultiGuestEnableSetting.enable()) {
            params["recommend_label_vertical"] = tabPosition.toString()
        }
        sendEvent(RECOMMEND_LABEL, params)
    }

    /**
     * Unlike resolveFromPage, this tests the string rather than hasValue and returns the object
     * itself, falling back to defaultFromPage even when that one has no value.
     */
    fun getCurrentFromPageParams(): FromPageParams {
        return if (currentFromPage.fromPageStr.isNotEmpty()) currentFromPage else defaultFromPage
    }

    /**
     * realSource is sent under play_id and actionName under page_type.
     */
    fun logAutoStepClose(
        actionType: String,
        playbookId: Long,
        actionName: String,
        realSource: String,
        playbookType: Int?,
        isMyCreation: Boolean?,
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["playbook_id"] = playbookId.toString()
        params["page_type"] = actionName
        params["playbook_create_type"] = getPlaybookCreateType(isMyCreation, playbookType)
        params["play_id"] = realSource
        sendEvent(PLAYBOOK_AUTO_STEP_CLOSE, params)
    }

    /**
     * Returns early, sending nothing, when the UGC editor setting is off.
     */
    fun logUgcPageAll(
        pageType: String,
        editType: String?,
        featureName: String?,
        playbookId: Long?,
        isAiGenerate: Boolean,
    ) {
        if (!PlaybookEditorUgcSetting.isUgcEnable()) return

        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        // defaultFromPage has a non-null type, so this block always runs.
        defaultFromPage?.let { params["from_page"] = it.fromPageStr }
        // feature_name is added only when the name is neither null nor empty.
        if (CompetitionUtils.isNotNullOrEmpty(featureName)) {
            params["feature_name"] = featureName.orEmpty()
        }
        params["page_type"] = pageType
        params["edit_type"] = editType.orEmpty()
        params["is_ai_generate"] = if (isAiGenerate) "1" else "0"
        params["playbook_id"] = playbookId?.toString() ?: "0"
        // The create type here comes from FeatureFlags.isPgc, not from any playbook data.
        params["playbook_create_type"] =
            if (FeatureFlags.isPgc) "pgc" else "ugc_self"
        sendEvent(UGC_PAGE_ALL, params)

    }

    /**
     * Skips empty fields so that values already in the map for these keys stay.
     */
    fun putPanelInfo(params: MutableMap<String, String> ) {
        if (panelPage.isNotEmpty()) {
            params["panel_page"] = panelPage
        }
        if (panelEntrance.isNotEmpty()) {
            params["panel_entrance"] = panelEntrance
        }
    }

    /**
     * Uses the same gate and key set as logUgcIconShow, but action_type is fixed to click and
     * icon_param and feature_name are added when present.
     */
    fun logUgcIconClick(
        pageType: String,
        iconType: String,
        playbookId: Long?,
        editType: String?,
        isAiGenerate: Boolean,
        iconParam: String?,
        featureName: String?,
    ) {
        if (!PlaybookEditorUgcSetting.isUgcEnable()) return

        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        defaultFromPage?.let { params["from_page"] = it.fromPageStr }
        params["page_type"] = pageType
        params["icon_type"] = iconType
        params["edit_type"] = editType.orEmpty()
        params["playbook_id"] = playbookId?.toString() ?: "0"
        params["is_ai_generate"] = if (isAiGenerate) "1" else "0"
        params["action_type"] = "click"
        if (CompetitionUtils.isNotNullOrEmpty(iconParam)) {
            params["icon_param"] = iconParam.orEmpty()

        }
        if (CompetitionUtils.isNotNullOrEmpty(featureName)) {
            params["feature_name"] = featureName.orEmpty()
        }
        params["playbook_create_type"] =
            if (FeatureFlags.isPgc) "pgc" else "ugc_self"

        sendEvent(UGC_ICON_ALL, params)

    }

    /**
     * If either input is null, the result is "unknown". Type 1 is "pgc" whatever isMyCreation
     * says. Type 2 splits on isMyCreation, so (false, 2) gives "ugc_other". Any other type gives
     * "unknown".
     */
    fun getPlaybookCreateType(isMyCreation: Boolean?, playbookType: Int?): String {
        var str = "unknown"
        if (playbookType == null || isMyCreation == null) return str

        return when (playbookType) {
            1 -> "pgc"
            2 -> {
                if (isMyCreation) "ugc_self" else "ugc_other"
            }
            else -> {
                str
            }
        }
    }

    /**
     * For clicks only, this first records a click with the logger service and reports a playbook
     * exposure tagged with fromPage. It then sends the icon event for every action type.
     */
    fun logFunKitIcon(
        actionType: String,
        fromPage: String,
    ) {
        if (actionType == "click") {
            ServiceLocator.getService(ILoggerService::class.java).recordClickEvent()
            ExposureReporter.report(ExposureInfoReport.PLAYBOOK, ExposureExtras.of(fromPage), null)
        }

        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        // Replaces the room_id from putCommonParams with the RoomSetting id, or with an empty
        // string when no RoomSetting exists.
        val roomId = DataChannelGlobal.get(RoomSetting::class.java)?.idStr ?: ""
        params["room_id"] = roomId
        val guests = ServiceLocator.getService(IInteractService::class.java)
            .getOnlineGuestIds()
        // guest_cnt is added only when the interact service returns a guest list.
        guests?.let {
            params["guest_cnt"] = it.size.toString()
        }
        // Counts link users minus one, treating a missing session as one user. Three users give 2
        // and "1", and no session gives 0 and "0".
        params["is_guest_connection"] = if (
            (LiveInteractServices.getMultiGuestV3Service()?.getLinkSession()?.getLinkUsers()?.size
                ?: 1) - 1 > 0
        ) "1" else "0"
        params["from_page"] = fromPage
        params["action_type"] = actionType
        params["layout_id"] =
            if (CompetitionUtils.isPreviewOnTop()) "" else PairUtils.getPairLayoutId()
        params["is_multi_guest_moderator"] =
            if (CompetitionUtils.isPreviewOnTop() || LiveRoleUtils.isAnchorRole()) "0" else AnchorRoleHelper.getModeratorFlag()

        sendEvent(FUN_KIT_ICON_CLICK, params)

    }

    fun logFunKitBanner(
        actionType: String,
        bannerId: String,
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["banner_id"] = bannerId
        params["from_page"] = defaultFromPage.fromPageStr

        sendEvent(FUN_KIT_PANEL_BANNER_SHOW, params)

    }

    /**
     * Sends at most one event: only when type equals the toolName of a PlayToolType other than
     * NONE. The break stops after the first match, and a type that matches nothing sends no event.
     */
    fun logPlayModeEntrance(
        type: String,
        actionType: String,
        position: String,
        isGreyMode: Boolean = false,
        fromPage: String = "",
    ) {
        for (toolType in PlayToolType.values()) {
            if (toolType == PlayToolType.NONE) continue
            if (toolType.toolName == type) {
                val params = mutableMapOf<String, String> ()
                putCommonParams(null, params)
                params["action_type"] = actionType
                params["play_mode"] = type
                params["position"] = position
                params["is_in_live"] =
                    if (CompetitionUtils.isVideoPage() && LiveRoleUtils.isAnchorRole()) "1" else "0"
                params["is_grey"] = if (isGreyMode) "1" else "0"

                val abilityRegistry = LinkMicAbilityManager.getAbilityRegistry()

                // Maps active abilities to tool names, drops "unknown", and removes duplicates.
                // With no registry the value is an empty string.
                params["play_mode_ongoing"] = (
                    abilityRegistry?.getActiveAbilities()
                        ?.map { PlayToolTypeParser.parseType(it) }
                        ?.map { it.toolName }
                        ?.filter { it != "unknown" }
                        ?: emptyList()
                    ).distinct().joinToString(",")

                val guests =
                    ServiceLocator.getService(IInteractService::class.java)
                        .getOnlineGuestIds()
                guests?.let {
                    params["guest_cnt"] = it.size.toString()
                }
                // Unlike logFunKitIcon, this also requires isPreviewOnTop to be false before it
                // reports a connection.
                params["is_guest_connection"] = if (
                    !CompetitionUtils.isPreviewOnTop() &&
                    (LiveInteractServices.getMultiGuestV3Service()?.getLinkSession()?.getLinkUsers()?.size
                        ?: 1) - 1 > 0
                ) "1" else "0"
                params["layout_id"] =
                    if (CompetitionUtils.isPreviewOnTop()) "" else PairUtils.getPairLayoutId()

                val roomId = LiveRoleUtils.getRoomId()
                val ownerUserId = RoomOwnerHelper.getOwnerUserId()
                // Reports "1" only for the live_show type, when the moderator helper returns true
                // and the room id is null or differs from the owner user id.
                params["is_multi_guest_moderator"] = if (
                    (roomId == null || roomId != ownerUserId) && type == "live_show" &&
                    AnchorRoleHelper.isMultiGuestModerator()
                ) "1" else "0"
                // show_from is added only for a non-empty fromPage, and the default leaves it out.
                if (fromPage.isNotEmpty()) {
                    params["show_from"] = fromPage
                }

                sendEvent(PLAY_MODE_ENTRANCE_SHOW, params)
                break
            }
        }
    }

    /**
     * Builds its own anchor and room keys without putCommonParams. It then sends a second event
     * through logFunKitIcon with a fixed from-page, and for a click that second call also records
     * the click and the exposure.
     */
    fun logRequestPanelFunKitEntrance(cluster: String) {
        val params = mutableMapOf<String, String> ()
        params["anchor_id"] = RoomOwnerHelper.getOwnerUserId().toString()
        params["room_id"] = (LiveRoleUtils.getRoomId() ?: 0L).toString()
        params["action_type"] = cluster

        sendEvent(REQUEST_PANEL_FUN_KIT_ACTION, params)

        logFunKitIcon(cluster, "anchor_connection_panel")
    }

    /**
     * Writes the base keys first. Callers may overwrite any of them afterwards.
     */
    fun putCommonParams(playbookId: Long?, params: MutableMap<String, String> ) {
        params["anchor_id"] = getAnchorId()
        params["room_id"] = (LiveRoleUtils.getRoomId() ?: 0L).toString()
        params["is_in_live"] =
            if (CompetitionUtils.isPreviewOnTop().not() && LiveRoleUtils.isAnchorRole()) "1" else "0"
        val currentPlaybookId = playbookViewModel?.activePlaybookData?.value?.playbook?.playbookId
        // "1" needs an active playbook that is either unnamed by the caller or the same one. With
        // active id 42, passing 7 gives "0", passing 42 or null gives "1", and no active playbook
        // always gives "0".
        params["is_in_playbook"] = if (
            currentPlaybookId != null && (playbookId == null || currentPlaybookId == playbookId)
        ) "1" else "0"
        // Saved info adds each key only when it is non-empty or non-zero, so a blank entry adds
        // nothing.
        playbookId?.let {
            playbookInfoMap[it]?.let { info ->
                if (info.module.isNotEmpty()) {
                    params["module"] = info.module
                }
                if (info.subModule.isNotEmpty()) {
                    params["sub_module"] = info.subModule
                }
                if (info.label != 0) {
                    params["label"] = info.label.toString()
                }
            }
        }

        // Falls back to "video_live" when there is no current room or stream type.
        val liveType = RoomOwnerHelper.getCurrentRoom()?.streamType?.logStreamingType ?: "video_live"

        params["live_type"] = liveType
    }

    /**
     * When createEvent returns null, the event is dropped without an error. Otherwise every param
     * is copied into the session before send.
     */
    fun sendEvent(event: String, params: MutableMap<String, String>) {
        ServiceLocator.getService(ILoggerService::class.java).createEvent(event)?.let { session ->
            session.params.putAll(params)
            session.send()
        }
    }

    /**
     * guest_cnt is written twice. The final value is the link-session count minus one, so four
     * link users send "3".
     */
    fun logFunKitPanelShow(fkTypes: MutableList<String> ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)

        val roomId = DataChannelGlobal.get(RoomSetting::class.java)?.idStr ?: ""
        params["room_id"] = roomId

        val guests = ServiceLocator.getService(IInteractService::class.java)
            .getOnlineGuestIds()
        guests?.let {
            params["guest_cnt"] = it.size.toString()
        }
        val guestCount =
            (LiveInteractServices.getMultiGuestV3Service()?.getLinkSession()?.getLinkUsers()?.size
                ?: 1) - 1
        params["is_guest_connection"] = if (guestCount > 0) "1" else "0"
        // Sends the mapped fromPageName rather than the raw default string.
        params["from_page"] = fromPageName
        params["guest_cnt"] = guestCount.toString()
        params["layout_id"] =
            if (CompetitionUtils.isPreviewOnTop()) "" else PairUtils.getPairLayoutId()
        params["is_multi_guest_moderator"] = "0"
        if (fkTypes.isNotEmpty()) {
            params["tool_list"] = fkTypes.joinToString(",") { it }
        }

        sendEvent(FUN_KIT_PANEL_SHOW, params)

    }

    /**
     * user_id is set before putCommonParams, which writes no user_id key, so it is kept.
     */
    fun logFeedbackEntrance(actionType: String) {
        val params = mutableMapOf<String, String> ()
        params["user_id"] = LinkmicUserHelper.getLinkmicUserId().toString()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["from_page"] = fromPageValue

        sendEvent(FUN_KIT_FEEDBACK_ACTION2, params)

    }

    /**
     * An empty expTag list sends an empty exp_tag. The selected type is added only when cat is
     * non-null.
     */
    fun logFeedbackPanel(actionType: String, expTag: MutableList<String> , cat: FeedbackItemInfo?) {
        val params = mutableMapOf<String, String> ()
        params["user_id"] = LinkmicUserHelper.getLinkmicUserId().toString()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["from_page"] = fromPageValue
        params["exp_tag"] = expTag.joinToString(",") { it }
        if (cat != null) {
            params["slect_tag"] = cat.feedbackType.toString()
        }

        sendEvent(FUN_KIT_FEEDBACK_ACTION, params)

    }

    /**
     * Passing the playbook id lets saved info add module keys, but module and is_in_playbook are
     * then replaced by this method's arguments.
     */
    fun logPlaybookList(
        dataChannel: DataChannel?,
        actionType: String,
        playbook: Playbook,
        module: String,
        rank: Int,
        isInTrending: Boolean,
        isBypassDurationCalc: Boolean = false,
        recommendLabelPosition: Int? = null,
        recommendTabPosition: Int? = null,
        isLastUsed: Int = 0,
        panelPage: String? = null,
        panelEntrance: String? = null,
    ) {
        val params = mutableMapOf<String, String> ()
        val playbookId = playbook.playbookId
        putCommonParams(playbookId, params)
        params["action_type"] = actionType
        defaultFromPage?.let { params["from_page"] = it.fromPageStr }
        params["anchor_id"] = getAnchorId()
        params["module"] = module
        if (actionType == "click") {
            // The duration is elapsed whole seconds. With a start of 10,000 ms and a current time
            // of 13,750 ms, it sends "3".
            val startTime = if (module == "recommend" || isBypassDurationCalc) {
                recommendStartMillis
            } else {
                normalStartMillis
            }
            // Elapsed time in whole seconds
            val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            params["duration"] = duration.toString()
        }
        params["rank"] = rank.toString()
        params["is_in_playbook"] = if (isInTrending) "1" else "0"
        params["playbook_id"] = playbookId.toString()
        params["is_favorite"] = if (playbook.isMyFavorite) "1" else "0"
        params["favorite_num"] = playbook.totalFavorites.toString()
        params["hot_num"] = playbook.totalUsage.toString()
        // Each position is sent only when its setting is on and the argument is non-null.
        if (MultiGuestPlaybookUEOptSetting.isEnable() && recommendLabelPosition != null) {
            params["recommend_label"] = recommendLabelPosition.toString()
        }
        if (PlaybookNonMultiGuestEnableSetting.enable() && recommendTabPosition != null) {
            params["recommend_label_vertical"] = recommendTabPosition.toString()
        }
        params["is_last_used"] = isLastUsed.toString()
        val playbookType = playbook.playbookType
        val isMyCreation = playbook.isMyCreation
        val createType = getPlaybookCreateType(isMyCreation, playbookType)
        params["playbook_create_type"] = createType
        val tagIds = playbook.content?.tagAggregations
            ?.map { it.playbookFirstLevelTagType }
        val joinedTags = tagIds?.joinToString(",")
        // Unlike logPlaybookDetail, this adds playbook_biz even when the join is empty, as long as
        // the content and aggregations exist.
        joinedTags?.let {
            params["playbook_biz"] = it
        }
        // Explicit arguments are written first. putPanelInfo may then replace them with the
        // singleton panel fields when those are non-empty.
        if (panelPage != null) {
            params["panel_page"] = panelPage
        }
        if (panelEntrance != null) {
            params["panel_entrance"] = panelEntrance
        }
        if (CompetitionUtils.orFalse(LiveInteractServices.getPlaybookService().isFromPanel())) {
            putPanelInfo(params)
        }
        dataChannel?.let {
			PlaybookParamFiller.fillPlaybookParams(it, "livesdk_multi_anchor_playbook_list", params)
		}

        sendEvent(PLAYBOOK_LIST_SHOW, params)
    }

    /**
     * Besides sending the event, this sets fromPageValue, which the feedback events read later.
     */
    fun logModuleShow(
        dataChannel: DataChannel?,
        isKeepDialog: Boolean,
        show_module: Long,
        show_from: Int = 0,
        recommend_label: Int = 2,
        topicInfo: MutableList<PlaybookTagAggregation> ? = null,
        panelPage: String? = null,
        panelEntrance: String? = null,
        cohostModuleType: String = "",
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        defaultFromPage?.let { params["from_page"] = it.fromPageStr }
        params["is_favorites_show"] = if (isKeepDialog) "1" else "0"
        if (MultiGuestPlaybookUEOptSetting.isEnable()) {
            // The show_from argument goes to recommend_label behind the setting, the
            // recommend_label argument goes to recommend_label_vertical without a check, and
            // show_module is sent as first_frame_duration.
            params["recommend_label"] = show_from.toString()
        }
        // Becomes "live_take_page" when isPreviewOnTop is true and the default from-page string
        // otherwise.
        fromPageValue =
            if (CompetitionUtils.isPreviewOnTop()) "live_take_page" else defaultFromPage.fromPageStr
        params["recommend_label_vertical"] = recommend_label.toString()
        params["first_frame_duration"] = show_module.toString()
        if (panelPage != null) {
            params["panel_page"] = panelPage
        }
        if (panelEntrance != null) {
            params["panel_entrance"] = panelEntrance
        }
        // recommend_tabs is added only when the joined tag list is non-empty.
        val joinedTabs = topicInfo?.map { it.playbookFirstLevelTagType }?.let { it.joinToString(",") }
        if (joinedTabs != null && joinedTabs.isNotEmpty()) {
            params["recommend_tabs"] = joinedTabs
        }
        if (LiveMatchInviterPanelLynxConfigSetting.isEnabled()) {
            params["cohost_module_type"] = cohostModuleType
        }
        dataChannel?.let {
			PlaybookParamFiller.fillPlaybookParams(it, "livesdk_multi_anchor_playbook_module_show", params)
		}

        sendEvent("livesdk_multi_anchor_playbook_module_show", params)
    }

    fun logPlaybookEducationPopup(playbookId: Long, actionType: String, buttonType: String) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        params["action_type"] = actionType
        params["playbook_id"] = playbookId.toString()
        params["button_type"] = buttonType

        sendEvent(PLAYBOOK_EDUCATION_POPUP, params)
    }

    /**
     * button_before equals buttonType for "show". For any other action it is the opposite: "on"
     * gives "off", and any value other than "on" gives "on".
     */
    fun logAutoIcon(
        actionType: String,
        playbookId: Long,
        buttonType: String,
        playbookType: Int?,
        isMyCreation: Boolean?,
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(playbookId, params)
        params["action_type"] = actionType
        params["playbook_id"] = playbookId.toString()
        params["switch_to"] = buttonType
        if (actionType == "show") {
            params["button_before"] = buttonType
        } else {
            params["button_before"] = if (buttonType == "on") "off" else "on"
        }
        params["layout_id"] =
            if (CompetitionUtils.isPreviewOnTop()) "" else PairUtils.getPairLayoutId()
        params["playbook_create_type"] = getPlaybookCreateType(isMyCreation, playbookType)

        sendEvent(PLAYBOOK_AUTO_ICON_SHOW, params)
    }

    /**
     * Unless isReportedOnly is set, this first sends a play mode entrance event for featureName
     * through logPlayModeEntrance, which fires only when featureName matches a tool name. It then
     * sends the feature entrance event.
     */
    fun logFeatureEntrance(
        dataChannel: DataChannel?,
        actionType: String,
        featureName: String,
        stepNum: Int,
        playbookId: Long,
        isGrey: Boolean,
        showFrom: String,
        playbook: Playbook?,
        info: PlayRule?,
        isReportedOnly: Boolean = false,
    ) {
        val params = mutableMapOf<String, String> ()
        putCommonParams(playbookId, params)
        params["action_type"] = actionType
        params["feature_name"] = featureName
        params["step_num"] = stepNum.toString()
        params["playbook_id"] = playbookId.toString()
        params["is_reference"] = if (isGrey) "1" else "0"
        if (showFrom.isNotEmpty()) {
            params["show_from"] = showFrom
        }
        params["from_user_type"] = if (!CompetitionUtils.isPreviewOnTop() && !LiveRoleUtils.isAnchorRole()) {
            if (LiveRoleUtils.isCurrentUserOnMic()) "guest" else "audience"
        } else {
            "anchor"
        }
        playbook?.content?.let { content ->
            content.tagTypes?.let { tagTypes ->
                if (tagTypes.isNotEmpty()) {
                     params["recommend_label_list"] =
                         tagTypes.joinToString(",")
                }
            }
        }
        if (PlaybookNonMultiGuestEnableSetting.enable()) {
            playbook?.content?.tagAggregations?.takeIf { it.isNotEmpty() }?.let {
                val list = it.map { aggregation -> "${aggregation.playbookFirstLevelTagType}" }
                params["recommend_label_vertical_list"] = list.joinToString(",")
            }
        }
        // Reads currentFromPage alone, with no fallback to defaultFromPage.
        params["from_page"] = currentFromPage.fromPageStr
        val playbookType = playbook?.playbookType
        val isMyCreation = playbook?.isMyCreation
        val createType = getPlaybookCreateType(isMyCreation, playbookType)
        params["playbook_create_type"] = createType
        // joinToString() here uses its default ", " separator, so this biz value differs in format
        // from the comma-only join in the other methods.
        playbook?.content?.tagAggregations
            ?.map { it.playbookFirstLevelTagType }
            ?.joinToString()
            ?.let {
                if (it.isNotEmpty()) params["playbook_biz"] = it
            }
        if (!isReportedOnly) {
            // The position is the setting-playbook source when isPreviewOnTop is true and the
            // playbook source otherwise.
            val oType = if (CompetitionUtils.isPreviewOnTop()) ToolSource.SETTING_PLAYBOOK.value else ToolSource.PLAYBOOK.value
            logPlayModeEntrance(featureName, actionType, oType, false, showFrom)
        }
        dataChannel?.let {
			PlaybookParamFiller.fillPlaybookParams(it, FEATURE_ENTRANCE_SHOW, params)
		}
        // Set after the filler call, just before sending, only for the "leads" service type.
        if (info?.config?.serviceType == "leads") {
            params["is_smb_service_plus"] = "1"
        }

        sendEvent(FEATURE_ENTRANCE_SHOW, params)
    }

    /**
     * Uses the same gate and keys as logUgcIconClick, with action_type fixed to "show".
     */
    fun logUgcIconShow(
        pageType: String,
        iconType: String,
        playbookId: Long?,
        editType: String? = null,
        isAiGenerate: Boolean? = false
    ) {
        if (!PlaybookEditorUgcSetting.isUgcEnable()) return

        val params = mutableMapOf<String, String> ()
        putCommonParams(null, params)
        defaultFromPage?.let { params["from_page"] = it.fromPageStr }
        params["page_type"] = pageType
        params["icon_type"] = iconType
        params["edit_type"] = editType.orEmpty()
        params["playbook_id"] = playbookId?.toString() ?: "0"
        params["is_ai_generate"] = if (CompetitionUtils.orFalse(isAiGenerate)) "1" else "0"
        params["action_type"] = "show"
        val iconParam: String? = null
        if (CompetitionUtils.isNotNullOrEmpty(iconParam)) {
            params["icon_param"] = iconParam.orEmpty()
        }
        params["playbook_create_type"] = if (FeatureFlags.isPgc) "pgc" else "ugc_self"

        sendEvent(UGC_ICON_ALL, params)

    }
}
