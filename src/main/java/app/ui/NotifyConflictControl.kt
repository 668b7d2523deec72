/*
 * Decides when effect notifications may show on a live channel and tracks each one through ready,
 * active, inactive and consumed states. registerRecord stores a record. activateRecord moves it
 * into the active lists once NotifyFrequencyControl passes it. drainQueue walks priority records
 * in queue order; for each it activates it, schedules it after an avoidance gap, or marks it
 * inactive with the conflict that checkConflict found. consumeRecord removes a record from every
 * structure and cancels its main-thread runnables; for some priority consumes it also opens a new
 * time window and drains the queue again. Per-channel state lives in plain mutable maps keyed by
 * DataChannel, and timed work is posted to the main-looper handler.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.roomfunction.EffectNotifyTypeNameMapping
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyAvoidConfigSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupAddDurationSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupDefaultDurationSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyCleanupMaxDurationSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveNotifyLogRemoveReceiveSetting
import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidConfig
import com.bytedance.android.livesdkapi.depend.model.live.NotifyAvoidRule
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.PriorityQueue
import java.util.Queue
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

/**
 * 冲突控制管理器
 *
 * 功能：
 * - 登记/注销通知任务
 * - 管理优先级队列
 * - 判定通知是否与已激活的通知冲突，维护生命周期
 */
object NotifyConflictControl {

    /**
     * Evaluated once, when the object is first initialized. Together with the mock setting it
     * gates the debug output of logRecord, logAction and activateDirectly.
     */
    val isTestMode: Boolean = ServiceLocator.get(IHostAppContext::class.java).isLocalTest ||
            ServiceLocator.get(IHostAppContext::class.java).isRegressionTest
    /**
     * Holds records per channel, keyed by bubbleId. registerRecord keeps the first record for an
     * id, and consumeRecord deletes the entry, so a second consume of the same id finds nothing
     * and returns early.
     */
    val channelRecords: MutableMap<DataChannel, MutableMap<String, EffectNotifyRecord>> = mutableMapOf()
    /**
     * Listener sets are keyed by buildPairKey(component, subType), with subType 0 serving as a
     * component-wide fallback. Activation and consumption notify the exact key's set and use the
     * fallback only when no set is registered for the exact key.
     */
    val frequencyListeners: MutableMap<DataChannel, MutableMap<String, CopyOnWriteArraySet<QuotaCallback>>> = mutableMapOf()

    // ====================== 队列管理 ======================

    /** 待激活的优先级通知队列 */
    val delayQueues: MutableMap<DataChannel, Queue<PriorityNotifyRecord>> = mutableMapOf()

    /** 已激活的普通通知 */
    val normalRecords: MutableMap<DataChannel, MutableList<EffectNotifyRecord>> = mutableMapOf()

    /** 防止重入 drain */
    val queueDraining: MutableMap<DataChannel, Boolean> = mutableMapOf()

    // ====================== 优先级策略 ======================

    /** 已激活的优先级通知 */
    val waitingRecords: MutableMap<DataChannel, MutableList<PriorityNotifyRecord>> = mutableMapOf()

    /** 最近一次被消费的优先级通知 */
    val lastConsumed: MutableMap<DataChannel, TimeWindow> = mutableMapOf()

    /** 规避配置 */
    var avoidConfig: NotifyAvoidConfig? = LiveEffectNotifyAvoidConfigSetting.getConfig()

    // ====================== 规则缓存 ======================

    val primaryRules: MutableMap<String, NotifyAvoidRule> by lazy { mutableMapOf() }
    /**
     * Rule cache for non-anchor channels, filled by resolveRule from rules whose userType is 2 or
     * 0. The anchor cache above takes userType 1 or 0, so rules with userType 0 land in both
     * caches.
     */
    val secondaryRules: MutableMap<String, NotifyAvoidRule> by lazy { mutableMapOf() }

    /**
     * Delay runnables from drainQueue and cleanup runnables from activateRecord are posted to and
     * removed from this handler, so they run on the main thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Name lookup keyed by the decimal string of an id. It is used here only to label log lines
     * and reports.
     */
    val typeNames by lazy {
        EffectNotifyTypeNameMapping()
    }

    /**
     * Returned by checkConflict when nothing blocks. logRecord treats the matched flag of a result
     * as a pass.
     */
    val PASS_RESULT = ConflictResult(true, 0, null)
    /**
     * Reason codes carried in ConflictResult.reasonCode and named by conflictReasonName.
     * drainQueue sets REASON_DELAY and subscribes to scene changes on REASON_SCENE_AVOIDANCE;
     * checkConflict sets NORMAL_WAIT, UI_RANGE and ANIM_TYPE.
     */
    const val REASON_DELAY = 1
    const val REASON_NORMAL_WAIT = 2
    const val REASON_SCENE_AVOIDANCE = 3
    const val REASON_UI_RANGE = 4
    const val REASON_ANIM_TYPE = 5

