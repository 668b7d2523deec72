/*
 * Builds and sends live-center analytics events for the anchor side. Each report method creates an
 * event from LiveEventFactory, attaches the data-channel logs, puts named values and then sends
 * it. Status helpers read the temperature, network and live-mode values from the DataChannel and
 * map their codes to strings. When the channel or value is absent they fall back to "normal" or an
 * empty string. Icon reports first send a frame-check event through reportIconEvent, and the boost
 * card confirm report first sends a module click. reportLiveCenterLeave is the only method that
 * resets the shared isActive, lastSource and startTime state.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastTemperStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import alrelin.api.boost.Card
import webcast.data.RealtimeLiveCenterTips

/**
 * 直播中心事件埋点
 *
 * 功能:
 * 1. isActive/startTime/lastSource — 直播中心状态, 离开时重置
 * 2. reportIconEvent — 入口图标曝光/点击校验
 * 3. reportIconDisplay/reportIconDisplayWithExtras — 直播中心图标事件
 * 4. reportModuleClick — 直播中心模块事件
 * 5. reportLiveCenterLeave — 直播中心离开
 * 6. reportBoostCardConfirmClick — 能量卡片确认点击
 * 7. reportCuesMsgClick — 消息气泡点击
 * 8. reportGrowthJourneyIconShow — 成长之旅图标曝光
 * 9. reportTipShow — 实时提示展示
 */
object LiveCenterTracker {

    /** 直播中心状态标记, 离开时重置为 false */
    var isActive = false

    /** 开始时间, 离开时重置为 0 */
    var startTime = 0L

    /** 进入来源, 离开时重置为空 */
    var lastSource = ""

    /**
     * 获取热度状态
     * @param dataChannel 数据通道
     * @return "normal" / "serious" / "critical"
     */
    fun getTemperatureStatus(dataChannel: DataChannel?): String {
        // The result of cd0 is used as a pair whose first element, converted to Int, is the status
        // code; a null channel or missing pair yields "normal".
        val pair = dataChannel?.cd0(BroadcastTemperStatusChannel::class.java)
        return pair?.let {
            // Code 1 maps to serious and 2 to critical; 0, 3 or any other code falls back to
            // normal.
            when (it.first.toInt()) {
                1 -> "serious"
                2 -> "critical"
                else -> "normal"
            }
        } ?: "normal"
    }

    /**
     * 卡片类型转图标类型字符串
     * @param cueType 卡片类型
     */
    fun typeName(cueType: LiveCenterCardType): String = when (cueType) {
        // HIGH_TEMPERATURE yields an empty icon type, so its icon events carry an empty icon_type
        // rather than the "normal" fallback.
        LiveCenterCardType.HIGH_TEMPERATURE -> ""
        LiveCenterCardType.PUNISH -> "violation"
        LiveCenterCardType.BOOST_CARD -> "flare"
        LiveCenterCardType.COLD_START -> "coldstart"
        LiveCenterCardType.GROWTH_MVP -> "growthjourney"
        LiveCenterCardType.DECOUPLING -> "decoupling"
        LiveCenterCardType.WHITE_BOX_2 -> "whitebox"
        LiveCenterCardType.SMB -> "service_plus_challenge"
        // Any card type not listed here maps to "normal".
        LiveCenterCardType.PREVIEW_WATCH -> "preview_viewer_trigger"
        else -> "normal"
    }

    /**
     * 获取网络状态
     * @param dataChannel 数据通道
     * @return "normal" / "unstable" / "noconnection"
     */
    fun getNetworkStatus(dataChannel: DataChannel?): String {
        val pair = dataChannel?.cd0(BroadcastNetworkStatusChannel::class.java)
        return pair?.let {
            // Code 2 reads as unstable and 3 as noconnection; other codes, such as 1, and a null
            // channel give normal.
            when (it.first.toInt()) {
                2 -> "unstable"
                3 -> "noconnection"
                else -> "normal"
            }
        } ?: "normal"
    }

