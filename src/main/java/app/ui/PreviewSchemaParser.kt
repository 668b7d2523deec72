/*
 * Fills the preview page's preChannel and DataChannelGlobal.LLILLJJLI from the launch Bundle and
 * from the JSON string in its sourceParams extra, using key classes that later code such as
 * LiveActionLogTask passes to cd0. populateChannel first handles the plain Bundle extras and the
 * timing state, passes empty request_from and inner room values to the global channel and blanks
 * the simulation ids. Only when sourceParams is present does it parse the JSON and pass each field
 * under its key, handing parts to OptinSchemaParser and PlaybookOuterUtils. At the end it always
 * rebuilds ClickReportState.reportKey from the enter_from, enter_method and request_from values.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.livesdk.broadcast.PreviewLiveModeTitleChannel
import com.bytedance.android.livesdk.broadcast.PreviewPromoteTopicChannel
import com.bytedance.android.livesdk.broadcast.PreviewSourceParamsDataChannel
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.OpenInteractPanelChannel
import com.bytedance.android.livesdk.dataChannel.OpenViewerWishesSetupChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulateAutoStartMessage
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSimulationEnable
import com.bytedance.android.livesdk.model.GameTag
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject

/**
 * Stores params in preview schema into the data channel.
 * 将 预览页scheme 中的参数存储到数据通道中
 */
object PreviewSchemaParser {

    /**
     * Default for the getLong timing extras, so a missing extra reads as 0 and counts as absent.
     */
    const val ZERO = 0

