/*
 * Coordinates notify components for each DataChannel from arrival to removal. receive creates a
 * ComponentState4 per component id. ready queues focus-locked components that have a level rule,
 * and registers them with MessageCache for their avoided scenes. drainQueue walks that queue in
 * priority order: it lets the first conflict-free item activate, and inactivates or consumes the
 * items behind it. consume tears the state down. A second path (requestNotify, hasConflict,
 * collectReadyNotifies) works on NotifyConflictControl's showing records and waiting queues. All
 * per-channel maps are keyed by DataChannel, and most methods return early unless contexts already
 * holds a LiveNotifyContext and receive has created the state.
 */
package app.ui

import app.lambda.ChannelPriorityComparator
import app.lambda.ComponentRunnable
import app.lambda.MsgPriorityComparator

import android.os.SystemClock

import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidControlSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveReceiveSetting
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.android.livesdkapi.avoidance.setting.LiveNotifySlardarSampleRateSetting
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyComponentAvoidRuleV2
import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidRule
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.PriorityQueue
import java.util.Queue
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * A singleton, so every channel shares these maps; entries are separated only by their DataChannel
 * key.
 */
object MsgNotifyLifecycleManager {
    /**
     * Maps each channel to its component id → state table. An entry is added in receive and
     * removed at the end of the full consume path.
     */
    private val componentStates = mutableMapOf<DataChannel, MutableMap<String, ComponentState4>>()
    /**
     * Each channel's ready queue is created in ready with a ChannelPriorityComparator bound to
     * that channel's context. drainQueue reads a copy of it, and consume removes from it.
     */
    private val readyQueues = mutableMapOf<DataChannel, Queue<ComponentState4>>()
    /**
     * Per-channel reentrance flag for drainQueue. It is true only while a drain runs; activate,
     * inactivate and consume call drainQueue again, and those nested calls return at once.
     */
    private val flushing = mutableMapOf<DataChannel, Boolean>()

    /**
     * Holds the per-channel LiveNotifyContext. A missing entry makes receive, ready, consume and
     * drainQueue return without doing anything.
     */
    private val contexts = mutableMapOf<DataChannel, LiveNotifyContext>()

    var notifyRules: List<MsgNotifyComponentAvoidRuleV2>? = null

    /**
     * Read once, when the object is first initialised, from the host context. In consume it turns
     * a missing reasons set for AUTO_CONTROL into an exception.
     */
    val localTest = ServiceManager.getService(IHostAppContext::class.java).isLocalTest

    /**
     * Stores the listener in NotifyConflictControl.quotaListeners under a key built from both
     * priorities. A null channel is ignored.
     */
    fun addListener(
        channel: DataChannel?,
        animPriority: Int,
        maxAnimPriority: Int,
        listener: QuotaCallback
    ) {
        channel ?: return
        val listeners = NotifyConflictControl.quotaListeners.getOrPut(channel) { LinkedHashMap() }
        val key = NotifyConflictControl.listenerKey(animPriority, maxAnimPriority)
        // The set is copy-on-write, so adding the same listener twice for one key keeps a single
        // entry.
        listeners.getOrPut(key) { CopyOnWriteArraySet() }.add(listener)
    }

    /**
     * A null component always logs; a non-null one logs only when its isLogEnabled returns true.
     */
    fun log(component: NotifyItem?, message: String) {
        if (component != null && !component.isLogEnabled()) {
            return
        }
        LiveLog.i("MsgNotifyLifecycleManager", message)
    }

    // Groups the rules by component type, then by sub component type
    fun groupRules(rules: List<MsgNotifyComponentAvoidRuleV2>): Map<Int, Map<Int, MsgNotifyComponentAvoidRuleV2>> {
        val result = LinkedHashMap<Int, MutableMap<Int, MsgNotifyComponentAvoidRuleV2>>()
        for (rule in rules) {
            result.getOrPut(rule.componentType) { LinkedHashMap() }[rule.subComponentType] = rule
        }
        return result
    }

    /**
     * Gives 0 when the channel is null or has no context.
     */
    fun getCreatedAtMillis(channel: DataChannel?) =
        channel?.let { contexts[it] }?.createdAtMillis ?: 0L

    fun getUserType(channel: DataChannel?): String {
        // The anchor check runs first, so an anchor who is also an admin reports "anchor".
        return when {
            channel?.isAnchor() == true -> {
                "anchor"
            }
            channel?.get(RoomUserChannel::class.java)?.userAttr?.isAdmin == true -> {
                "admin"
            }
            else -> {
                "viewer"
            }
        }
    }