    /**
     * Stores a record under its bubbleId for the channel and creates the channel map on first use.
     * A record whose bubbleId is already present is ignored, so the first registration stays until
     * it is consumed.
     */
    fun registerRecord(
        roomId: DataChannel,
        rm: EffectNotifyRecord,
    ) {
        channelRecords.getOrPut(roomId) { mutableMapOf() }
            .also { records ->
                if (!records.containsKey(rm.bubbleId)) {
                    records[rm.bubbleId] = rm
                }
            }
    }

    /**
     * Ends a record's life. It takes the record out of whichever list or queue holds it and out of
     * channelRecords, and drops its scene observer and cleanup runnable. It closes any open active
     * or inactive period into the totals, then tells listeners and logs. A null channel, an
     * unknown channel or an unknown bubbleId makes the call a no-op.
     */
    fun consumeRecord(
        roomId: DataChannel?,
        bubbleId: String,
        consumeOption: ConsumeOption,
        ll: ConsumeCaller,
    ) {
        var option = consumeOption
        if (roomId == null) return
        val records = channelRecords[roomId] ?: return
        val rm = records[bubbleId] ?: return
        // A priority record can sit in waitingRecords and also in the delay queue, so both are
        // searched. A normal record lives only in normalRecords.
        val isPriority = rm is PriorityNotifyRecord
        // 从所有队列中移除
        if (isPriority) {
            waitingRecords[roomId]?.remove(rm)
            delayQueues[roomId]?.remove(rm) ?: normalRecords[roomId]?.remove(rm)
        } else {
            normalRecords[roomId]?.remove(rm)
        }

        // Removing the entry here is what makes later consume calls for the same bubbleId stop at
        // the lookup above.
        channelRecords[roomId]?.remove(bubbleId)
        // Detaches the scene observer and any pending cleanup so neither can fire for a record
        // that is already consumed.
        rm.avoidSceneObserver?.also { AvoidSceneManager.removeObserver(roomId, it) }
        rm.cleanupRunnable?.also { mainHandler.removeCallbacks(it) }
        rm.cleanupRunnable = null
        rm.expireTs = 0L
        // For a record caught while inactivating, consume types 0, 1 and 2 are replaced by a
        // DefaultConsumeOption, and the stored consumeMethod then comes from that default. Any
        // other type is kept.
        if (rm.isInactivating) {
            option =
                when (consumeOption.consumeType) {
                    2,
                    1,
                    0,
                    -> DefaultConsumeOption()
                    else -> option
                }
        }
        val consumeType = option.consumeType
        rm.isInactivating = false
        rm.isConsumed = true
        rm.consumer = ll
        rm.conflictResult = null
        rm.consumeMethod = consumeType

        // Closes an open active period. With activeTs 1_000 and now 4_000, lastActiveDuration
        // becomes 3_000 and is added to activeTotalDuration; an activeTs of 0 means no period is
        // open.
        if (rm.activeTs != 0L) {
            rm.lastActiveDuration = SystemClock.uptimeMillis() - rm.activeTs
            rm.activeTotalDuration += rm.lastActiveDuration
            rm.activeTs = 0L
        }

        // Closes an open inactive period the same way, so a record consumed while parked still
        // counts its waiting time.
        if (rm.inactiveTs != 0L) {
            rm.lastInactiveDuration = SystemClock.uptimeMillis() - rm.inactiveTs
            rm.inactiveTotalDuration += rm.lastInactiveDuration
            rm.inactiveTs = 0L
        }
        rm.cleanupRunnable?.also { mainHandler.removeCallbacks(it) }
        // Listeners for the exact key are notified first. For example, component 12 with subType 3
        // looks up "12_3" and falls back to "12_0" only when nothing is registered under "12_3".
        frequencyListeners[roomId]
            ?.get(buildPairKey(rm.component, rm.subType))
            ?.also { listeners ->
                listeners.forEach { it.onConsumed() }
            }
            ?: frequencyListeners[roomId]?.get(buildPairKey(rm.component, 0))?.also { listeners ->
                listeners.forEach { it.onConsumed() }
            }
        // The rule type name is reported only when the original consumeOption is a
        // ConflictRuleEvent, meaning a failed frequency check; this test uses the original option,
        // not the replaced one. The consume-method label is looked up by the decimal consume type.
        ComponentEventLogger.logConsumed(
            roomId,
            getChannelState(roomId),
            rm,
            typeNames.consumeMethod?.get(consumeType.toString()) ?: "",
            if (consumeOption is ConflictRuleEvent) {
                val typeName = consumeOption.rule?.getTypeName()
                if (typeName != null) {
                    setOf(typeName)
                } else {
                    null
                }
            } else {
                null
            },
            null,
        )
        logRecord("consumed", rm)

        // 如果消费的是优先级任务，将时间节点更换为当前时间，释放其它任务
        if (ll.getRecordConsumeTs() && isPriority) {
            // A fresh window starting now makes getRemainingDelay measure avoidance gaps from this
            // consumption, keyed by the consumed record's feature. Parked records are then
            // reconsidered. This happens only for priority records and only when
            // getRecordConsumeTs() on the caller returns true.
            lastConsumed[roomId] = TimeWindow(
                anchor = rm.component,
                slave = rm.feature,
                startMillis = SystemClock.uptimeMillis(),
            )
            drainQueue(roomId)
        }
    }

