package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.Playbook

/**
 * Reports the multi-guest playbook events through [EventLogger]: each form sends its event with
 * the names and values that its caller passes, together with the page that is open (its id,
 * name, tab, session and module), and keeps the save info of each playbook so that later events
 * of that playbook carry it.
 */
object PlaybookEventReporter2 {
    private const val PREFIX = "livesdk_multi_anchor_playbook_"

    class DetailSources(@JvmField val defaultSource: String)
    class PanelSource(@JvmField val primary: String, @JvmField val secondary: String)
    class Tracker(@JvmField val source: String)
    class TrackInfo(@JvmField val enterFrom: String)
    class CommonParams(@JvmField val module: String)
    class PanelEntrance(@JvmField val entranceName: String)

    @JvmField var pageId: String = ""
    @JvmField var pageName: String = ""
    @JvmField var pageTab: String = ""
    @JvmField var pageShown: Boolean = false
    @JvmField var contentKey: String = ""
    @JvmField var sessionId: String = ""
    @JvmField var currentEventPage: String? = null
    @JvmField var currentEventModule: String? = null
    @JvmField var lastOpenTime: Long = 0L
    @JvmField var enterFrom: String = ""
    @JvmField var trackingSource: TrackingSource = TrackingSource()
    @JvmField var defaultSource: FromPageParams = FromPageParams()
    @JvmField var fromPageParams: FromPageParams? = null
    @JvmField var detailSources: DetailSources = DetailSources("")
    @JvmField var source: PanelSource = PanelSource("", "")

    private val saveInfos = HashMap<Long, PlaybookSaveInfo>()

    private fun send(eventName: String, vararg pairs: Pair<String, Any?>) {
        val params = LinkedHashMap<String, Any?>()
        putCommon(params)
        for ((key, value) in pairs) {
            if (value != null) params[key] = value.toString()
        }
        EventLogger.trackEventAll(eventName, params)
    }

    private fun putCommon(params: MutableMap<String, Any?>) {
        params["page_id"] = pageId
        params["page_name"] = pageName
        params["page_tab"] = pageTab
        params["session_id"] = sessionId
        params["content_key"] = contentKey
        currentEventPage?.let { params["event_page"] = it }
        currentEventModule?.let { params["event_module"] = it }
    }

    private fun sendPlaybook(
        eventName: String, dataChannel: DataChannel?, action: String, playbook: Playbook?,
        module: String?, rank: Int, isActive: Boolean, isAuto: Boolean,
        vararg extras: Pair<String, Any?>
    ) {
        val pairs = ArrayList<Pair<String, Any?>>()
        pairs += "action_type" to action
        pairs += "event_module" to module
        pairs += "rank" to rank
        pairs += "is_active" to (if (isActive) "1" else "0")
        pairs += "is_auto" to (if (isAuto) "1" else "0")
        if (playbook != null) {
            pairs += "playbook_id" to playbook.playbookId
            saveInfos[playbook.playbookId]?.let {
                pairs += "save_module" to it.module
                pairs += "save_sub_module" to it.subModule
            }
        }
        pairs.addAll(extras)
        send(eventName, *pairs.toTypedArray())
    }

    @JvmStatic
    fun track(action: String, bannerId: String) =
        send(PREFIX + "banner", "action_type" to action, "banner_id" to bannerId)

    @JvmStatic
    fun currentParams(): Map<String, String> {
        val params = LinkedHashMap<String, Any?>()
        putCommon(params)
        return params.mapValues { it.value.toString() }
    }

    @JvmStatic
    fun reportClick(
        page: String, entrance: String, playbookId: Long?, editType: String?,
        isAiGenerate: Boolean, extra: Any?, target: Any?
    ) = send(
        PREFIX + "click", "event_page" to page, "click_entrance" to entrance,
        "playbook_id" to playbookId, "edit_type" to editType,
        "is_ai_generate" to (if (isAiGenerate) "1" else "0"), "extra" to extra, "target" to target
    )

    @JvmStatic
    fun reportClick(
        dataChannel: DataChannel?, isAutomation: String, playbook: Playbook?, entrance: String,
        position: Int, isCurrentPlaybook: Boolean, isActiveState: Boolean,
        panelEntrance: String?, buttonEntrance: String?
    ) = sendPlaybook(
        PREFIX + "click", dataChannel, isAutomation, playbook, entrance, position,
        isActiveState, false, "is_current" to (if (isCurrentPlaybook) "1" else "0"),
        "panel_entrance" to panelEntrance, "button_entrance" to buttonEntrance
    )