    // Returns true when the notify is blocked by a showing or waiting notify
    fun hasConflict(channel: DataChannel?, component: Int, biz: Int, scene: Int): Boolean {
        // A null channel, or no rule for the triple, counts as no conflict.
        channel ?: return false
        val rule = NotifyConflictControl.findRule(channel, component, biz, scene) ?: return false
        // Only non-timely rules face the three early blockers, in this order: any showing record,
        // a blocking waiting record, then a pending animation delay. Timely rules skip straight to
        // checkConflict.
        if (!rule.timely) {
            if (!NotifyConflictControl.showingRecords[channel].isNullOrEmpty()) {
                NotifyConflictControl.logCheck(component, biz, scene, channel, "conflict_check", "record_showing")
                return true
            }
            // A waiting record blocks if it is timely or its priority is at least this rule's.
            // Example: with rule priority 5, a waiting record of 5 blocks and one of 4 does not.
            val blocking = NotifyConflictControl.waitingQueues[channel]?.firstOrNull {
                it.isTimely || it.priority >= rule.priority
            }
            if (blocking != null) {
                NotifyConflictControl.logCheck(
                    component, biz, scene, channel, "conflict_check",
                    "timely_record_or_higher_or_same_priority_record"
                )
                return true
            }
            if (NotifyConflictControl.getAnimDelay(channel, rule) > 0L) {
                NotifyConflictControl.logCheck(component, biz, scene, channel, "conflict_check", "anim_delay")
                return true
            }
        }
        // This is null when the channel has no showing records; it is passed through as is.
        val showingRules = NotifyConflictControl.showingRecords[channel]?.map { it.rule }
        val result = NotifyConflictControl.checkConflict(channel, showingRules, rule, null, null)
        NotifyConflictControl.logCheck(
            component, biz, scene, channel, "conflict_check",
            NotifyConflictControl.reasonText(result.reason)
        )
        // The reason is logged for both outcomes; true means checkConflict did not pass.
        return !result.passed
    }

    fun hasAvoidRule(channel: DataChannel?, component: Int, biz: Int, scene: Int): Boolean {
        return channel != null && NotifyConflictControl.findRule(channel, component, biz, scene) != null
    }

    /**
     * Marks every showing record that the predicate matches as inactivated and calls its source's
     * onInactive.
     */
    fun inactivateMatching(
        channel: DataChannel?,
        match: (component: Int, biz: Int, scene: Int, animType: String?) -> Boolean
    ) {
        channel ?: return
        val records = NotifyConflictControl.showingRecords[channel] ?: return
        // filter builds a new list, so the loop below walks that copy rather than the live showing
        // records.
        val matched = records.filter { match(it.componentType, it.biz, it.scene, it.animType) }
        for (record in matched) {
            record.isInactivated = true
            NotifyConflictControl.logRecord("inactivate", record)
            record.source.onInactive()
        }
    }

    /**
     * Available only when the avoid-control setting is enabled and a rule exists. Every call logs
     * the reason, which is an empty string when available.
     */
    fun canShow(channel: DataChannel?, component: Int, biz: Int, scene: Int): Boolean {
        channel ?: return false
        var available = false
        val reason = if (!LiveEffectNotifyAvoidControlSetting.enable()) {
            "live_effect_notify_avoid_control_enabled is false"
        } else if (NotifyConflictControl.findRule(channel, component, biz, scene) == null) {
            "rule is null"
        } else {
            available = true
            ""
        }
        NotifyConflictControl.logCheck(component, biz, scene, channel, "availability_check", reason)
        return available
    }

    fun anyMatching(
        channel: DataChannel?,
        match: (component: Int, biz: Int, scene: Int, animType: String?) -> Boolean
    ): Boolean {
        // A null channel or no showing records gives false without calling the predicate.
        channel ?: return false
        val records = NotifyConflictControl.showingRecords[channel]
        if (records.isNullOrEmpty()) {
            return false
        }
        return records.any { match(it.componentType, it.biz, it.scene, it.animType) }
    }

    /**
     * Wraps the integer in a CodeReason and cancels with CancelSource.BIZ.
     */
    fun cancelWithReason(channel: DataChannel?, reason: Int, notifyId: String?) {
        NotifyConflictControl.cancel(channel, notifyId, CodeReason(reason), CancelSource.BIZ)
    }

    @Throws(IllegalArgumentException::class)
    fun consume(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        routeMode: RouteMode,
        extra: Map<String, String>? = null,
        refreshQueue: Boolean = true,
        // Frequency control reasons, required for AUTO_CONTROL in local test builds
        reasons: Set<String>? = null,
    ): Boolean {
        // Applies only in local test builds. Every other build accepts AUTO_CONTROL without
        // reasons.
        if (localTest && routeMode == RouteMode.AUTO_CONTROL && reasons.isNullOrEmpty()) {
            throw IllegalArgumentException("You must pass frequency control reasons, if it's frequency controlled.")
        }

        // Splits the display into scene and render info. A null display makes both null, and the
        // inner consume then returns false.
        return consume(
            channel,
            display?.sceneInfo,
            display?.renderInfo,
            component,
            routeMode,
            extra,
            refreshQueue,
            reasons
        )
    }

    fun clearActivating(channel: DataChannel?, display: NotifyDisplayInfo?, component: NotifyItem?) {
        channel ?: return
        component ?: return

        // The active time is accumulated before the flag is cleared. Nothing happens without a
        // recorded state.
        val state = componentStates[channel]?.get(component.id) ?: return
        state.accumulateActiveDuration()
        state.isActivating = false
    }