    /** 激活通知 */
    fun activateRecord(
        roomId: DataChannel,
        rm: EffectNotifyRecord,
    ) {
        // Any pending delayed activation is cancelled first, so a record activated directly is not
        // activated a second time when its delay runnable fires.
        cancelDelay(rm)
        // A failed frequency check consumes the record instead of activating it. The result is
        // kept in conflictRule and the fail reason is written into the source's priority field.
        val conflictResult = NotifyFrequencyControl.check(roomId, rm.component, rm.biz, rm.scene)
        if (!conflictResult.passed) {
            rm.conflictRule = conflictResult
            rm.source.priority = conflictResult.failReason
            consumeRecord(roomId, rm.bubbleId, ConflictRuleEvent(conflictResult), ConsumeCaller.FC)
        }
        if (conflictResult.passed) {
            // dispatch runs only when every frequency check passed, not for other passing
            // statuses.
            if (conflictResult.status == FrequencyCheckStatus.ALL_CHECK_PASSED) {
                NotifyFrequencyControl.dispatch(roomId, rm.component, rm.biz, rm.scene)
            }
            rm.markActive()
            // Priority records move from the delay queue into waitingRecords, the list that
            // drainQueue checks new candidates against. Normal records go to normalRecords.
            if (rm is PriorityNotifyRecord) {
                delayQueues[roomId]?.remove(rm)
                waitingRecords.getOrPut(roomId) { mutableListOf() }.also { list ->
                    list.add(rm)
                }
            } else {
                normalRecords.getOrPut(roomId) { mutableListOf() }.also { list ->
                    list.add(rm)
                }
            }
            // When its show time runs out, the record consumes itself with a CleanupConsumeOption.
            rm.cleanupRunnable = Runnable {
                consumeRecord(roomId, rm.bubbleId, CleanupConsumeOption(), ConsumeCaller.ACTIVATE_TIME_UP_CLEANUP)
            }
            // Show time is the source's inactiveTotal, or the default setting when that is 0 or
            // below, capped by the max setting unless the max is -1, plus the add setting. For
            // example, inactiveTotal 0 with default 5_000, max 4_000 and add 500 gives min(4_000,
            // 5_000) + 500 = 4_500.
            var duration = rm.source.inactiveTotal
            val maxDuration = LiveEffectNotifyCleanupMaxDurationSetting.getDuration()
            if (duration <= 0L) {
                duration = LiveEffectNotifyCleanupDefaultDurationSetting.getDuration()
            }
            val finalDuration = if (maxDuration != -1L) min(maxDuration, duration) else duration
            rm.expireTs = LiveEffectNotifyCleanupAddDurationSetting.getDuration() + finalDuration
            // expireTs holds a delay length, not a clock time, and is passed as the delay when the
            // cleanup is posted with the channel.
            rm.cleanupRunnable?.also { HandlerUtils.postDelayed(mainHandler, it, roomId, rm.expireTs) }
            rm.isInactivating = false
            rm.markActive()
            // Activation listeners follow the same exact-key-then-fallback rule as consumption
            // listeners.
            frequencyListeners[roomId]?.get(buildPairKey(rm.component, rm.subType))
                ?.also { listeners ->
                    listeners.forEach { it.onActivated() }
                }
                ?: frequencyListeners[roomId]?.get(buildPairKey(rm.component, 0))?.also { listeners ->
                    listeners.forEach { it.onActivated() }
                }
            ComponentEventLogger.logActivated(roomId, getChannelState(roomId), rm, null)
            logRecord("active", rm)
            rm.source.resetTimer()
        }
    }

