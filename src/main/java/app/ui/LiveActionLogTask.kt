/*
 * Builds and sends one "live_action" click event for the live preview page. run wraps logAction in
 * a trace section and rethrows any throwable that ExceptionFilter.shouldIgnore does not accept.
 * logAction first puts the constructor values into the event. It then adds values looked up with
 * channel.cd0 under key classes that PreviewSchemaParser also passes to SS0 or nU, such as
 * EntranceParamsKey, PushParamsKey, TemplateIdKey and BundleDataKey, and finally calls send. With
 * a null channel every channel-based field is skipped and bottom_status is "unfold".
 */
package app.ui

import android.os.BaseBundle
import com.bytedance.android.livesdk.broadcast.PreviewPromoteTopicChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * This task is used to log the live action.
 */
class LiveActionLogTask(
    private val channel: DataChannel?,
    private val enterFrom: String?,
    private val liveMode: LiveMode?,
    private val isOptIn: Int,
    private val toggleSetting: String?,
    private val isGamingToggle: String?,
    private val isTrymode: Boolean,
    private val isDarkScene: Boolean,
    private val trymodeShowType: String?,
    private val trymodeClickType: String?,
    private val trymodeCountdownType: String?,
    private val trymodeCountdownWindow: Int
) : Runnable {

    /**
     * Never reassigned, so logAction always reports is_application_needed as "0".
     */
    private val isApplicationNeeded: Boolean = false

    /**
     * A throwable that ExceptionFilter.shouldIgnore accepts is dropped and the trace section is
     * then closed; any other throwable leaves run through the rethrow.
     */
    override fun run() {
        TraceUtils.beginSection("PreviewLogHelperKt@d15e.logLiveAction\$1")
        try {
            logAction()
        } catch (t: Throwable) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t
            }
        }
        TraceUtils.endSection("PreviewLogHelperKt@d15e.logLiveAction\$1")
    }

    fun logAction() {
        val channel = this.channel
        val enterFrom = this.enterFrom
        val liveMode = this.liveMode
        val isApplicationNeeded = this.isApplicationNeeded
        val isOptIn = this.isOptIn
        val toggleSetting = this.toggleSetting
        val isGamingToggle = this.isGamingToggle
        val isTrymode = this.isTrymode
        val isDarkScene = this.isDarkScene
        val trymodeShowType = this.trymodeShowType
        val trymodeClickType = this.trymodeClickType
        val trymodeCountdownType = this.trymodeCountdownType
        val trymodeCountdownWindow = this.trymodeCountdownWindow

        // Only an explicit true under BooleanSettingDefaultFalse gives "fold"; a null channel, a
        // null value or false all give "unfold".
        val bottomStatus = if (channel != null) {
            val isFold = channel.cd0(BooleanSettingDefaultFalse::class.java) as Boolean?
            if (isFold == true) "fold" else "unfold"
        } else "unfold"

        val event = LiveEventFactory.createEvent("live_action")
        event.setDataChannelLogs(channel)
        event.setEventType("click")
        event.setEventBelong("live")
        event.setEventPage("live_action")
        event.setEventModule("action")
        val eventLogger = event.eventLogger
        eventLogger?.addChannelData(channel)
        event.putValue(enterFrom, "enter_from")
        // Practice-mode fields are added only when isTrymode is set. The countdown type and window
        // are added only when the show type equals "countdown_end"; a null show type never
        // matches.
        if (isTrymode) {
            event.putValue("1", "is_practice")
            event.putValue(trymodeShowType, "trymode_show_type")
            event.putValue(trymodeClickType, "trymode_click_type")
            if (AbTestChecker.check()) {
                val hasEnterTrymode = DataChannelGlobal.LLILLJJLI.cd0(ZeroStringSetting::class.java) as String?
                event.putValue(hasEnterTrymode, "has_enter_trymode")
            }
            event.putValue(if (AbTestChecker.check()) "1" else "0", "is_new_anchor")
            if (trymodeShowType == "countdown_end") {
                event.putValue(trymodeCountdownType, "trymode_countdown_type")
                event.putValue(trymodeCountdownWindow, "trymode_countdown_window")
            }
        }
        // With a null channel each of these three lookups is null. The key classes are the ones
        // PreviewSchemaParser passes to SS0 with maps built from entrance_room_id, the push fields
        // and toplive_guidance_type.
        val entranceParams = channel?.cd0(EntranceParamsKey::class.java) as Map<String, String>?
        event.putAllParams(entranceParams)
        val pushParams = channel?.cd0(PushParamsKey::class.java) as Map<String, String>?
        event.putAllParams(pushParams)
        val guidanceParams = channel?.cd0(GuidanceParamsKey::class.java) as Map<String, String>?
        event.putAllParams(guidanceParams)
        event.putValue(if (AbTestChecker.check()) "1" else "0", "is_new_anchor")
        val liveTypeStr = if (liveMode != null) LiveTypeMapper.map(liveMode) else null
        event.putValue(liveTypeStr, "live_type")
        event.putValue("1", "is_pc_guidance")
        event.putValue(if (isApplicationNeeded) "1" else "0", "is_application_needed")
        event.putValue(if (LiveSubUtils.isSubscriberOnly()) "1" else "0", "is_subscriber_only_live")
        event.putValue(isOptIn, "is_opt_in")
        event.putValue("default", "toggle_setting")
        event.putValue(toggleSetting, "toggle_setting")
        event.putValue(isGamingToggle, "is_gaming_toggle")
        event.putValue(bottomStatus, "bottom_status")
        // Written as the Int 1 or 0 rather than a string, like is_opt_in and
        // trymode_countdown_window.
        event.putValue(if (isTrue(isDarkScene)) 1 else 0, "is_dark_scene")

        if (channel != null) {
            // ModelPref is the key PreviewSchemaParser uses for the LivePreviewPushGoLiveParams it
            // builds when should_show_encourage_guidance is true; an empty rule_id or push_from is
            // not put.
            val goLiveParams = channel.cd0(ModelPref::class.java) as LivePreviewPushGoLiveParams?
            goLiveParams?.let {
                if (it.ruleId.length > 0) {
                    event.putValue(it.ruleId, "rule_id")
                }
                if (it.pushFrom.length > 0) {
                    event.putValue(it.pushFrom, "push_from")
                }
            }

            channel.cd0(TemplateIdKey::class.java)?.let {
                event.putValue(it, "template_id_str")
            }

            // push_from can be put up to three times, in this order: from the go-live params, as
            // "outapp_push" when this value is true, and from the bundle. PreviewSchemaParser
            // passes true under BooleanPref for should_show_new_host_encourage_guidance.
            val outappPush = channel.cd0(BooleanPref::class.java) as Boolean?
            if (outappPush == true) {
                event.putValue("outapp_push", "push_from")
            }

            channel.cd0(LiveTabShowTypeKey::class.java)?.let {
                event.putValue(it, "live_tab_show_type")
            }

            val bundle = channel.cd0(BundleDataKey::class.java) as BaseBundle?
            bundle?.let {
                // PreviewSchemaParser builds this bundle only when push_from or rank_enter_type is
                // non-empty; getString yields null for a key the bundle lacks.
                event.putValue(it.getString("push_from"), "push_from")
                event.putValue(it.getString("rank_enter_type"), "rank_enter_type")
            }

            channel.cd0(FeedTextTypeKey::class.java)?.let {
                event.putValue(it, "text_type")
            }

            val promoteTopic = channel.cd0(PreviewPromoteTopicChannel::class.java) as Pair<*, *>?
            promoteTopic?.let {
                // PreviewSchemaParser builds this Pair as (promote_topic_id, promote_topic_name),
                // so live_take_topic carries the topic id.
                event.putValue(it.first, "live_take_topic")
            }
        }
        event.send()
    }
}