    fun onQueueChanged(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        request: AvoidanceRequest?
    ) {
        channel ?: return
        display ?: return
        component ?: return
        request ?: return

        // Without a context the avoidance service is not queried at all.
        val liveContext = contexts[channel] ?: return
        val scenesByKey = ServiceManager.getService(IBusinessAvoidanceService::class.java)
            .getAvoidScenes(request, channel)
        // Flattens the scene sets of every key into one list; null values contribute nothing.
        val scenes = scenesByKey?.flatMap { it.value?.toList() ?: emptyList() } ?: emptyList()
        val resolved = liveContext.resolveScenes(scenes)
        // A null result from resolveScenes leaves avoidScenes null, and inactivate then returns at
        // its conflictList check.
        val avoidScenes = if (resolved != null) {
            ArrayList(resolved).also { list ->
                val alternateSheet = CardSlot.ALTERNATE_SHEET.key
                if (scenes.contains(alternateSheet) && list.contains("LIVE_BOTTOM_SHEET")
                    && SheetSlotSettings.getValue().replaceBottomSheet
                ) {
                    // Only the first LIVE_BOTTOM_SHEET entry is replaced, since indexOf finds the
                    // earliest index.
                    ListProtector.set(list, list.indexOf("LIVE_BOTTOM_SHEET"), alternateSheet)
                }
            }
        } else {
            null
        }
        // isInactiveState is false, so this only inactivates a state that is not already inactive,
        // and it does not replace the stored conflict list.
        inactivate(channel, display, component, avoidScenes, false, null, null, null)
    }

    // Remove from waiting queue and delay queue
    fun routeManually(
        channel: DataChannel?,
        notifyId: String?
    ) {
        if (channel == null || notifyId == null) {
            return
        }
        // Looks only among showing records; an id that is not showing does nothing. A match has
        // its click count raised and is logged as a manual route.
        val record = NotifyConflictControl.showingRecords[channel]?.firstOrNull { it.id == notifyId } ?: return
        record.clickCount += 1
        ComponentEventLogger.logConsumed(
            channel, NotifyConflictControl.getContext(channel), record, "manually_route", null, null
        )
        NotifyConflictControl.logRecord("click", record)
    }

    /**
     * Each early rejection returns true. Later paths return false when rejected, and otherwise
     * report whether the record received a non-zero showAt.
     */
    fun requestNotify(
        channel: DataChannel?,
        source: EffectNotifySource,
        timely: Boolean,
        nameSource: ConflictNameSource?,
    ): Boolean {
        if (channel == null) {
            NotifyConflictControl.rejectDirectly(source, channel, "DataChannel is null")
            return true
        }
        val liveContext = NotifyConflictControl.getContext(channel)
        if (liveContext == null) {
            NotifyConflictControl.rejectDirectly(source, channel, "LiveNotifyContext is null")
            return true
        }
        if (!LiveEffectNotifyAvoidControlSetting.enable()) {
            NotifyConflictControl.rejectDirectly(
                source, channel,
                "switch turned off, live_main_framework_update is false or live_effect_notify_avoid_control_enabled is false"
            )
            return true
        }
        val rule = NotifyConflictControl.findRule(channel, source.componentType, source.biz, source.scene)
        if (rule == null) {
            // Without a rule, only timely requests go on. They skip frequency control and the
            // waiting queue.
            if (!timely) {
                NotifyConflictControl.rejectDirectly(source, channel, "rule is not found from server config or setting")
                return true
            }
            // The source's own id is reused when it is identifiable; otherwise a random UUID keeps
            // records apart.
            val id = if (source is IdentifiableNotify) source.id else UUID.randomUUID().toString()
            val record = NotifyRecord(id, source, channel, liveContext.createdUptimeMillis, true, 0, ArrayList())
            NotifyConflictControl.registerRecord(channel, record)
            NotifyConflictControl.observeRecord(channel, record)
            val conflictName = nameSource?.getConflictName()
            // A conflict name from nameSource rejects the timely record even after registration
            // and observation, cancelling it as a BIZ cancel.
            if (conflictName != null) {
                val result = NotifyCheckResult(false, conflictName)
                record.checkResult = result
                source.onRejected(result.reason)
                NotifyConflictControl.cancel(channel, id, CheckResultReason(result), CancelSource.BIZ)
                return false
            }
            NotifyConflictControl.show(channel, record)
            return record.showAt != 0L
        }

        // Ruled requests get a RuledNotifyRecord carrying the matched rule and the context's
        // creation uptime.
        val id = if (source is IdentifiableNotify) source.id else UUID.randomUUID().toString()
        val record = RuledNotifyRecord(id, source, channel, rule, liveContext.createdUptimeMillis)
        NotifyConflictControl.registerRecord(channel, record)
        // A non-zero readyAt right after registerRecord is treated as a duplicate request: it is
        // only logged and is neither checked nor queued.
        if (record.readyAt != 0L) {
            NotifyConflictControl.logRecord("duplicate_ready", record)
        } else {
            NotifyConflictControl.observeRecord(channel, record)
            // Frequency control runs before queuing. A failure stores the result, tells the
            // source, and cancels with source FC.
            val result = FrequencyController.check(channel, record.componentType, record.biz, record.scene)
            if (!result.passed) {
                record.checkResult = result
                source.onRejected(result.reason)
                NotifyConflictControl.cancel(channel, id, CheckResultReason(result), CancelSource.FC)
            }
            if (!result.passed) {
                return false
            }
            // The waiting queue is created lazily, ordered by MsgPriorityComparator. drain may
            // show the record synchronously, which is what the showAt check then reflects.
            val queue = NotifyConflictControl.waitingQueues.getOrPut(channel) {
                PriorityQueue(11, MsgPriorityComparator())
            }
            queue.offer(record)
            NotifyConflictControl.drain(channel)
        }
        return record.showAt != 0L
    }