    /** 按优先级依次处理待激活的优先级通知 */
    fun drainQueue(roomId: DataChannel) {
        // Returns at once when the channel has no delay queue.
        val delayQueue = delayQueues[roomId] ?: return
        // activateRecord can reach consumeRecord, which calls drainQueue again for priority
        // records. This flag makes such nested calls return, so the loop below is not restarted
        // midway.
        if (queueDraining[roomId] == true) return
        queueDraining[roomId] = true

        // Iterating a copy lets activateRecord remove records from the real queue during the loop.
        // poll hands records out in the queue's priority order.
        val snapshot = PriorityQueue(delayQueue)
        var highestPrioritySelected: PriorityNotifyRecord? = null

        while (snapshot.isNotEmpty()) {
            val record = snapshot.poll() ?: continue
            // 校验是否与已激活的优先级通知冲突
            val conflictResult =
                checkConflict(
                    roomId,
                    waitingRecords[roomId]?.map { it.rule },
                    record.rule,
                    null,
                    null,
                )

            // matched means checkConflict found nothing blocking against the rules of the active
            // priority records.
            if (conflictResult.matched) {
                // 时效性高的通知直接激活
                if (record.timely) {
                    // A timely record activates at once and also counts as selected, so no later
                    // non-timely record activates or is scheduled in this pass.
                    activateRecord(roomId, record)
                    highestPrioritySelected = record
                    continue
                }
                // Only the first passing non-timely record in priority order is considered. It
                // activates once the gap since lastConsumed has elapsed; otherwise it is
                // scheduled. For example, a remaining 1_500 posts activation 1_500 ms later and
                // marks the record inactive with REASON_DELAY against the last consumed component.
                if (highestPrioritySelected == null) {
                    // 剩余等待时长 = 上次消费的时间 + 规避时长 - 当前时间
                    val remainingDelayTime = getRemainingDelay(roomId, record.rule)
                    if (remainingDelayTime <= 0L) {
                        activateRecord(roomId, record)
                    } else {
                        // Replaces any earlier scheduled activation, so each record has at most
                        // one pending.
                        cancelDelay(record)
                        val delayRunnable = Runnable {
                            activateRecord(roomId, record)
                        }
                        record.delayRunnable = delayRunnable
                        // cleanupTs stores the scheduled delay, which logRecord reports under
                        // anim_delay.
                        record.cleanupTs = remainingDelayTime
                        HandlerUtils.postDelayed(mainHandler, delayRunnable, roomId, remainingDelayTime)
                        markInactive(
                            roomId,
                            record,
                            ComponentConflictResult(REASON_DELAY, lastConsumed[roomId]?.anchor ?: 0),
                        )
                    }
                    highestPrioritySelected = record
                    continue
                }
            }
            // Two kinds of record reach this point: those that conflict, and passing non-timely
            // records that come after a selected one in this pass. Both lose any pending delay and
            // are marked inactive with their checkConflict result, which in the second case is the
            // passing result.
            cancelDelay(record)
            // 因场景规避而冲突时，监听场景变化
            if (conflictResult.reasonCode == REASON_SCENE_AVOIDANCE && record.avoidSceneObserver == null) {
                AvoidSceneObserver(roomId).also {
                    record.avoidSceneObserver = it
                    AvoidSceneManager.addObserver(
                        roomId,
                        record.avoidScene,
                        it,
                        "ENM",
                        null,
                        false,
                    )
                }
            }
            markInactive(roomId, record, conflictResult)
        }

        // The flag is cleared only after the whole snapshot has been processed.
        queueDraining[roomId] = false
    }

    /**
     * Closes any open active period and stores the conflict. Only the first move into inactive
     * sets inactiveTs, increments inactiveCount and logs the inactivation. Later calls on a record
     * that is already inactive just refresh conflictResult and log an update, so inactiveCount
     * counts transitions, not calls.
     */
    fun markInactive(
        roomId: DataChannel,
        rn: PriorityNotifyRecord,
        rs: ConflictResult,
    ) {
        if (rn.activeTs != 0L) {
            val now = SystemClock.uptimeMillis()
            rn.lastActiveDuration = now - rn.activeTs
            rn.activeTotalDuration += rn.lastActiveDuration
            rn.activeTs = 0L
        }
        rn.isInactivating = false
        rn.conflictResult = rs
        if (rn.inactiveTs == 0L) {
            rn.inactiveCount += 1
            rn.inactiveTs = SystemClock.uptimeMillis()
            ComponentEventLogger.logInactivated(roomId, getChannelState(roomId), rn, null)
            logRecord("inactive", rn)
        } else {
            logRecord("update_conflict_info", rn)
        }
    }

    /**
     * Stamps readyTs and sends the ready event. The received event goes out first unless the
     * remove-receive setting is enabled. Each event reads the channel state at the moment it is
     * built.
     */
    fun markReady(
        roomId: DataChannel,
        rm: EffectNotifyRecord,
    ) {
        rm.readyTs = SystemClock.uptimeMillis()
        val currentState = getChannelState(roomId)
        if (!LiveNotifyLogRemoveReceiveSetting.enable()) {
            val receivedEvent = LiveEventFactory.createEvent("livesdk_notify_component_received")
            ComponentEventLogger.addCommonParams(receivedEvent, roomId, currentState, rm)
            receivedEvent.send()
        }
        val readyState = getChannelState(roomId)
        val readyEvent = LiveEventFactory.createEvent("livesdk_notify_component_ready")
        ComponentEventLogger.addCommonParams(readyEvent, roomId, readyState, rm)
        readyEvent.putAllParams(null)
        readyEvent.send()
        logRecord("ready", rm)
    }