    /**
     * An exception inside the JSON block ends the remaining JSON steps, and the steps already done
     * stay in place. The timing, Bundle and reportKey steps outside the block run either way.
     */
    fun populateChannel(
        context: Context,
        preChannel: DataChannel,
        intent: Bundle
    ) {
        val enterFromType = intent.getString("enter_from_type")
        val activityEnterFrom = intent.getString("enter_from")
        // The two-argument getString returns "" when the key is missing or mapped to null. These
        // two are therefore never null, unlike enterFromType and activityEnterFrom.
        val activityEnterMethod = intent.getString("enter_method", "")
        val liveTabShowType = intent.getString("live_tab_show_type", "")
        (preChannel.cd0(ModelSetting::class.java) as PreviewTimingState?)?.let { state ->
            if (state.enabled) {
                // Timing is recorded only for an enabled state. elapsedMillis is set only for a
                // positive start time; a start time 250 ms before now gives 250.
                state.permissionDuration =
                    intent.getLong("check_permission_duration", ZERO.toLong())
                val startTime =
                    intent.getLong("start_add_preview_fragment_time", ZERO.toLong())
                if (startTime > 0L) {
                    state.startAddPreviewFragmentTime = startTime
                    state.elapsedMillis = System.currentTimeMillis() - startTime
                }
            }
        }

        // Fetched once before any JSON handling, so the hashtag fallback and the task dialog below
        // use this mode.
        val liveMode = preChannel.cd0(LiveModeChannel::class.java) as LiveMode?
        preChannel.SS0<String>(EnterFromTypeKey::class.java, enterFromType)
            .SS0<String>(CameraStringProvider::class.java, activityEnterFrom)
            .SS0<String>(ClickPlusKey::class.java, activityEnterMethod)
            .SS0<String>(LiveTabShowTypeKey::class.java, liveTabShowType)
        // The same keys are passed to fG2 again further down with values from the JSON. These
        // empty values are therefore the last ones given when sourceParams is missing or parsing
        // stops before those later calls.
        DataChannelGlobal.LLILLJJLI.fG2(RequestFromKey::class.java, "" as String)
            .fG2(
                InnerRoomParamsKey::class.java,
                LinkedHashMap<String, String>() as Map<String, String>
            )
        // The simulation ids are blanked here and refilled from simulation_room_id and
        // simulation_anchor_id only if the JSON step near the end is reached.
        if (LiveHostSimulationEnable.enable()) {
            LiveLocalSettings.simulationRoomId.set("")
            LiveLocalSettings.simulationAnchorId.set("")
        }
        val sourceParams = intent.getString("sourceParams")
        if (sourceParams != null) {
            try {
                // Malformed JSON throws here, before anything from sourceParams is passed on, and
                // the catch below logs a fixed message.
                val sourceJson = JSONObject(sourceParams)
                val requestFrom: String?
                val requestPage: String?
                preChannel.nU(
                    PreviewSourceParamsDataChannel::class.java,
                    sourceJson
                )
                // optString returns "" for a missing key and never null, so emptiness checks, not
                // null checks, are what skip absent fields below.
                requestFrom = sourceJson.optString("request_from")
                requestPage = sourceJson.optString("request_page")

                // optLong returns 0 for a missing or non-numeric id, and 0 is treated below as no
                // game tag or hashtag.
                val hashtagId = sourceJson.optLong("hashtag_id")
                val gameTagId = sourceJson.optLong("game_tag_id")
                val gameTagName = sourceJson.optString("game_tag_name")
                val hashtagTitle = sourceJson.optString("hashtag_title")
                val hasPopupLiveTaskDialog = sourceJson.optInt("showApplyDialog")
                val roomCreateSource = sourceJson.optInt("room_create_source")
                val createSourceDetail = sourceJson.optString("create_source_detail")
                val popupPanelUrl = sourceJson.optString("popup_panel_url")
                val entranceRequestId = sourceJson.optString("entrance_request_id")
                val entranceRoomId = sourceJson.optString("entrance_room_id")
                val guidanceParam = sourceJson.optString("toplive_guidance_type")
                val clickPositionParam = sourceJson.optString("click_position")
                val isShowTooltipParam = sourceJson.optString("toplive_guidance_is_show_tooltip", "0")

                // optInt already falls back to 0. The number becomes a string such as "1" for the
                // gp_open_current_promote map passed under StringMapSetting further down.
                val promotedPost = runCatching { sourceJson.optInt("gp_open_current_promote") }.getOrElse { 0 }
                val requestKey = promotedPost.toString()
                // Entrance params are built only when there is a room id; a request id alone is
                // ignored. With a room id but no request id the map has one entry.
                if (LiveStringUtils.isNotEmpty(entranceRoomId)) {
                    val map: MutableMap<String, String> = HashMap<String, String>(2)
                    map["entrance_room_id"] = entranceRoomId
                    if (LiveStringUtils.isNotEmpty(entranceRequestId)) {
                        map["entrance_request_id"] = entranceRequestId
                    }
                    preChannel.SS0<Map<String, String>>(
                        EntranceParamsKey::class.java,
                        map
                    )
                }

                // All three guidance entries are added together once a guidance type exists.
                // is_show_tooltip defaults to "0" and click_position may be empty.
                if (LiveStringUtils.isNotEmpty(guidanceParam)) {
                    val guidanceMap: MutableMap<String, String> =
                        hashMapOf(
                            "guidance_type" to guidanceParam,
                            "is_show_tooltip" to isShowTooltipParam,
                            "click_position" to clickPositionParam
                        )
                    preChannel.SS0<Map<String, String>>(
                        GuidanceParamsKey::class.java,
                        guidanceMap
                    )
                }

                // template_id is used twice: under TemplateIdKey, which LiveActionLogTask reports
                // as template_id_str, and as the item_id fallback below.
                val templateId = sourceJson.optString("template_id")
                if (templateId.isNotEmpty()) {
                    preChannel.SS0<String>(TemplateIdKey::class.java, templateId)
                }

                // Only non-empty values enter pushParams, and the map is passed on only when it
                // has at least one entry. JSON with just is_ad "1" and no template_id gives a
                // one-entry map.
                val pushParams: MutableMap<String, String> = HashMap<String, String>(4)
                val pushFrom: String? = sourceJson.optString("push_from")
                if (LiveStringUtils.isNotEmpty(pushFrom)) {
                    pushFrom?.let { pushParams["push_from"] = it }
                }
                val entranceRequestId2 = sourceJson.optString("entrance_request_id")
                if (LiveStringUtils.isNotEmpty(entranceRequestId2)) {
                    entranceRequestId2?.let { pushParams["entrance_request_id"] = it }
                }
                val requestId = sourceJson.optString("request_id")
                if (LiveStringUtils.isNotEmpty(requestId)) {
                    requestId?.let { pushParams["request_id"] = it }
                }
                val isAd = sourceJson.optString("is_ad")
                if (LiveStringUtils.isNotEmpty(isAd)) {
                    isAd?.let { pushParams["is_ad"] = it }
                }
                // Without an item_id the template id is reported as item_id
                val itemId = if (hasText(sourceJson.optString("item_id"))) {
                    sourceJson.optString("item_id")
                } else {
                    templateId
                }
                if (LiveStringUtils.isNotEmpty(itemId)) {
                    itemId?.let { pushParams["item_id"] = it }
                }
                val pushParamsKey = PushParamsKey::class.java
                if (pushParams.isNotEmpty()) {
                    preChannel.SS0<Map<String, String>>(
                        pushParamsKey,
                        pushParams
                    )
                }
                var optString = sourceJson.optString("feed_text_type")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    preChannel.SS0<String>(FeedTextTypeKey::class.java, optString)
                }

                // A non-empty JSON enter_from is passed under CameraStringProvider after the
                // Bundle's enter_from from the top of the method. An empty one is skipped, so an
                // empty string never follows the Bundle value.
                optString = sourceJson.optString("enter_from")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    preChannel.SS0<String>(CameraStringProvider::class.java, optString)
                }

                optString = sourceJson.optString("lschannel")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    preChannel.SS0<String>(LsChannelKey::class.java, optString)
                }