    fun receive(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?
    ) {
        channel ?: return
        display ?: return
        component ?: return

        // receive does nothing until the channel has a context.
        val liveContext = contexts[channel] ?: return
        val states = componentStates.getOrPut(channel) { LinkedHashMap() }

        // Both limits come from the first level rule for the component type, and fall back to -1
        // when no such rule exists.
        if (component is DurationControl) {
            fun calcMinRecoverMs() = liveContext.getLevelRules()
                ?.get(component.componentType)?.get(0)?.recoverThresholdMs ?: -1L
            component.minRecoverMs = calcMinRecoverMs()
            fun calcMinRemainMs() = liveContext.getLevelRules()
                ?.get(component.componentType)?.get(0)?.maxRecoverRemainMs ?: -1L
            component.minRemainMs = calcMinRemainMs()
        }

        // An existing state is reused, so a repeated receive keeps its counters and timestamps.
        val state = states[component.id] ?: kotlin.run {
            ComponentState4(component, display.sceneInfo, display.renderInfo, liveContext).apply {
                states[component.id] = this
            }
        }

        // These extras are rewritten on every receive, each value taken from the context at the
        // time of the call.
        if (display is NotifyListener && component.isFocusLocked()) { // It's reported only when conflict control is supported.
            val extras = state.extras
            extras["notify_priority"] = liveContext.getComponentPriority(component).toString()
            extras["is_interruptable"] = liveContext.canBeInterrupted(component).toString()
            extras["resume_type_before"] = liveContext.canRecoverAfterAvoid(component).toString()
            extras["resume_type_after"] = liveContext.canRecoverAfterInterrupt(component).toString()
            extras["resume_type_before_duration"] = liveContext.getAvoidRecoverMs(component).toString()
            extras["resume_type_after_duration"] = liveContext.getInterruptRecoverMs(component).toString()
            extras["max_active_cut"] = liveContext.getMaxActiveCount(component).toString()
        }

        // Only the first receive for an id records the receive time. The received event is skipped
        // when LiveNotifyLogRemoveReceiveSetting is enabled, and a disabled display is only
        // logged.
        if (!state.isReady) {
            state.isReady = true
            state.receiveTimeMillis = NotifyClock.now()

            if (display.isEnabled()) {
                if (!LiveNotifyLogRemoveReceiveSetting.enable()) {
                    LiveEventFactory.createEvent("livesdk_notify_component_received")
                        .apply {
                            ComponentEventLogger.addCommonParams(this, channel, liveContext, state)
                        }
                        .send()
                }
                log(component, "Receive $state.")
            } else {
                log(component, "Skip Receive $state.")
            }
        } else {
            log(component, "Duplicate Receive $state.")
        }
    }

    /**
     * Simulates which waiting records could show now without changing anything: sortedWith returns
     * a sorted copy and the waiting queue is left as it is.
     */
    fun collectReadyNotifies(
        channel: DataChannel?,
        match: ((component: Int, biz: Int, scene: Int, animType: String?) -> Boolean)?,
        listenerReasons: List<String>?
    ): List<PeekResult>? {
        channel ?: return null
        // Gives null for a null channel or a channel with no waiting queue, and an empty list when
        // nothing passes.
        val waiting = NotifyConflictControl.waitingQueues[channel] ?: return null
        val result = ArrayList<PeekResult>()
        val acceptedRules = ArrayList<NotifyAvoidRule>()
        NotifyConflictControl.showingRecords[channel]?.forEach { acceptedRules.add(it.rule) }
        for (record in waiting.sortedWith(MsgPriorityComparator())) {
            // The check is greedy. A passing record's rule joins acceptedRules, so later,
            // lower-priority records must also avoid conflicting with it.
            if (NotifyConflictControl.checkConflict(channel, acceptedRules, record.rule, match, listenerReasons).passed
                && NotifyConflictControl.getAnimDelay(channel, record.rule) <= 0L
            ) {
                result.add(PeekResult(record.id, record.componentType, record.biz, record.scene))
                acceptedRules.add(record.rule)
            }
        }
        return result
    }