    /** 校验规则是否与已激活的规则冲突 */
    fun checkConflict(
        roomId: DataChannel,
        tasks: List<NotifyAvoidRule>?,
        rule: NotifyAvoidRule,
        policyChecker: FourArgCallback?,
        scenePending: List<String>?,
    ): ConflictResult {
        // Scene avoidance is checked before anything else, wins over every other conflict and
        // applies even when no rules are active. When scenePending is given, only the rule's
        // scenes that also appear in that list are checked.
        val avoidScenes = rule.avoidScene
        if (!avoidScenes.isNullOrEmpty()) {
            AvoidSceneManager.getConflictScenes(roomId, scenePending?.let { rule.avoidScene.intersect(it) } ?: rule.avoidScene)
                ?.takeIf { it.isNotEmpty() }
                ?.let { conflicts ->
                    val conflictTarget = conflicts.firstOrNull()?.item
                    // Returns on the first conflicting scene and names it as the conflict target.
                    return MessageConflictResult(conflictTarget)
                }
        }
        // With no active rules, or an empty list, the candidate passes.
        if (tasks == null) return PASS_RESULT
        if (tasks.isEmpty()) return PASS_RESULT
        // A non-timely candidate waits behind any active rule at all, reported against the first
        // active rule's component, without range or animation checks.
        if (!rule.timely) {
            return ComponentConflictResult(
                REASON_NORMAL_WAIT,
                tasks.firstOrNull()?.publicCommonParams?.component ?: 0,
            )
        }
        // 检查是否存在冲突
        for (task in tasks) {
            // Active rules without common params are skipped.
            val params = task.publicCommonParams ?: continue

            // When policyChecker returns true for an active rule, that rule is exempt from the
            // range and animation checks.
            if (policyChecker != null &&
                policyChecker.invoke(
                    params.component,
                    params.biz,
                    params.scene,
                    task.animType,
                )
            ) {
                continue
            }
            // 检查横向与纵向范围冲突
            val hCollision = getHorizontalRange(roomId, task).intersect(getHorizontalRange(roomId, rule))
            val vCollision = getVerticalRange(roomId, task).intersect(getVerticalRange(roomId, rule))
            if (hCollision.isNotEmpty() && vCollision.isNotEmpty()) {
                return ComponentConflictResult(REASON_UI_RANGE, params.component)
            }
            // 检查禁止播放动画冲突
            if (!avoidConfig
                    ?.animConflictPair
                    .isNullOrEmpty()
            ) {
                // An animation conflict needs a pair whose beforeAnimType matches the active rule
                // and whose afterAnimType matches the candidate, so each pair works in one
                // direction only.
                avoidConfig?.animConflictPair?.forEach { conflictPair ->
                    if (conflictPair.beforeAnimType == task.animType && conflictPair.afterAnimType == rule.animType) {
                        return ComponentConflictResult(REASON_ANIM_TYPE, params.component)
                    }
                }
            }
        }
        return PASS_RESULT
    }

    /**
     * Looks up the range values in avoidConfig.rangeIdMap under the id chosen by resolveRangeId. A
     * null rule, missing config or unknown id yields an empty list.
     */
    fun getHorizontalRange(
        roomId: DataChannel,
        rule: NotifyAvoidRule?,
    ): List<Long> {
        if (rule == null) {
            return emptyList()
        }
        return avoidConfig
            ?.rangeIdMap
            ?.get(
                resolveRangeId(roomId, rule),
            )?.horizontalRange
            ?: emptyList()
    }

    /**
     * Vertical counterpart of getHorizontalRange, resolved through the same id.
     */
    fun getVerticalRange(
        roomId: DataChannel,
        rule: NotifyAvoidRule?,
    ): List<Long> {
        if (rule == null) {
            return emptyList()
        }
        return avoidConfig
            ?.rangeIdMap
            ?.get(
                resolveRangeId(roomId, rule),
            )?.verticalRange
            ?: emptyList()
    }

    /**
     * Picks a range id from rangeIdRoomMap according to the channel's state. It falls back to
     * rule.rangeId when the channel has no context, the mapping is empty, neither portrait nor
     * global effect is reported, or the mapped keys are missing. Accompanying channels try keys 1
     * then 3; other channels try 2 then 4.
     */
    fun resolveRangeId(roomId: DataChannel, rule: NotifyAvoidRule): String? {
        val context = getChannelState(roomId) ?: return rule.rangeId
        val mapping = rule.rangeIdRoomMap
        if (mapping != null && mapping.isEmpty()) {
            return rule.rangeId
        }
        // A missing callback counts as false for all three flags.
        val isPortrait = context.callback?.isPortrait(roomId) == true
        val isGlobalEffect = context.callback?.isGlobalEffect(roomId) == true
        val isAccompanying = context.callback?.isAccompanying(roomId) == true
        if (isAccompanying) {
            if (isPortrait || isGlobalEffect) {
                return mapping?.get(1) ?: mapping?.get(3) ?: rule.rangeId
            }
        } else {
            if (isPortrait || isGlobalEffect) {
                return mapping?.get(2) ?: mapping?.get(4) ?: rule.rangeId
            }
        }
        return rule.rangeId
    }