    /**
     * getStageCode
     * @param stage 阶段值
     */
    fun getStageCode(stage: Int?): String = when (stage) {
        // Stage values are not passed through: 1 maps to "1", 3 to "2" and 4 to "3", while 2, null
        // or any other value gives an empty string.
        1 -> "1"
        3 -> "2"
        4 -> "3"
        else -> ""
    }

    /**
     * putCardParams
     * 写入能量卡片参数及是否为订阅专属直播
     * @param card 能量卡片数据
     */
    fun EventLogBuilder.putCardParams(card: Card?) {
        // Card fields are written only when a card is present, but the subscriber-only flag below
        // is written in every case.
        card?.let {
            putValue(it.id, "card_id")
            putValue(it.taskId, "task_id")
            putValue(it.taskSource, "task_source")
            putValue(it.goal, "boost_level")
            putValue(it.goalTier, "tier_level")
        }
        // The flag is written as 1 or 0, taken from the room that LiveRoomContext currently
        // reports rather than from the card.
        putValue(if (LiveSubUtils.isSubscriberOnlyLive(LiveRoomContext.currentRoom())) 1 else 0, "is_subscriber_only_live")
    }

    /**
     * 上报图标事件
     * @param channel      数据通道
     * @param typeNameStr    图标类型字符串
     * @param eventName 动作, "show" 为曝光, 否则为点击
     */
    fun reportIconEvent(
        channel: DataChannel?,
        typeNameStr: String?,
        eventName: String?
    ) {
        // Only the exact string "show" marks an exposure; null, an empty string or any other tag,
        // such as "click", is logged as a click check.
        val eventId = if (eventName == "show") {
            "livesdk_live_center_icon_show_frame_check"
        } else {
            "livesdk_live_center_icon_click_frame_check"
        }
        val x = LiveEventFactory.createEvent(eventId)
        x.setDataChannelLogs(channel)
        x.putValue("anchor", "user_type")
        x.putValue(typeNameStr, "icon_type")
        // Sent through eventLogger, like most reports here; reportTipShow uses reportEvent
        // instead.
        x.eventLogger()
    }

    /**
     * reportTipShow
     * 实时提示展示埋点 (public)
     * @param duration 刷新时间
     * @param channel  数据通道
     * @param data     提示数据
     */
    fun reportTipShow(
        duration: Long,
        channel: DataChannel?,
        data: RealtimeLiveCenterTips?
    ) {
        val x = LiveEventFactory.createEvent("livesdk_realtime_live_center_tip_show")
        x.setDataChannelLogs(channel)
        // Missing tip data or null fields are written as empty strings rather than skipped.
        x.putValue(data?.tipsStarlingKey ?: "", "tip_id")
        x.putValue(data?.typeEventTrack ?: "", "tip_type_new")
        x.putValue(data?.buttonEventTrack ?: "", "action_type")
        // The condition passed with refresh_time is duration > 0, so 0 or a negative duration
        // fails it, while 30 passes.
        x.putLazyValue(duration, "refresh_time") { duration > 0 }
        x.reportEvent()
    }

    /**
     * reportBoostCardConfirmClick
     * 能量卡片确认点击 (public)
     * @param channel      数据通道
     * @param card   能量卡片数据
     * @param actionName 点击按钮
     */
    fun reportBoostCardConfirmClick(
        channel: DataChannel?,
        card: Card?,
        actionName: String?
    ) {
        // A module click for flare_cards with action click is sent before the confirm event, so
        // each confirm produces two events.
        reportModuleClick(channel, "flare_cards", "click")
        val x = LiveEventFactory.createEvent("livesdk_boost_card_confirm_click")
        x.setDataChannelLogs(channel)
        // Adds the card id, task and tier fields plus the subscriber-only flag through the
        // putCardParams extension above.
        x.putCardParams(card)
        x.putValue(actionName, "click_button")
        x.eventLogger()
    }