    fun activate(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        extra: Map<String, String>?,
    ): Boolean {
        channel ?: return false
        display ?: return false
        component ?: return false

        // False when no state exists or the state is already active; in both cases no counters
        // change.
        val states = componentStates[channel] ?: return false
        val state = states[component.id] ?: return false
        if (state.isActive()) {
            return false
        }

        // A component that was inactive before is now resumed
        state.isSuspended = state.isInactive()
        if (state.isSuspended) {
            state.recoverCount += 1
        }

        // activeCount and the start time advance only when no start time is recorded, so repeated
        // activation with a start time still set is not counted twice.
        if (state.activeAtMillis == 0L) {
            state.activeCount += 1
            state.activeAtMillis = SystemClock.uptimeMillis()
        }

        state.isActivating = false

        // End the current inactive period and add its duration to the total
        if (state.inactiveAtMillis != 0L) {
            // Example: inactive at 1000 ms and now 1600 ms gives avoidDurationMs 600, which is
            // added to totalAvoidMs.
            val inactiveDuration = SystemClock.uptimeMillis() - state.inactiveAtMillis
            state.avoidDurationMs = inactiveDuration
            state.totalAvoidMs += state.avoidDurationMs
            state.inactiveAtMillis = 0L
        }

        // Conflict data from the last inactivation no longer applies to an active component.
        state.conflictList.clear()
        state.avoidTarget = null
        state.ruleLevelOverride = null
        ComponentEventLogger.logActive(channel, contexts[channel], state, extra)
        log(component, "Active $state.")

        // Monitoring is sampled and covers visible components only. A setting value of 0.1 reports
        // about one activation in ten.
        if (component.isVisible() && Random.nextDouble() < LiveNotifySlardarSampleRateSetting.getValue()) {
            val monitor = ServiceManager.getService(ILoggerService::class.java).getMonitor()
            if (monitor != null) {
                val popupState = PopupShowingTracker.instance
                monitor.logEvent(
                    "notify_component", "ttlive_livesdk_notify_component_show",
                    JSONObject().apply {
                        put("notify_type", state.notifyType.key)
                        put("component_type", state.componentType.key)
                        put("business_type", component.businessName)
                        put("sub_business_type", component.subBusinessType)
                        put("component_id", component.sceneKey)
                        put("consume_type", component.consumeType.key)
                        put("user_type", getUserType(channel))
                        put("has_window_focus", if (component.windowFocus?.hasFocus == true) "1" else "0")
                        put("real_visibility", component.isInView())
                        put("pip_mode", if (channel.get(PIPStatusData::class.java) == true) "1" else "0")
                        put(
                            "app_foreground",
                            if (ServiceManager.getService(IHostAppContext::class.java).isAppForeground()) "1" else "0"
                        )
                        put("is_consume_repeatable", if (component.isConsumeRepeatable()) "1" else "0")
                        // Reported as "0" only when no sheet and no popup is counted or showing.
                        put(
                            "is_sheet_or_popup_showing",
                            if (popupState.sheetCount <= 0 && !popupState.isSheetShowing()
                                && popupState.popupCount <= 0 && !popupState.isPopupShowing()
                            ) "0" else "1"
                        )
                        put("is_liking", if (contexts[channel]?.callback?.canShow(channel) == true) "1" else "0")
                        put("is_scroll_state_idle", if (contexts[channel]?.callback?.canConsume(channel) == true) "1" else "0")
                    }, JSONObject().apply {
                        put("issue_timestamp", component.enterTime)
                        put("duration_from_issue_ms", state.durationFromIssueMs())
                        put("duration_from_enter_ms", state.durationFromEnterMs())
                        put("avoid_count", state.inactiveCount)
                        put("active_count", state.activeCount)
                        put("avoid_duration_ms", state.avoidDurationMs)
                    }, JSONObject()
                )
            }
        }

        // Drains afterwards so the remaining queued items are re-evaluated against this newly
        // active component.
        drainQueue(channel)

        return true
    }

    /**
     * Returns false when any input, the context or the state is missing. Otherwise it finishes the
     * component and returns true.
     */
    fun consume(
        channel: DataChannel?,
        info: MessageType5?,
        render: MarketingType?,
        component: NotifyItem?,
        routeMode: RouteMode,
        extra: Map<String, String>?,
        refreshQueue: Boolean,
        reasons: Set<String>?
    ): Boolean {
        channel ?: return false
        info ?: return false
        render ?: return false
        component ?: return false

        val liveContext = contexts[channel] ?: return false
        val states = componentStates[channel] ?: return false
        val state = states[component.id] ?: return false

        // A manual route is always counted. A repeatable component is then only logged and kept
        // alive; other manual routes fall through to full teardown.
        if (routeMode == RouteMode.MANUALLY_ROUTE) {
            state.routeCount += 1
            if (component.isConsumeRepeatable()) {
                ComponentEventLogger.logConsumed(channel, liveContext, state, routeMode.key, reasons, extra)
                log(component, "Consumed $state.")
                return true
            }
        }

        state.accumulateActiveDuration()

        // End the current inactive period and add its duration to the total
        if (state.inactiveAtMillis != 0L) {
            val inactiveDuration = SystemClock.uptimeMillis() - state.inactiveAtMillis
            state.avoidDurationMs = inactiveDuration
            state.totalAvoidMs += state.avoidDurationMs
            state.inactiveAtMillis = 0L
        }

        // Cancels the delayed activation and the watch-early timer, so neither runs its task or
        // drainQueue for a finished state.
        val timer = state.job
        timer?.cancel()
        val timerJob = state.timerJob
        timerJob?.cancel()

        state.isActivating = false
        // isDestroyed is set before the ready queue is drained, so drainQueue cannot promote this
        // state to top rank.
        state.isDestroyed = true

        // Remove from queue
        val queue = readyQueues[channel]
        queue?.remove(state)

        // drainQueue passes refreshQueue false when consuming from inside its loop; a nested drain
        // would return early anyway, because flushing is still true.
        if (refreshQueue) {
            drainQueue(channel)
        }
        // The state is dropped from the table, but the local reference stays usable for the
        // logging below.
        componentStates[channel]?.remove(component.id)

        // Sampled reporting here covers AUTO_TIMEOUT consumes of visible components only.
        if (routeMode == RouteMode.AUTO_TIMEOUT && component.isVisible()
            && Random.nextDouble() < LiveNotifySlardarSampleRateSetting.getValue()
        ) {
            val monitor = ServiceManager.getService(ILoggerService::class.java).getMonitor()
            if (monitor != null) {
                val popupState = PopupShowingTracker.instance
                monitor.logEvent(
                    "notify_component", "ttlive_livesdk_notify_component_consumed",
                    JSONObject().apply {
                        put("notify_type", state.notifyType.key)
                        put("component_type", state.componentType.key)
                        put("business_type", component.businessName)
                        put("sub_business_type", component.subBusinessType)
                        put("component_id", component.sceneKey)
                        put("consume_type", component.consumeType.key)
                        put("user_type", getUserType(channel))
                        put("consume_method", routeMode.key)
                        put("has_window_focus", if (component.windowFocus?.hasFocus == true) "1" else "0")
                        put("pip_mode", if (channel.get(PIPStatusData::class.java) == true) "1" else "0")
                        put(
                            "app_foreground",
                            if (ServiceManager.getService(IHostAppContext::class.java).isAppForeground()) "1" else "0"
                        )
                        put("is_consume_repeatable", if (component.isConsumeRepeatable()) "1" else "0")
                        put(
                            "is_sheet_or_popup_showing",
                            if (popupState.sheetCount <= 0 && !popupState.isSheetShowing()
                                && popupState.popupCount <= 0 && !popupState.isPopupShowing()
                            ) "0" else "1"
                        )
                        put("is_liking", if (contexts[channel]?.callback?.canShow(channel) == true) "1" else "0")
                        put("is_scroll_state_idle", if (contexts[channel]?.callback?.canConsume(channel) == true) "1" else "0")
                    }, JSONObject().apply {
                        put("issue_timestamp", component.enterTime)
                        put("duration_from_issue_ms", state.durationFromIssueMs())
                        put("duration_from_enter_ms", state.durationFromEnterMs())
                        put("avoid_count", state.inactiveCount)
                        put("active_count", state.activeCount)
                        put("recover_count", state.recoverCount)
                        put("route_count", state.routeCount)
                        put("total_avoid_duration_ms", state.totalAvoidMs)
                        put("total_active_duration_ms", state.totalActiveMs)
                        put("avoid_duration_ms", state.avoidDurationMs)
                        put("issue_receive_duration_ms", state.issueReceiveDurationMs())
                        // Both ends come from NotifyClock.now(), set in receive and ready
                        // respectively.
                        put("receive_ready_duration_ms", state.readyTimeMillis - state.receiveTimeMillis)
                    }, JSONObject()
                )
            }
        }

        // notifyObserver is the ChannelCallback registered in ready; removing it stops
        // MessageCache callbacks for this state.
        val listener = state.notifyObserver
        if (listener != null) {
            MessageCache.instance.remove(channel, listener)
        }
        ComponentEventLogger.logConsumed(channel, liveContext, state, routeMode.key, reasons, extra)
        log(component, "Consumed $state.")
        return true
    }