    @JvmStatic
    fun reportSaveInfo(playbookId: Long, saveInfo: PlaybookSaveInfo?) {
        if (saveInfo == null) return
        saveInfos[playbookId] = saveInfo
        send(
            PREFIX + "save", "playbook_id" to playbookId, "save_module" to saveInfo.module,
            "save_sub_module" to saveInfo.subModule, "label" to saveInfo.label
        )
    }

    @JvmStatic
    fun reportSave(playbookId: Long, saveInfo: PlaybookSaveInfo?) = reportSaveInfo(playbookId, saveInfo)

    @JvmStatic
    fun putSaveInfo(playbookId: Long, saveInfo: PlaybookSaveInfo) {
        saveInfos[playbookId] = saveInfo
    }

    @JvmStatic
    fun savePlaybookSource(playbookId: Long, saveInfo: PlaybookSaveInfo?) {
        if (saveInfo != null) saveInfos[playbookId] = saveInfo
    }

    @JvmStatic
    fun putPlaybookParams(playbookId: Long, params: MutableMap<String, String>) {
        saveInfos[playbookId]?.let {
            params["save_module"] = it.module
            params["save_sub_module"] = it.subModule
        }
    }

    @JvmStatic
    fun addCommonParams(context: Any?, params: MutableMap<String?, String?>) {
        val common = LinkedHashMap<String, Any?>()
        putCommon(common)
        for ((key, value) in common) params[key] = value?.toString()
    }

    @JvmStatic
    fun reportEvent(
        eventPage: String, action: String, id: Any?, type: Any?, flag: Boolean,
        extra: Any?, target: String?
    ) = send(
        PREFIX + eventPage, "action_type" to action, "id" to id, "type" to type,
        "flag" to (if (flag) "1" else "0"), "extra" to extra, "target" to target
    )

    @JvmStatic
    fun reportEvent(eventName: String, params: Map<*, *>) =
        send(eventName, *params.entries.map { it.key.toString() to it.value }.toTypedArray())

    @JvmStatic
    fun sendEvent(eventName: String, params: Map<*, *>) = reportEvent(eventName, params)

    @JvmStatic
    fun reportEvent(
        dataChannel: DataChannel?, action: String, playbook: Playbook?, module: String?, rank: Int,
        isActive: Boolean, isAuto: Boolean, tagType: Any?, limit: Any?, extra: Any?,
        extra2: Any?, extra3: Any?, mask: Int
    ) = sendPlaybook(
        PREFIX + "event", dataChannel, action, playbook, module, rank, isActive, isAuto,
        "tag_type" to tagType, "limit" to limit, "extra" to extra
    )

    @JvmStatic
    fun reportPlaybookEvent(
        dataChannel: DataChannel?, action: String, playbook: Playbook?, module: String?, rank: Int,
        isActive: Boolean, isAuto: Boolean, tagType: Any?, limit: Any?, extra: Any?,
        extra2: Any?, extra3: Any?, mask: Int
    ) = reportEvent(dataChannel, action, playbook, module, rank, isActive, isAuto, tagType, limit, extra, extra2, extra3, mask)

    @JvmStatic
    fun reportPlaybookClick(
        dataChannel: DataChannel?, action: String, playbook: Playbook?, module: String?, rank: Int,
        isActive: Boolean, isAuto: Boolean, tagType: Any?, limit: Any?, extra: Any?,
        extra2: Any?, extra3: Any?, mask: Int
    ) = sendPlaybook(
        PREFIX + "click", dataChannel, action, playbook, module, rank, isActive, isAuto,
        "tag_type" to tagType, "limit" to limit, "extra" to extra
    )

    @JvmStatic
    fun report(action: String, entrance: String) =
        send(PREFIX + "entrance", "action_type" to action, "entrance" to entrance)

    @JvmStatic
    fun report(action: String, feedbackSource: Any?, feedbackItem: Any?) =
        send(PREFIX + "feedback", "action_type" to action, "source" to feedbackSource, "item" to feedbackItem)

    @JvmStatic
    fun report(
        eventPage: String, action: String, id: Any?, name: Any?, flag: Boolean,
        extra: Any?, target: String?
    ) = reportEvent(eventPage, action, id, name, flag, extra, target)