    /**
     * Time left until the avoidance gap after the last priority consumption has passed. For
     * example, a window started at 10_000 with a 3_000 gap, checked at 11_500, leaves 1_500. The
     * result is never negative, and with no window it is 0.
     */
    fun getRemainingDelay(
        roomId: DataChannel,
        rule: NotifyAvoidRule,
    ): Long {
        val currentWindow = lastConsumed[roomId] ?: return 0L
        // userType is 1 for anchor channels and 2 otherwise. getAvoidTimeGap also accepts config
        // entries whose userType is 0.
        val userType = if (roomId.isAnchor) 1 else 2
        // The gap lookup tries the last consumed feature, then feature 0, and finally uses no gap.
        val delay = getAvoidTimeGap(currentWindow.slave, userType, rule)
            ?: getAvoidTimeGap(0, userType, rule)
            ?: 0L
        val targetTime = currentWindow.startMillis + delay
        return max(
            targetTime - SystemClock.uptimeMillis(),
            0L,
        )
    }

    /**
     * Returns the gap of the first avoidPair entry whose lastFeature and afterFeature match and
     * whose userType matches or is 0. It returns null without config or without a match.
     */
    fun getAvoidTimeGap(
        currentType: Int,
        userType: Int,
        rule: NotifyAvoidRule,
    ): Long? =
        avoidConfig?.avoidPair?.find {
            it.lastFeature == currentType &&
                it.afterFeature ==
                rule.feature && it.userType.let { type -> type == userType || type == 0 }
        }?.avoidTimeGap

    /**
     * Drops a pending delayed activation from the handler and forgets it. Does nothing when none
     * is pending.
     */
    fun cancelDelay(rm: EffectNotifyRecord) {
        rm.delayRunnable?.also { mainHandler.removeCallbacks(it) }
        rm.delayRunnable = null
    }

    /**
     * Returns null for a channel not in ChannelRegistry, which makes resolveRangeId fall back to
     * the rule's own rangeId.
     */
    fun getChannelState(channel: DataChannel): LiveNotifyContext? = ChannelRegistry.contexts[channel]

    /**
     * Reports an action on a component, biz and scene only in test mode or when the mock setting
     * is on. It writes one log line and a JSON report of labelled ids. The anim type comes from
     * resolveRule, and is "Unknown" when no channel is given.
     */
    fun logAction(
        componentId: Int,
        biz: Int,
        scene: Int,
        roomId: DataChannel?,
        action: String,
        reason: String,
    ) {
        if (isTestMode || LiveEffectNotifyMockEnabledSetting.enable()) {
            val info = StringBuilder()
                .append("Action: ")
                .append("ttlive_effect_notify_conflict_control_")
                .append(action)
                .append(", component: ")
                .append(componentId)
                .append(", biz: ")
                .append(biz)
                .append(", scene: ")
                .append(scene)
                .toString()
            Logger.log(
                "ENM",
                info,
            )
            val jsonInfo =
                JSONObject().apply {
                    put("action", action)
                    put("reason", reason)
                    put(
                        "basic_info",
                        JSONObject().apply {
                            put(
                                "component",
                                formatLabel(componentId, typeNames.component?.get(componentId.toString()) ?: ""),
                            )
                            put("biz", formatLabel(biz, typeNames.biz?.get(biz.toString()) ?: ""))
                            put("scene", formatLabel(scene, typeNames.scene?.get(scene.toString()) ?: ""))
                            put(
                                "anim_type",
                                roomId?.let {
                                    val animType = resolveRule(it, componentId, biz, scene)?.animType ?: 0
                                    typeNames.anim
                                        ?.get(animType.toString())
                                        ?: ""
                                } ?: "Unknown",
                            )
                        },
                    )
                }
            ErrorReporter.report(0, "ttlive_effect_notify_conflict_control_$action", jsonInfo)
        }
    }