    fun onFrequencyControlled(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        reasons: Set<String>?,
    ) {
        channel ?: return
        display ?: return
        component ?: return
        log(component, "Frequency Controlled ${componentStates[channel]?.get(component.id)}.")
        // Passes through the public consume, so local test builds throw here when reasons is null
        // or empty.
        consume(channel, display, component, RouteMode.AUTO_CONTROL, reasons = reasons)
    }

    fun resetPending(channel: DataChannel?, display: NotifyDisplayInfo?, component: NotifyItem?) {
        channel ?: return
        display ?: return
        component ?: return

        val states = componentStates[channel] ?: return
        val state = states[component.id] ?: return
        // Only a transition into inactivity triggers a drain; a state that is already inactive is
        // left alone.
        if (!state.isInactive()) {
            state.markInactive()
            drainQueue(channel)
        }
    }

    fun inactivate(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        conflictList: List<String>?,
        isInactiveState: Boolean,
        extra: Map<String, String>?,
        avoidTarget: String?,
        ruleLevelOverride: Int?
    ) {
        channel ?: return
        display ?: return
        component ?: return
        // A null conflict list returns before any state change.
        conflictList ?: return

        val states = componentStates[channel] ?: return
        val state = states[component.id] ?: return
        // A state that is already inactive is processed again only when isInactiveState asks for a
        // replacement of its conflict information.
        if (!state.isInactive() || isInactiveState) {
            state.markInactive()
            if (isInactiveState) {
                // Replace the recorded conflict information
                state.conflictList.clear()
                state.avoidTarget = null
                state.ruleLevelOverride = null

                state.conflictList.addAll(conflictList)
                // The list is stored sorted, so drainQueue's comparison against
                // avoidScenes.sorted() ignores order. Example: ["b","a"] is stored as ["a","b"].
                state.conflictList.sort()
                state.avoidTarget = avoidTarget
                state.ruleLevelOverride = ruleLevelOverride
            }
            ComponentEventLogger.logInactive(channel, contexts[channel], state, extra)
            log(component, "Inactive $state.")
            // The drain runs after logging; when this call comes from drainQueue itself, the
            // flushing flag makes it return at once.
            drainQueue(channel)
        }
    }

    fun updateInactiveReasons(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: GiftGuideBubble?,
        reasons: List<String>?
    ) {
        channel ?: return
        display ?: return
        component ?: return
        val states = componentStates[channel] ?: return
        val state = states[component.id] ?: return
        // drainQueue later turns these stored reasons into ChannelMessage entries. A null list is
        // stored, but the inactivate call below then returns early.
        state.inactiveReasons = reasons
        // Forces replacement of the conflict information and sets ruleLevelOverride to 0.
        inactivate(channel, display, component, reasons, true, null, null, 0)
    }