                sourceJson.optString("effect_resource_id")?.let {
                    if (it.isNotEmpty()) {
                        preChannel.SS0<String>(EffectResourceIdKey::class.java, it)
                    }
                }

                // A missing or non-numeric inviter id becomes 0L.
                val inviterId = sourceJson.optString("mt_co_host_offlive_inviter_id")
                DataChannelGlobal.LLILLJJLI.fG2(
                    OfflineInviterIdKey::class.java,
                    (inviterId?.toLongOrNull() ?: 0L)
                )

                // enter_from is always put, using "" when the CameraStringProvider lookup gives
                // null. map2 is therefore never empty, and the fG2 call below always runs.
                val map2: MutableMap<String, String> = HashMap<String, String>(3)
                optString = preChannel.cd0(CameraStringProvider::class.java) ?: ""
                map2["enter_from"] = optString
                optString = sourceJson.optString("remind_channel")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    map2["remind_channel"] = optString!!
                }

                optString = sourceJson.optString("mapping_id")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    map2["mapping_id"] = optString!!
                }

                optString = sourceJson.optString("pull_cohost_panel")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    map2["pull_cohost_panel"] = optString!!
                }

                optString = sourceJson.optString("token")
                if (LiveStringUtils.isNotEmpty(optString)) {
                    map2["token"] = optString!!
                }
                if (map2.isNotEmpty()) {
                    DataChannelGlobal.LLILLJJLI.fG2(
                        StringMapWildcardSetting::class.java,
                        map2
                    )
                }

                // String.toBoolean is true only for "true" in any letter case, so a missing key
                // gives false.
                DataChannelGlobal.LLILLJJLI.fG2(
                    PlaybookBannerKey::class.java, sourceJson.optString("show_playbook_banner").toBoolean())

                val bannerId = sourceJson.optString("banner_id") ?: ""
                val bannerFrom = sourceJson.optString("banner_from") ?: ""
                val useInternalSchema = sourceJson.optBoolean("use_internal_schema", false)
                val schemaParams = sourceJson.optString("schema_params") ?: ""
                sourceJson.optBoolean("auto_karaoke", false)
                LiveModuleProvider.getInstance().getKaraokeModule()
                // Internal schema params are passed on only when use_internal_schema is true and
                // schema_params is non-empty.
                if (useInternalSchema && schemaParams.isNotEmpty()) {
                    preChannel.SS0<String>(StringConfigItem::class.java, schemaParams)
                }

                // LiveActionLogTask turns these go-live params into rule_id and push_from under
                // the same ModelPref key. Each missing field defaults to "".
                if (sourceJson.optBoolean("should_show_encourage_guidance", false)) {
                    val pushFrom2 = sourceJson.optString("push_from", "") ?: ""
                    val pushLabel = sourceJson.optString("push_label", "") ?: ""
                    val ruleId = sourceJson.optString("rule_id", "") ?: ""
                    val pushGoLiveParamsKey = ModelPref::class.java
                    val pushGoLiveParams = LivePreviewPushGoLiveParams(pushFrom2, pushLabel, ruleId)
                    preChannel.SS0<LivePreviewPushGoLiveParams>(pushGoLiveParamsKey, pushGoLiveParams)
                }

                // When LiveActionLogTask gets true under the same BooleanPref key, it reports
                // push_from as "outapp_push".
                if (sourceJson.optBoolean("should_show_new_host_encourage_guidance", false)) {
                    preChannel.SS0<Boolean>(
                        BooleanPref::class.java,
                        true
                    )
                }

                // The bundle is created when either value is non-empty, and both values then go
                // through putStringToBundle.
                optString = sourceJson.optString("push_from")
                val optString2 = sourceJson.optString("rank_enter_type")
                if (LiveStringUtils.isNotEmpty(optString) || LiveStringUtils.isNotEmpty(optString2)) {
                    val bundle = Bundle()
                    PlatformUtils.putStringToBundle(
                        "push_from",
                        optString,
                        bundle
                    )
                    PlatformUtils.putStringToBundle(
                        "rank_enter_type",
                        optString2,
                        bundle
                    )
                    preChannel.SS0<Bundle>(BundleDataKey::class.java, bundle)
                }
                // Both helpers receive the same channel and the same parsed JSON.
                OptinSchemaParser.parseSchema(preChannel, sourceJson)
                PlaybookOuterUtils.initSession(preChannel, sourceJson)
                // A non-empty live_title goes into the mode-title map when one exists, keyed by
                // the resolved mode, or VIDEO when resolveMode returns null. It is passed under
                // PreviewTitleChannel even without that map.
                val liveTitle = sourceJson.optString("live_title")
                if (liveTitle.length > 0) {
                    val modeTitleMap: MutableMap<LiveMode, String>? =
                        preChannel.cd0(
                            PreviewLiveModeTitleChannel::class.java
                        ) as MutableMap<LiveMode, String>?
                    if (modeTitleMap != null) {
                        val currentMode = GameCategoryUtils.resolveMode(preChannel)
                        modeTitleMap.put(currentMode ?: LiveMode.VIDEO, liveTitle)
                    }

                    preChannel.nU<String>(
                        PreviewTitleChannel::class.java,
                        liveTitle
                    )
                }
                // These three are passed on unconditionally, so a missing field goes through as 0
                // or "".
                preChannel.SS0<Int>(RoomCreateSourceKey::class.java, roomCreateSource)
                    .SS0<String>(StringDataKey::class.java, createSourceDetail)
                    .SS0<String>(PopupPanelUrlKey::class.java, popupPanelUrl)
                DataChannelGlobal.LLILLJJLI.fG2(BannerIdKey::class.java, bannerId)
                    .fG2(BannerFromKey::class.java, bannerFrom)
                preChannel.SS0<SchemaSourceParamsData>(
                    ConvertGameKey::class.java,
                    SchemaSourceParamsData(
                        sourceJson.optString("child_tab"),
                        sourceJson.optString("convert_game_live_acu_type"),
                        sourceJson.optString("tmp_id")
                    )
                )
                // request_from is passed again here with the JSON value, which may be "". This
                // global key is what the reportKey call at the end looks up.
                DataChannelGlobal.LLILLJJLI.fG2(RequestFromKey::class.java, requestFrom)
                val displayVw =
                    sourceJson.optString("display_viewerwishes_setup", "")

                // Only the exact string "1" opens the setup. Every OpenInfo string defaults to "",
                // and skip_new_guidance is true only for "1".
                if (displayVw == "1") {
                    preChannel.nU<OpenInfo>(
                        OpenViewerWishesSetupChannel::class.java,
                        OpenInfo(
                            sourceJson.optString("scene") ?: "",
                            sourceJson.optString("campaign_gift_list") ?: "",
                            sourceJson.optString("campaign_name") ?: "",
                            sourceJson.optString("campaign_activity_id") ?: "",
                            sourceJson.optString("save_type") ?: "",
                            sourceJson.optString("template_id") ?: "",
                            sourceJson.optString("skip_new_guidance") == "1"
                        )
                    )
                }
                val displayInteraction =
                    sourceJson.optString("display_interaction", "0")
                if (displayInteraction == "1") {
                    preChannel.nU<Boolean>(
                        OpenInteractPanelChannel::class.java,
                        true
                    )
                }
                preChannel.SS0<String>(PreviewRequestPageKey::class.java, requestPage)
                    .SS0<Map<String, String>>(
                        StringMapSetting::class.java,
                        mapOf(
                            Pair<String, String>(
                                "gp_open_current_promote",
                                requestKey
                            )
                        )
                    )
                // A game tag is registered only for a non-zero id. Its name may be "", and the id
                // is passed on as a decimal string.
                if (gameTagId != 0L) {
                    val tag = GameTag().apply {
                        id = gameTagId
                        showName = gameTagName
                    }
                    GameTagProvider.registerTag(tag)
                    preChannel.SS0<String>(GameTagIdKey::class.java, gameTagId.toString())
                }
                // A hashtag from the JSON needs both a non-zero id and a non-empty title.
                // Otherwise IGameTopicService supplies one for the mode fetched at the start, and
                // the result is passed to nU even if it is null.
                val tagChangeChannelData: Hashtag? = if (hashtagId != 0L && hashtagTitle != "") {
                    Hashtag(hashtagId, hashtagTitle, null, 0).also { GameTagProvider.registerHashtag(it) }
                } else {
                    val gameTopicService = LiveServiceManager.getService(IGameTopicService::class.java)
                    gameTopicService.getHashtag(liveMode)
                }
                preChannel.nU(HashtagChangedChannel::class.java, tagChangeChannelData)
                // The task dialog needs showApplyDialog equal to 1 and a non-null context from
                // getHostContextOrTop.
                if (hasPopupLiveTaskDialog == 1) {
                    HostPageUtil.getHostContextOrTop(context, false)?.let {
                        LiveTaskDialogHelper.showDialog(preChannel, it, liveMode!!.getModeFromServer())
                    }
                }
                // -1 marks the value as absent: a missing key, or an explicit -1, means nothing is
                // passed under BackToEventKey.
                val backToEvent = sourceJson.optInt("back_to_event", -1)
                if (backToEvent != -1) {
                    preChannel.SS0<Int>(BackToEventKey::class.java, backToEvent)
                }
                if (LiveHostSimulationEnable.enable()) {
                    val simRoomId = sourceJson.optString("simulation_room_id")
                    LiveLocalSettings.simulationRoomId.set(simRoomId ?: "")
                    val simAnchorId = sourceJson.optString("simulation_anchor_id")
                    LiveLocalSettings.simulationAnchorId.set(simAnchorId ?: "")
                    val autoStartMsgStr = sourceJson.optString("simulation_auto_start_message")
                    // A missing or non-numeric auto-start message becomes 0.
                    LiveHostSimulateAutoStartMessage.setAutoStartMessage(autoStartMsgStr?.toIntOrNull() ?: 0)
                }
                val topicId = sourceJson.optString("promote_topic_id")
                val topicName = sourceJson.optString("promote_topic_name")
                // Both id and name must be non-empty. LiveActionLogTask reports the first element,
                // the id, as live_take_topic.
                if (topicId.length > 0 && topicName.length > 0) {
                    preChannel.nU<Pair<String, String>>(
                        PreviewPromoteTopicChannel::class.java,
                        Pair<String, String>(
                            topicId,
                            topicName
                        )
                    )
                }

                // LinkedHashMap keeps entries in the order they were added. The map is passed even
                // when empty, which gives the same empty value as at the start of the method.
                val group = LinkedHashMap<String, String>()
                val innerRoomId = sourceJson.optString("inner_room_id")
                innerRoomId?.let { if (LiveStringUtils.isNotEmpty(it)) group["inner_room_id"] = it }
                val innerEnterFromMerge = sourceJson.optString("inner_enter_from_merge")
                innerEnterFromMerge?.let { if (LiveStringUtils.isNotEmpty(it)) group["inner_enter_from_merge"] = it }
                val innerEnterMethod = sourceJson.optString("inner_enter_method")
                innerEnterMethod?.let { if (LiveStringUtils.isNotEmpty(it)) group["inner_enter_method"] = it }
                DataChannelGlobal.LLILLJJLI.fG2(InnerRoomParamsKey::class.java, group)

                // The raw string is passed last, so it is given only after every step above has
                // finished without an exception.
                preChannel.SS0<String>(SourceParamsKey::class.java, sourceParams)
            } catch (e2: Exception) {
                // Only a fixed message is logged; the exception itself is not included.
                LiveLogger.error("ParseSchemaHelper", "source params json parse failed!")
            }
        }
        // Runs whether or not sourceParams parsed. It combines the global request_from (empty
        // unless the JSON supplied one), the enter_from under CameraStringProvider (from the
        // Bundle or the JSON) and the Bundle's enter_method, which is "" when absent.
        ClickReportState.reportKey = PreviewReportInfoResolver.buildKey(
            preChannel,
            DataChannelGlobal.LLILLJJLI.cd0(RequestFromKey::class.java) as String?,
            preChannel.cd0(CameraStringProvider::class.java) as String?,
            activityEnterMethod
        )
    }
}