    /**
     * reportLiveCenterLeave
     * 直播中心离开埋点 (public)
     * @param duration 停留时长
     * @param channel  数据通道
     * @param channel2 进入方式
     * @param data     离开方式
     */
    fun reportLiveCenterLeave(
        duration: Long,
        channel: DataChannel?,
        channel2: String?,
        data: String?
    ) {
        // live_type falls back to an empty string when the channel or its live mode is absent.
        val liveMode = channel?.cd0(LiveModeChannel::class.java)
        val logStreamingType = liveMode?.logStreamingType ?: ""
        val x = LiveEventFactory.createEvent("livesdk_realtime_live_center_leave")
        x.setDataChannelLogs(channel)
        x.putValue(channel2, "enter_type")
        x.putValue(data,     "leave_type")
        x.putValue(logStreamingType,    "live_type")
        x.putValue(duration,      "duration")
        x.eventLogger()
        // State is reset after the leave event is sent, and none of these three values are written
        // into the event itself.
        isActive = false
        lastSource = ""
        startTime = 0L
    }

    /**
     * reportIconDisplay
     * 上报图标事件 (public)
     * @param channel   数据通道
     * @param cueType  卡片类型
     * @param networkStatus 冷启动观众数
     * @param eventTag  事件标签
     */
    fun reportIconDisplay(
        channel: DataChannel?,
        cueType: LiveCenterCardType,
        networkStatus: Int,
        eventTag: String?
    ) {
        // The frame-check event is sent first with the same icon type and tag, so a "show" tag
        // gives a show check and any other tag a click check.
        reportIconEvent(channel, typeName(cueType), eventTag)
        val x = LiveEventFactory.createEvent("livesdk_live_center_icon")
        x.setDataChannelLogs(channel)
        x.setEventTag(eventTag)
        // Restriction fields are fixed at normal and 0 for every icon event sent here.
        x.putValue("normal",                    "restriction_status")
        x.putValue(0,                           "restriction_number")
        x.putValue(typeName(cueType),           "icon_type")
        x.putValue(getTemperatureStatus(channel),   "heat_status")
        x.putValue(getNetworkStatus(channel),       "network_status")
        // The Int parameter named networkStatus is written as coldstart_viewer_cnt, while
        // network_status comes from the data channel.
        x.putValue(networkStatus,                   "coldstart_viewer_cnt")
        x.eventLogger()
    }

    /**
     * reportGrowthJourneyIconShow
     * 成长之旅图标曝光埋点 (public)
     * @param channel     数据通道
     * @param cueType    卡片类型
     * @param networkStatus   网络状态
     * @param growthType 成长之旅类型
     * @param stage      阶段
     */
    fun reportGrowthJourneyIconShow(
        channel: DataChannel?,
        cueType: LiveCenterCardType,
        networkStatus: Int,
        growthType: String?,
        stage: Long
    ) {
        // The frame check here is always an exposure, and the event tag below is fixed to show.
        reportIconEvent(channel, typeName(cueType), "show")
        val x = LiveEventFactory.createEvent("livesdk_live_center_icon")
        x.setDataChannelLogs(channel)
        x.setEventTag("show")
        x.putValue("normal",                           "restriction_status")
        x.putValue(0,                                  "restriction_number")
        x.putValue(typeName(cueType),                  "icon_type")
        // Unlike reportIconDisplay, network status is mapped from the passed code using the same
        // table as getNetworkStatus, and no heat_status is written.
        x.putValue(when (networkStatus) {
            2 -> "unstable"
            3 -> "noconnection"
            else -> "normal"
        },                                                      "network_status")
        x.putValue(growthType,                         "growthjourney_type")
        x.putValue(stage,                              "growth_stage")
        x.eventLogger()
    }