    fun ready(
        channel: DataChannel?,
        display: NotifyDisplayInfo?,
        component: NotifyItem?,
        extra: Map<String, String>?
    ): Boolean {
        // Missing inputs, context or state all yield true.
        channel ?: return true
        display ?: return true
        component ?: return true

        val liveContext = contexts[channel] ?: return true
        val states = componentStates[channel] ?: return true
        val state = states[component.id] ?: return true
        // isInactivating works as a once-only guard: a second ready only logs and reports the
        // current active state.
        if (state.isInactivating) {
            // Repeated ready calls no longer respond.
            log(component, "Duplicate Ready, $state.")
            return state.isActive()
        }

        state.isInactivating = true

        state.readyTimeMillis = NotifyClock.now()
        val event = LiveEventFactory.createEvent("livesdk_notify_component_ready")
        ComponentEventLogger.addCommonParams(event, channel, liveContext, state)
        event.appendParams(extra)
        event.send()
        log(component, "Ready, $state.")

        // Components with a level rule for sub type 0 enter the ready queue and are drained. Those
        // without one get onItemRemoved with their active count.
        if (display is NotifyListener && component.isFocusLocked()) { // Only components under conflict control are queued.
            if (liveContext.hasRule(component.componentType, 0)) {
                val queue = readyQueues.getOrPut(channel) {
                    PriorityQueue(11, ChannelPriorityComparator(liveContext))
                }
                queue.offer(state)
                drainQueue(channel)
            } else {
                val callback = state.component.displayInfo
                if (callback is NotifyListener) {
                    callback.onItemRemoved(state.activeCount)
                }
                log(component, "No priority defined, $state.")
            }

            // drainQueue above may already have consumed this state as non-resumable; in that case
            // no MessageCache registration or timer is set up.
            if (!state.isDestroyed) {
                val callbackX = ChannelCallback(state, channel)
                state.notifyObserver = callbackX
                val avoidedScenes = ArrayList<String>()
                val scenes = liveContext.getAvoidScene(component.componentType, 0)
                if (scenes != null) {
                    avoidedScenes.addAll(scenes)
                }
                display.avoidScenes?.let { avoidedScenes.addAll(it) }
                // The toast scene is only avoided when the component is shown in the activity's decor view.
                val rootView = component.rootView
                // The toast scene stays in the list only when rootView is exactly the activity's
                // decor view. A null rootView also drops it.
                if (rootView != null) {
                    val decorView = liveContext.context.asActivity()?.window?.decorView
                    if (rootView != decorView) {
                        avoidedScenes.remove(CardSlot.TOAST.key)
                    }
                } else {
                    avoidedScenes.remove(CardSlot.TOAST.key)
                }

                MessageCache.instance.register(
                    channel,
                    avoidedScenes,
                    callbackX,
                    "MsgNotifyLifecycleManager",
                    null,
                    false,
                )

                val watchEarly = liveContext.getWatchEarlyMs(state.component)
                // Viewer only, and armed at most once per state. Example: watchEarly 5000 ms with
                // the context created 2000 ms ago gives earlyMs 3000, so the drain runs 3 s later
                // on Main.
                if (channel.isViewer() && watchEarly > 0L && state.timerJob == null) {
                    val earlyMs = watchEarly - (SystemClock.uptimeMillis() - liveContext.createdUptimeMillis)
                    if (earlyMs > 0L) {
                        // Re-check the queue once the watch-early period has passed
                        state.timerJob = CoroutineScope(Dispatchers.Main).launch {
                            delay(earlyMs)
                            drainQueue(channel)
                        }
                    }
                }
            }
        } else {
            log(component, "Not Conflict Controllable, $state.")
        }
        // Reports whether the synchronous drain has already activated the component.
        return state.isActive()
    }

