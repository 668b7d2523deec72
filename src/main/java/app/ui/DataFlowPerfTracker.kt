/*
 * Collects per-stage timestamps of the conversation-list data flow into one PerfMetrics and turns
 * them into the flat map that DataFlowPerfReporter sends. Pipeline stages arrive through the
 * ChatListPerfListener callbacks, each writing one end-time field. Every writer returns early once
 * reportedFlag is true, so the metrics freeze when the report is taken. buildReportMap derives
 * durations by subtracting consecutive end times, and the avatar and activity-status methods
 * forward to the lazily looked-up InboxTracer when shouldTrace allows.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import java.util.concurrent.atomic.AtomicBoolean

class DataFlowPerfTracker : ChatListPerfListener {
    companion object {
        val INSTANCE: Lazy<DataFlowPerfTracker> = lazy { DataFlowPerfTracker() }

        fun shouldTrace(tracer: InboxTracer): Boolean =
            InboxTraceSetting.lazyValue.value == 1 && !tracer.isDisabled

        fun buildReportMap(metrics: PerfMetrics): Map<String, Any> {
            val dataFlowDuration = metrics.dataFlowEnd - metrics.startTime
            val uxDuration = metrics.userExperienceEnd - metrics.activityStatusTime
            // gap is how far dataFlowEnd lies after activityStatusTime, clamped at 0. With
            // startTime 100, dataFlowEnd 400, activityStatusTime 300 and userExperienceEnd 700,
            // the values are dataFlowDuration 300, uxDuration 400, gap 100 and totalDuration 600,
            // which equals userExperienceEnd minus startTime. If activityStatusTime came after
            // dataFlowEnd, gap is 0 and the time between the two is left out of the total.
            val gap = (metrics.dataFlowEnd - metrics.activityStatusTime)
                .let { if (it < 0) 0L else it }
            val totalDuration = dataFlowDuration + uxDuration - gap
            val dmOnlyDuration = metrics.vhCreateDuration + dataFlowDuration + metrics.vhBindDuration

            return buildMap {
                put("data_flow_duration", dataFlowDuration)
                put("user_experience_duration", uxDuration)
                put("vh_create_duration", metrics.vhCreateDuration)
                put("vh_create_count", metrics.vhCreateCount)
                put("vh_bind_duration", metrics.vhBindDuration)
                put("vh_bind_count", metrics.vhBindCount)
                put("total_time_duration", totalDuration)
                put("dm_only_duration", dmOnlyDuration)
                put("gap_between_inbox_and_data_flow_exit", gap)
                put("origin_conversation_count", metrics.originConversationCount)
                put("session_convert_duration", metrics.sessionConvertEnd - metrics.startTime)
                put("user_load_duration", metrics.userLoadTime)
                put("data_source_layer_duration", metrics.dataSourceEnd - metrics.startTime)
                // The stages run in the order dataSourceEnd, lazyEnd, beforeFilterEnd, filterEnd,
                // afterFilterEnd, decoratorEnd, voConvertEnd, sortEnd, and each duration is
                // measured from the previous end. A stage whose callback never fired is computed
                // from that field's unchanged value.
                put("lazy_processor_duration", metrics.lazyEnd - metrics.dataSourceEnd)
                put("before_filter_updater_chain", metrics.beforeFilterEnd - metrics.lazyEnd)
                put("filter", metrics.filterEnd - metrics.beforeFilterEnd)
                put("after_filter_updater_chain", metrics.afterFilterEnd - metrics.filterEnd)
                put("decorator_chain", metrics.decoratorEnd - metrics.afterFilterEnd)
                put("vo_convert_chain", metrics.voConvertEnd - metrics.decoratorEnd)
                put("data_sort_and_copy_duration", metrics.sortEnd - metrics.voConvertEnd)
                put("conversation_count", metrics.conversationCount)
                // customDurations and extraTags are added after the fixed keys, so an entry with
                // the same name replaces the built-in value. account_type and unread_cnt are put
                // last and override both.
                putAll(metrics.customDurations)
                putAll(metrics.extraTags)
                put(
                    "account_type",
                    BusinessChatServices.getService(IIMBusinessChatService.DEFAULT)
                        .orderService.getAccountType(currentUserId())
                )
                put("unread_cnt", metrics.unreadCount)
            }
        }
    }

    // Lazy fields
    val eventSender = lazy { EventSender() }
    /**
     * One gate shared by every metric writer here and by DataFlowPerfReporter; once it is true, no
     * setter in this class changes metrics again.
     */
    private val reportedFlag = lazy { AtomicBoolean(false) }
    val metrics = PerfMetrics()
    /**
     * Lazy resolves the tracer on first use and caches it, so every getInboxTracer call returns
     * the tracer found at that moment, including null.
     */
    private val inboxTracerLookup = lazy {
        PlatformExperienceMonitorUtil.getInboxTracer()
    }

    fun reportedFlagValue(): AtomicBoolean =
        reportedFlag.value

    fun getInboxTracer(): InboxTracer? = inboxTracerLookup.value

    fun setStartTime(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.startTime = time
    }

    fun setLazyTime(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.sessionConvertEnd = time
    }

    fun recordAvatarRendered(time: Long, success: Boolean) {
        val tracer = getInboxTracer() ?: return
        if (!shouldTrace(tracer)) return
        getInboxTracer()?.startTracking(
            mapOf("avatar_success" to success)
        )
        getInboxTracer()?.record(time, "avatar_rendered", null)
    }

    fun recordActivityStatusReady(time: Long) {
        val tracer = getInboxTracer() ?: return
        if (!shouldTrace(tracer)) return
        getInboxTracer()?.record(time, "activity_status_ready", null)
    }

    // ChatListPerfListener 实现

    override fun onBind(key: ChatPageContext, isPageSelected: Boolean): Boolean {
        // Accepts only the selected page whose key is a ConversationPageKey equal to the manager's
        // default key; every other page returns false.
        if (!isPageSelected) return false
        if (key !is ConversationPageKey) return false
        return key == BaseChatListManager.pageKeys.defaultKey()
    }

    override fun recordCustomDuration(duration: Long, key: String) {
        if (reportedFlagValue().get()) return
        metrics.customDurations[key] = duration
    }

    /**
     * Each callback stores one field: onMark sets dataSourceEnd, onSettle lazyEnd, onFilter
     * beforeFilterEnd, onResume filterEnd, onSwap afterFilterEnd, onStart decoratorEnd, onDecorate
     * voConvertEnd, onFrame sortEnd and onCommit dataFlowEnd.
     */
    override fun onMark(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.dataSourceEnd = time
    }

    override fun onFilter(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.beforeFilterEnd = time
    }

    /**
     * Stores a count, not a time; each call overwrites the earlier count until the report freezes
     * it.
     */
    override fun onLevel(count: Int) {
        if (reportedFlagValue().get()) return
        metrics.conversationCount = count
    }

    override fun onCommit(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.dataFlowEnd = time
    }

    override fun onResume(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.filterEnd = time
    }

    override fun onSwap(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.afterFilterEnd = time
    }

    override fun onStart(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.decoratorEnd = time
    }

    override fun onDecorate(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.voConvertEnd = time
    }

    override fun onSettle(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.lazyEnd = time
    }

    override fun onFrame(time: Long) {
        if (reportedFlagValue().get()) return
        metrics.sortEnd = time
    }
}