    /**
     * Dumps a record's full state under the same gate: two log lines, plus a JSON report with
     * basic info, timing, conflict, frequency, consume and scheduled-work sections.
     */
    fun logRecord(
        action: String,
        rm: EffectNotifyRecord,
    ) {
        if (isTestMode || LiveEffectNotifyMockEnabledSetting.enable()) {
            Logger.log(
                "ENM",
                "Action: ${"ttlive_effect_notify_conflict_control_$action"}, Record: $rm",
            )
            Logger.log(
                "ENM",
                "Action: $action, Record: $rm",
            )
            val jsonInfo =
                JSONObject().apply {
                    put("action", action)
                    put(
                        "basic_info",
                        JSONObject().apply {
                            put("id", rm.bubbleId)
                            put("component", formatLabel(rm.component, rm.componentName))
                            put("biz", formatLabel(rm.biz, rm.bizName))
                            put("scene", formatLabel(rm.scene, rm.sceneName))
                            put("isTimely", rm.timely)
                            put("animType", rm.animName)
                            put("feature", rm.featureName)
                            put("horizontalRange", rm.horizontalRange.joinToString())
                            put("verticalRange", rm.verticalRange.joinToString())
                            put("avoidScene", rm.avoidScene.joinToString())
                            put("estimated_show_duration", rm.source.inactiveTotal)
                            rm.putExtras(this)
                        },
                    )
                    put(
                        "notify_info",
                        JSONObject().apply {
                            put("enterTs", rm.enterTs)
                            put("startNotifyTs", rm.startNotifyTs)
                            put(
                                "ready",
                                JSONObject().apply {
                                    put("readyTs", rm.readyTs)
                                },
                            )
                            put(
                                "active",
                                JSONObject().apply {
                                    put("isActive", rm.activeTs != 0L)
                                    put("activeTs", rm.activeTs)
                                    put("activeTotalDuration", rm.activeTotalDuration)
                                    put("lastActiveDuration", rm.lastActiveDuration)
                                    put("activeCount", rm.activeCount)
                                    put("recoverCount", rm.recoverCount)
                                    put("isRecovery", rm.isRecovery)
                                },
                            )
                            put(
                                "inactive",
                                JSONObject().apply {
                                    put("isInactive", rm.inactiveTs != 0L)
                                    put("inactiveTs", rm.inactiveTs)
                                    put("inactiveTotalDuration", rm.inactiveTotalDuration)
                                    put("lastInactiveDuration", rm.lastInactiveDuration)
                                    put("inactiveCount", rm.inactiveCount)
                                    put(
                                        "conflict",
                                        JSONObject().apply {
                                            // A record with no conflict result reports pass as
                                            // true; the frequency section below follows the same
                                            // rule.
                                            put("pass", rm.conflictResult?.matched != false)
                                            put("conflictReason", (rm.conflictResult?.reasonCode ?: 0).conflictReasonName())
                                            put("conflictTarget", rm.conflictResult?.message)
                                            put("conflictType", rm.conflictResult?.type)
                                        },
                                    )
                                },
                            )
                            put(
                                "frequency",
                                JSONObject().apply {
                                    put("pass", rm.conflictRule?.passed != false)
                                    put("reasons", rm.conflictRule?.getTypeName())
                                },
                            )
                            put(
                                "consume",
                                JSONObject().apply {
                                    put("isConsumed", rm.isConsumed)
                                    rm.consumer?.also {
                                        put("consumeCallerType", it.getType())
                                    }
                                    put("consumeMethod", typeNames.consumeMethod?.get(rm.consumeMethod.toString()) ?: "")
                                    put("delayRunnable", rm.delayRunnable)
                                    put("cleanupRunnable", rm.cleanupRunnable)
                                    put("avoidSceneObserver", rm.avoidSceneObserver)
                                },
                            )
                            put("avoidSceneObserver", rm.avoidSceneObserver)
                            put(
                                "anim_delay",
                                JSONObject().apply {
                                    put("delayed", rm.cleanupTs)
                                    put("delayRunnable", rm.delayRunnable)
                                },
                            )
                            put(
                                "cleanup",
                                JSONObject().apply {
                                    put("delay", rm.expireTs)
                                    put("cleanupRunnable", rm.cleanupRunnable)
                                },
                            )
                        },
                    )
                }
            ErrorReporter.report(0, "ttlive_effect_notify_conflict_control_$action", jsonInfo)
        }
    }