    @JvmStatic
    fun report(
        dataChannel: DataChannel?, action: String, playbook: Playbook?, module: String?, rank: Int,
        isActive: Boolean, isAuto: Boolean, tagType: Any?, limit: Any?, extra: Any?,
        extra2: Any?, extra3: Any?, mask: Int
    ) = reportEvent(dataChannel, action, playbook, module, rank, isActive, isAuto, tagType, limit, extra, extra2, extra3, mask)

    @JvmStatic
    fun reportFeatureEvent(
        eventPage: String, action: String, playbookId: Any?, fromPage: Any?, isSelfCover: Boolean?,
        extra: Any?, target: String?
    ) = reportEvent(eventPage, action, playbookId, fromPage, isSelfCover == true, extra, target)

    @JvmStatic
    fun reportMenuEvent(action: String) = send(PREFIX + "menu", "action_type" to action)

    @JvmStatic
    fun reportAction(action: String) = send(PREFIX + "tool", "action_type" to action)

    @JvmStatic
    fun reportToolList(list: List<*>?) =
        send(PREFIX + "tool_list", "tool_list" to list?.joinToString(","))

    @JvmStatic
    fun reportShow(page: String, entrance: String, id: Any?, type: String?, extra: Any?, mask: Int) =
        send(PREFIX + "show", "event_page" to page, "entrance" to entrance, "id" to id, "type" to type, "extra" to extra)

    @JvmStatic
    fun reportEntrance(page: String, entrance: String, id: Any?, type: String?, extra: Any?, mask: Int) =
        reportShow(page, entrance, id, type, extra, mask)

    @JvmStatic
    fun reportEntranceEvent(
        page: String, entrance: String, id: Long?, type: String?, flag: Boolean, extra: Any?, target: Any?
    ) = reportClick(page, entrance, id, type, flag, extra, target)

    @JvmStatic
    fun reportPlaybookAction(
        dataChannel: DataChannel?, action: String, playbook: Playbook?, isActive: Boolean,
        extra: Any?, rank: Int, time: Long, mask: Int
    ) = sendPlaybook(PREFIX + "action", dataChannel, action, playbook, null, rank, isActive, false, "extra" to extra, "time" to time)

    @JvmStatic
    fun reportReference(dataChannel: DataChannel?, action: String, playbook: Playbook?, isActive: Boolean) =
        sendPlaybook(PREFIX + "reference", dataChannel, action, playbook, null, 0, isActive, false)

    @JvmStatic
    fun reportTagClick(tagType: Any?, from: Int, limit: Any?, action: String) =
        send(PREFIX + "tag", "action_type" to action, "tag_type" to tagType, "from" to from, "limit" to limit)

    @JvmStatic
    fun reportConditionSelect(
        nextStepType: String?, name: String, duration: Any?, text: Any?, enabled: Boolean,
        params: Any?, extra: Any?
    ) = send(
        PREFIX + "condition_select", "next_step_type" to nextStepType, "condition_name" to name,
        "duration" to duration, "text" to text, "enabled" to (if (enabled) "1" else "0"),
        "params" to params, "extra" to extra
    )

    @JvmStatic
    fun reportFetchList(
        dataChannel: DataChannel?, hasFavorites: Boolean, elapsed: Long, tagType: Any?,
        firstLevelTagType: Any?, tagAggregations: Any?, extra: Any?, extra2: Any?, extra3: Any?, mask: Int
    ) = send(
        PREFIX + "fetch_list", "has_favorites" to (if (hasFavorites) "1" else "0"),
        "duration" to elapsed, "tag_type" to tagType, "first_level_tag_type" to firstLevelTagType
    )

    @JvmStatic
    fun panelEntrance(): PanelEntrance = PanelEntrance(currentEventPage ?: "")

    @JvmStatic
    fun getCommonParams(): CommonParams = CommonParams(currentEventModule ?: "")

    @JvmStatic
    fun getPageTrackId(): String = pageId

    @JvmStatic
    fun getTrackInfo(): TrackInfo = TrackInfo(enterFrom)

    @JvmStatic
    fun getPlaybookSource(): String = if (trackingSource.isSet) trackingSource.value else ""

    @JvmStatic
    fun tracker(): Tracker = Tracker(getPlaybookSource())

    @JvmStatic
    fun getCreateType(isMyCreation: Boolean, playbookType: Int): String =
        if (isMyCreation) "self_create" else playbookType.toString()
}