    /**
     * Recomputes which queued component may show. Each item's blockers are its stored inactive
     * reasons, the viewer watch-early window, and cached messages for its avoided scenes.
     */
    fun drainQueue(channel: DataChannel) {
        val context = contexts[channel] ?: return
        val readyQueue = readyQueues[channel] ?: return
        if (flushing[channel] == true) {
            return // avoid reentrance
        }
        flushing[channel] = true

        // Polls a copy, so the real queue keeps its items. The copying constructor of a
        // PriorityQueue keeps the same comparator.
        val sortedQueue = PriorityQueue(readyQueue)
        val readyNotifies = ArrayList<ComponentState4>()
        var topRankItem: ComponentState4? = null

        while (!sortedQueue.isEmpty()) {
            val state = sortedQueue.poll() ?: continue

            val reasons = ArrayList<ChannelMessage>()
            state.inactiveReasons?.forEach { reason ->
                reasons.add(ChannelMessage(reason, null, null))
            }

            val watchEarly = context.getWatchEarlyMs(state.component)
            // The same remaining-window test as ready's timer: a viewer still within watchEarly of
            // the context's creation is blocked.
            if (channel.isViewer() && watchEarly > 0L && watchEarly - (
                    SystemClock.uptimeMillis() - context.createdUptimeMillis
                        ) > 0L
            ) {
                reasons.add(ChannelMessage("watch_early_duration", null, null))
            }

            val avoidedScenes = ArrayList<String>()
            val scenes = context.getAvoidScene(state.component.componentType, 0)
            if (scenes != null) {
                avoidedScenes.addAll(scenes)
            }
            state.component.displayInfo.avoidScenes?.let { avoidedScenes.addAll(it) }
            // The toast scene is only avoided when the component is shown in the activity's decor view.
            val rootView = state.component.rootView
            if (rootView != null) {
                val decorView = context.context.asActivity()?.window?.decorView
                if (rootView != decorView) {
                    avoidedScenes.remove(CardSlot.TOAST.key)
                }
            } else {
                avoidedScenes.remove(CardSlot.TOAST.key)
            }

            val messageList = MessageCache.instance.collect(
                channel,
                avoidedScenes,
            )
            messageList?.let { reasons.addAll(it) }

            // Only items met while topRankItem is still null can start. Once an active item holds
            // top rank, every later item goes to the inactivation branch, even with no reasons.
            if (topRankItem == null && reasons.isEmpty()) { // The top ranked item without conflicts may show now.
                if (!state.isActive() && !state.isActivating) {
                    // Any earlier pending activation is cancelled, so at most one delayed task
                    // exists per state.
                    state.job?.cancel()

                    val rule = context.getRule(state.component)
                    val delayMs = recoverDelay(rule, state)
                    val task = ComponentRunnable(state)

                    // The delay comes from recoverDelay. A delay of zero or less runs
                    // ComponentRunnable at once; otherwise a Main-dispatched coroutine runs it
                    // later.
                    if (delayMs <= 0L) {
                        task.run()
                    } else {
                        state.job = CoroutineScope(Dispatchers.Main).launch {
                            delay(delayMs)
                            task.run()
                        }
                    }
                }

                // Only a state that is active right now takes top rank. A delayed one does not, so
                // the next conflict-free item may also start.
                if (!state.isDestroyed && state.isActive()) {
                    topRankItem = state
                }
            } else if (!state.isActive() || context.canBeInterrupted(state.component)) {
                val priorityItems = ArrayList<ConflictComponentResult>()
                topRankItem?.let {
                    priorityItems.add(
                        ConflictComponentResult(it.component.displayInfo.renderInfo.name, it.component.displayInfo.uiInfo)
                    )
                }

                // 0: recoverable, 1: not resumable, 2: max active count reached, 3: short remain time
                val rule = context.getRule(state.component)
                // Checks run in order: an ended long notify (3), then the active-count cap (2),
                // then the first-time or interrupt recover flag. Example: maxActiveCount 2 with
                // activeCount 2 gives 2; activeCount 0 with firstRecoverInfo.recover true gives 0.
                val recoverStatus = if (rule != null) {
                    if ((state.component as? DurationControl)?.isLongNotifyEnded() == true) {
                        3
                    } else if (state.activeCount >= rule.maxActiveCount) {
                        2
                    } else if (state.activeCount < 1) {
                        if (rule.firstRecoverInfo?.recover == true) 0 else 1
                    } else {
                        if (rule.interruptRecoverInfo?.recover == true) 0 else 1
                    }
                } else {
                    0
                }

                val inactiveInfo = InactiveInfo(reasons, priorityItems, recoverStatus)
                val avoidTarget = inactiveInfo.name
                // 1 means the item is blocked only by the top-ranked item; 0 means it has blocking
                // reasons of its own.
                val ruleLevelOverride = if (reasons.isEmpty()) 1 else 0
                val avoidScenes = inactiveInfo.avoidScenes
                // A changed conflict set forces inactivate to replace the stored information, even
                // for a state that is already inactive.
                val hasChanged = state.conflictList != avoidScenes.sorted()
                state.job?.cancel()
                if (!state.isInactive() || hasChanged) {
                    // Clickable components that can't recover are consumed right away
                    val resumable = !(recoverStatus != 0 && state.component.isClickable())
                    inactivate(
                        channel, state.component.displayInfo, state.component, avoidScenes, hasChanged, null,
                        avoidTarget, ruleLevelOverride
                    )
                    (state.component.displayInfo as? NotifyListener)?.onItemShown(
                        state.activeCount, state.inactiveCount, state.component, inactiveInfo, !resumable
                    )
                    if (!resumable) {
                        state.resumableState = when (recoverStatus) {
                            2 -> RouteMode.REACH_MAX_ACTIVE_COUNT
                            3 -> RouteMode.SHORT_REMAIN_TIME
                            else -> RouteMode.NON_RESUMABLE
                        }
                        // These states are consumed after the loop, and then with the route mode
                        // chosen here.
                        readyNotifies.add(state)
                    }
                }
            }
            log(null, "onQueueChanged Iteration. $state")
        }
        readyNotifies.forEach {
            // consume removes each state from the real queue while flushing is still true, so no
            // nested drain runs.
            consume(
                channel,
                it.component.displayInfo,
                it.component,
                it.resumableState,
                refreshQueue = false
            )
        }
        // Clears the guard so later events can drain again; changes made during this pass are
        // picked up only by a later drain.
        flushing[channel] = false
        log(null, "Queue Iteration Done: ${readyQueue.joinToString(",")}")
    }

    /**
     * Gives 0 without a rule. A never-activated state waits firstRecoverInfo's delay only if it
     * has been inactive before. Example: activeCount 0, inactiveCount 1, delayMs 500 gives 500.
     * Any state activated before waits interruptRecoverInfo's delay.
     */
    private fun recoverDelay(
        rule: MsgNotifyComponentAvoidRuleV2?,
        state: ComponentState4
    ): Long {
        rule ?: return 0L
        return if (state.activeCount < 1) {
            if (state.inactiveCount > 0) {
                rule.firstRecoverInfo?.delayMs ?: 0L
            } else {
                0L
            }
        } else {
            rule.interruptRecoverInfo?.delayMs ?: 0L
        }
    }
}