    /**
     * Finds the avoidance rule for an id triple, using the anchor cache for anchor channels and
     * the other cache otherwise.
     */
    fun resolveRule(
        roomId: DataChannel,
        component: Int,
        biz: Int,
        scene: Int,
    ): NotifyAvoidRule? {
        return if (roomId.isAnchor) {
            // The cache is filled only while it is empty, so once it holds rules, later changes to
            // avoidConfig are not picked up. A later rule with the same key overwrites an earlier
            // one.
            if (primaryRules
                    .isNullOrEmpty()
            ) {
                avoidConfig
                    ?.rules
                    ?.forEach { rule ->
                        rule.publicCommonParams?.also { params ->
                            if (params.userType == 1 || params.userType == 0) {
                                primaryRules[buildRuleKey(params.component, params.biz, params.scene)] = rule
                            }
                        }
                    }
            }
            // With no rules for this user type the result is null, and the config is scanned again
            // on the next call. Otherwise lookup falls back step by step; for example, (5, 7, 9)
            // tries "5_7_9", then "5_7_0", then "5_0_0".
            if (primaryRules.isNullOrEmpty()) return null
            (
                primaryRules[buildRuleKey(component, biz, scene)]
                    ?: primaryRules[buildRuleKey(component, biz, 0)]
                    ?: primaryRules[buildRuleKey(component, 0, 0)]
            )
        } else {
            // Non-anchor counterpart of the fill above, with the same rules for filling,
            // overwriting and scanning again.
            if (secondaryRules
                    .isNullOrEmpty()
            ) {
                avoidConfig
                    ?.rules
                    ?.forEach { rule ->
                        rule.publicCommonParams?.also { params ->
                            if (params.userType ==
                                2 ||
                                params.userType == 0
                            ) {
                                secondaryRules[buildRuleKey(params.component, params.biz, params.scene)] = rule
                            }
                        }
                    }
            }
            // Same fallback order as the anchor branch.
            if (secondaryRules.isNullOrEmpty()) return null
            (
                secondaryRules[buildRuleKey(component, biz, scene)]
                    ?: secondaryRules[buildRuleKey(component, biz, 0)]
                    ?: secondaryRules[buildRuleKey(component, 0, 0)]
            )
        }
    }

    /**
     * Runs the frequency check and dispatch without registering, queueing, conflict checks or
     * cleanup scheduling. On failure it writes failReason into priority and returns without
     * resetting the timer or logging.
     */
    fun activateDirectly(
        notifyParams: EffectNotifySource,
        roomId: DataChannel?,
        reason: String,
    ) {
        val conflictResult =
            NotifyFrequencyControl.check(
                roomId,
                notifyParams.component,
                notifyParams.biz,
                notifyParams.scene,
            )
        if (!conflictResult.passed) {
            notifyParams.priority = conflictResult.failReason
            return
        }
        if (conflictResult.status == FrequencyCheckStatus.ALL_CHECK_PASSED) {
            NotifyFrequencyControl.dispatch(roomId, notifyParams.component, notifyParams.biz, notifyParams.scene)
        }
        notifyParams.resetTimer()
        if (isTestMode || LiveEffectNotifyMockEnabledSetting.enable()) {
            val info = "Action: ${"ttlive_effect_notify_conflict_control_activate_directly"}, Record: ${notifyParams}"
            Logger.log(
                "ENM",
                info,
            )
            val jsonInfo =
                JSONObject().apply {
                    put("action", "activate_directly")
                    put("reason", reason)
                    put(
                        "basic_info",
                        JSONObject().apply {
                            put(
                                "component",
                                formatLabel(notifyParams.component, typeNames.component?.get(notifyParams.component.toString()) ?: ""),
                            )
                            put("biz", formatLabel(notifyParams.biz, typeNames.biz?.get(notifyParams.biz.toString()) ?: ""))
                            put("scene", formatLabel(notifyParams.scene, typeNames.scene?.get(notifyParams.scene.toString()) ?: ""))
                            put(
                                "anim_type",
                                roomId?.let {
                                    val animType = resolveRule(it, notifyParams.component, notifyParams.biz, notifyParams.scene)?.animType ?: 0
                                    typeNames.anim
                                        ?.get(animType.toString())
                                        ?: ""
                                } ?: "Unknown",
                            )
                            put(
                                "estimated_show_duration",
                                notifyParams.inactiveTotal,
                            )
                        },
                    )
                }
            ErrorReporter.report(0, "ttlive_effect_notify_conflict_control_activate_directly", jsonInfo)
        }
    }

    /**
     * For example, (7, "gift") gives "(7)gift", and a null name gives "(7)null".
     */
    fun formatLabel(id: Int, name: String?): String = "($id)$name"

    /**
     * Cache key for resolveRule; for example, (5, 0, 0) gives "5_0_0".
     */
    fun buildRuleKey(
        component: Int,
        biz: Int,
        scene: Int,
    ) = "${component}_${biz}_$scene"

    /**
     * Listener key for frequencyListeners; for example, (12, 3) gives "12_3".
     */
    fun buildPairKey(
        first: Int,
        second: Int,
    ) = "${first}_$second"

    /**
     * Log name for a reason code; any code not listed maps to "unknown".
     */
    fun Int.conflictReasonName(): String =
        when (this) {
            0 -> "none"
            REASON_DELAY -> "delay"
            REASON_NORMAL_WAIT -> "normal_wait"
            REASON_SCENE_AVOIDANCE -> "scene_avoidance"
            REASON_UI_RANGE -> "ui_range"
            REASON_ANIM_TYPE -> "anim_type"
            else -> "unknown"
        }
}