    /**
     * reportCuesMsgClick
     * 消息气泡点击 (public)
     * @param duration 展示时长(毫秒), 上报时转为秒
     * @param channel    数据通道
     * @param data       消息ID
     * @param pos     动作类型
     * @param template 建议模板ID
     */
    fun reportCuesMsgClick(
        duration: Long,
        channel: DataChannel?,
        data: String?,
        pos: String?,
        template: String?
    ) {
        val x = LiveEventFactory.createEvent("livesdk_anchor_manager_cues_msg_click")
        x.setDataChannelLogs(channel)
        x.putValue(data,           "msg_id")
        x.putValue(pos,            "action_type")
        // Integer division truncates milliseconds to whole seconds: 2500 ms gives 2 and 999 ms
        // gives 0.
        x.putValue(duration / 1000, "show_duration")
        x.putValue(template,       "suggestion_template_id")
        x.eventLogger()
    }

    /**
     * reportIconDisplayWithExtras
     * 上报图标事件 (带额外参数) (public)
     * @param channel    数据通道
     * @param cueType   卡片类型
     * @param extras    额外参数
     * @param eventTag  事件标签
     * @param networkStatus  冷启动观众数
     */
    fun reportIconDisplayWithExtras(
        channel: DataChannel?,
        cueType: LiveCenterCardType,
        extras: Map<*, *>?,
        eventTag: String?,
        networkStatus: Int
    ) {
        // Sends the same fields as reportIconDisplay, with the extras appended after the fixed
        // ones.
        reportIconEvent(channel, typeName(cueType), eventTag)
        val x = LiveEventFactory.createEvent("livesdk_live_center_icon")
        x.setDataChannelLogs(channel)
        x.setEventTag(eventTag)
        x.putValue("normal",                    "restriction_status")
        x.putValue(0,                           "restriction_number")
        x.putValue(typeName(cueType),           "icon_type")
        x.putValue(getTemperatureStatus(channel),   "heat_status")
        x.putValue(getNetworkStatus(channel),       "network_status")
        x.putValue(networkStatus,                   "coldstart_viewer_cnt")
        // A null map adds nothing; every key is cast with as String, and a key matching a fixed
        // one, such as icon_type, is put a second time.
        for (entry in extras.orEmpty()) {
            x.putValue(entry.value, entry.key as String)
        }
        x.eventLogger()
    }

    /**
     * reportModuleClick
     * 直播中心模块事件
     * @param channel          数据通道
     * @param channel3        模块名
     * @param duration        动作类型
     * @param data            消息ID, default=""
     * @param templateId      模块位置(从1开始), default=-1
     * @param position        点击位置, default=""
     * @param extraParams     额外参数, default=null
     */
    fun reportModuleClick(
        channel: DataChannel?,
        channel3: String,
        duration: String,
        data: String = "",
        templateId: Int = -1,
        position: String = "",
        extraParams: Map<*, *>? = null
    ) {
        val liveMode = channel?.cd0(LiveModeChannel::class.java)
        val logStreamingType = liveMode?.logStreamingType ?: ""
        val x = LiveEventFactory.createEvent("livesdk_realtime_live_center_module")
        x.setDataChannelLogs(channel)
        x.putValue(channel3,     "module_name")
        x.putValue(logStreamingType, "live_type")
        x.putValue(duration,         "action_type")
        // module_position is sent zero-based: templateId 1 gives 0 and 3 gives 2, while the
        // default -1 or 0 fails the templateId > 0 condition.
        x.putLazyValue(templateId - 1, "module_position") { templateId > 0 }
        // The position and msg_id conditions require non-empty strings, so their empty defaults
        // fail them.
        x.putLazyValue(position,          "click_position") { position.isNotEmpty() }
        x.putLazyValue(data,              "msg_id") { data.isNotEmpty() }
        // extraParams, null by default, is handed to putAllParams after the fixed keys.
        x.putAllParams(extraParams)
        x.eventLogger()
    }

}
