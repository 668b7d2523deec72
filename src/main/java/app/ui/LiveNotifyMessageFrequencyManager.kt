/*
 * Tracks how often live notify components may show, in one process-wide object holding
 * per-component quotas, early-watch and continuous-room quotas, and watch start times per room.
 * onPageEnter loads the quotas for a page. passFrequencyCheck reads them to decide whether a
 * component may show. consumeQuota and reportWatchEvent decrement them and tell a room's
 * registered listeners when a default count changes. Consumed actions become MsgNotifyRecord
 * entries kept in pendingRecords and mirrored into LiveCacheProperties; flushRecords sends them
 * through the frequency API on a repeating timer, when a size limit is reached, or on entering a
 * non-watch page.
 */
package app.ui

import X._0shS
import X._0sld
import X._0spi
import X._0srB
import android.os.SystemClock
import com.bytedance.android.livesdk.chatroom.model.MsgNotifyControlReq
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.frequency.setting.LiveFixFrequencyManagerConcurrentModificationExceptionSetting
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyQuota
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyRecord
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyWatchContinuousQuota
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyWatchEarlyQuota
import com.bytedance.android.livesdkapi.depend.model.live.NotifyRecord
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All fields are plain mutable state with no locks; the delayed flush in checkAndFlush switches
 * back to Dispatchers.Main before touching them.
 */
object LiveNotifyMessageFrequencyManager {

    private const val TAG = "LiveNotifyMessageFrequencyManager"

    /**
     * Room id -> listeners
     */
    private val roomFrequencyRules = mutableMapOf<Long, ListenersForRoom>()

    /**
     * Component id -> quota (snapshot when entering room)
     */
    private val componentQuotas = HashMap<Long, MsgNotifyQuota>()

    /**
     * Copy of the current component quotas.
     */
    private val componentQuotasSnapshot: MutableMap<Long, MsgNotifyQuota>
        get() {
            // toMutableMap makes a shallow copy, so the entries survive componentQuotas.clear() in
            // updateComponentQuotas while the quota objects themselves are shared.
            val map = componentQuotas.toMutableMap()
            return map
        }

    private var currentPageType: PageType? = null
    private val watchEarlyQuotas = mutableMapOf<Long, MsgNotifyWatchEarlyQuota>()
    private val watchStartTimes = mutableMapOf<Long, Long>()
    private val continuousRoomQuotas = mutableMapOf<Long, MsgNotifyWatchContinuousQuota>()
    /**
     * Position of the current watch room in a run of rooms entered within continuousIntervalMillis
     * of each other; lastWatchStartMs holds the uptime of the last watch-room exit, set in
     * onRoomExit.
     */
    private var continuousWatchCount = 1L
    private var lastWatchStartMs = 0L

    private var currentRoomId = 0L

    /**
     * These settings are read once when the object initializes, so later setting changes do not
     * reach this process.
     */
    private val reportIntervalMs = LiveNotifyMessageFrequencySetting.reportIntervalMs()
    private val reportRandomDelayMs = LiveNotifyMessageFrequencySetting.reportIntervalRandomDelayMs()
    private val reportInfoMaxLength = LiveNotifyMessageFrequencySetting.reportInfoMaxLength()
    private val reportMinIntervalMs = LiveNotifyMessageFrequencySetting.reportMinIntervalMs()
    private val reportMaxFailTimes = LiveNotifyMessageFrequencySetting.reportMaxFailTimes()
    /**
     * A var so flushRecords can swap in a fresh list, leaving the list being sent untouched by
     * later addRecord calls.
     */
    private var pendingRecords = ArrayList<MsgNotifyRecord>()
    private val pendingNotifyRecords = ArrayList<NotifyRecord>()
    /**
     * Counts failed flushes; the timer callback resets it to 0 each period.
     */
    private var pendingReportCount = 0
    private var lastReportTime = 0L
    /**
     * Makes sure the persisted records are merged into the pending lists only once per process, by
     * whichever of restoreCachedRecords or addRecord runs first.
     */
    private var cacheLoaded = false
    private var reportJob: kotlinx.coroutines.Job? = null
    private var reportTimerDisposable: _0shS? = null

    /**
     * Used only to build log text.
     */
    private fun describeQuotas(): String {
        val compSnapshot = componentQuotas.toList().joinToString(";") { "${it.first}: ${it.second}" }
        val watchSnapshot = watchEarlyQuotas.toList().joinToString(";") { "${it.first}: ${it.second}" }
        val continuousSnapshot = continuousRoomQuotas.toList().joinToString(";") { "${it.first}: ${it.second}" }
        return buildString {
            append("Component Quota: {")
            append(compSnapshot)
            append("}, \n")
            append("Watch Duration Quota: {")
            append(watchSnapshot)
            append("}, \n")
            append("Continuous Room Quota: ")
            append(continuousSnapshot)
        }
    }

    fun isFrequencyEnabled(): Boolean {
        val hostApp = LiveService.getService(IHostAppContext::class.java)
        // Enabled on every host that is not a local test; on a local test host it follows the
        // setting.
        return !hostApp.isLocalTest() || LiveNotifyMessageFrequencySetting.enable()
    }

    fun onPageEnter(
        componentQuotas: Map<Long, MsgNotifyQuota>?,
        watchEarlyQuotas: Map<Long, MsgNotifyWatchEarlyQuota>?,
        maxContinuousQuotas: Map<Long, MsgNotifyWatchContinuousQuota>?,
        continuousIntervalMillis: Long,
        pageType: PageType,
        roomId: Long
    ) {
        if (!isFrequencyEnabled()) {
            return
        }

        // 1. Save quotas to cache map
        updateComponentQuotas(roomId, componentQuotas)

        // Early-watch quotas are replaced wholesale, so a null argument leaves none.
        this.watchEarlyQuotas.clear()
        if (watchEarlyQuotas != null) {
            this.watchEarlyQuotas.putAll(watchEarlyQuotas)
        }

        if (pageType == PageType.EVENT_PAGE_WATCH_LIVE) {
            val now = SystemClock.uptimeMillis()
            // With continuousIntervalMillis 60000, entering a room 30 s after leaving the last one
            // raises the count from 2 to 3; entering 90 s after resets it to 1.
            continuousWatchCount = if (now - lastWatchStartMs > continuousIntervalMillis) 1 else continuousWatchCount + 1
            Log.i(TAG, "continuousWatchCount: $continuousWatchCount")
        }
        // 2.1 Save maxContinuousQuota to cache field
        // 2.2 Keep the new count if (continuousWatchCount-1) % coutinuousRoomCnt == 0, else take the smaller of the old and new count.
        if (!maxContinuousQuotas.isNullOrEmpty()) {
            val oldConfig = continuousRoomQuotas.toMutableMap()
            maxContinuousQuotas.forEach {
                if (it.value.coutinuousRoomCnt > 0) {
                    continuousRoomQuotas[it.key] = it.value.apply {
                        // Example with coutinuousRoomCnt 3 and a new count of 5: at watch counts
                        // 1, 4 and 7 the quota resets to 5; at 2 or 3 it keeps min(old remaining,
                        // 5), so an old remaining 2 stays 2. A missing old entry falls back to
                        // Long.MAX_VALUE, so the new count wins. apply mutates the caller's quota
                        // object, and entries with coutinuousRoomCnt <= 0 are skipped, keeping any
                        // old value.
                        count = if ((continuousWatchCount - 1) % coutinuousRoomCnt == 0L) {
                            it.value.count
                        } else {
                            min(oldConfig[it.key]?.count ?: Long.MAX_VALUE, it.value.count)
                        }
                    }
                }
            }
        } else {
            // A null or empty map removes all continuous-room limits.
            continuousRoomQuotas.clear()
        }
        Log.i(TAG, "Quota Config After Init: ${describeQuotas()}")

        currentRoomId = roomId

        // The timer is disposed only when the page type changes; entering the same page type again
        // keeps the running timer.
        if (pageType != currentPageType) {
            reportTimerDisposable?.dispose()
        }
        currentPageType = pageType

        if (pageType != PageType.EVENT_PAGE_WATCH_LIVE) {
            // Non-watch pages flush cached records on entry; watch pages leave them to the timer
            // or size limit.
            restoreCachedRecords()
        }

        // Recorded for every page type; the early-duration checks measure elapsed time from this
        // value.
        watchStartTimes[roomId] = SystemClock.uptimeMillis()

        // Scene manager 1 is used for broadcast pages and 2 for all others, the same mapping as in
        // onRoomExit.
        if (pageType == PageType.EVENT_PAGE_BROADCAST) {
            NotifyFrequencyControl.quotaManagersByType()
                .get(1)?.enterRoom(roomId)
        } else {
            NotifyFrequencyControl.quotaManagersByType()
                .get(2)?.enterRoom(roomId)
        }
    }

    fun restoreCachedRecords() {
        if (!isFrequencyEnabled()) {
            return
        }
        if (!cacheLoaded) {
            val cachedCommon = LiveCacheProperties.notifyReportCache.value
            val cachedScene = LiveCacheProperties.notifySceneReportCache.value
            // Set before the lists are filled, so a later addRecord will not load the cache a
            // second time.
            cacheLoaded = true
            if (cachedCommon.isNotEmpty()) {
                pendingRecords.addAll(cachedCommon)
            }
            if (cachedScene.isNotEmpty()) {
                pendingNotifyRecords.addAll(cachedScene)
            }
        }
        // Flushes whenever anything is pending, including records added before this call.
        if (pendingRecords.isNotEmpty() || pendingNotifyRecords.isNotEmpty()) {
            flushRecords()
        }
    }

    fun onPageLeave(pageType: PageType) {
        // A leave for a page type other than the current one is ignored. Cancelling reportJob
        // drops a delayed flush, but its records stay in pendingRecords and in the cache.
        if (currentPageType == pageType) {
            reportTimerDisposable?.dispose()
            componentQuotas.clear()
            reportJob?.cancel()
        }
    }

    /**
     * Called when user leaves the room.
     */
    fun onRoomExit(pageType: PageType, roomId: Long) {
        roomFrequencyRules.remove(roomId)
        if (pageType == PageType.EVENT_PAGE_WATCH_LIVE) {
            // This exit time is what onPageEnter compares against continuousIntervalMillis to
            // extend or reset continuousWatchCount.
            lastWatchStartMs = SystemClock.uptimeMillis()
            watchStartTimes.remove(roomId)
        }
        val isBroadcastPage = pageType == PageType.EVENT_PAGE_BROADCAST
        // Room id 0 is not passed on to any scene manager.
        if (roomId != 0L) {
            val sceneId = if (isBroadcastPage) {
                1
            } else {
                2
            }
            NotifyFrequencyControl.quotaManagersByType().get(sceneId)?.clearRoom(roomId)
        }
    }

    /**
     * Update quotas and listeners data.
     * Listeners of the room are notified for every component whose default count has changed.
     * @param roomId the room id
     * @param newQuotas the quotas data
     */
    private fun updateComponentQuotas(roomId: Long, newQuotas: Map<Long, MsgNotifyQuota>?) {
        // The old quotas are captured before clearing so changes can be detected; a null newQuotas
        // leaves componentQuotas empty and notifies nobody.
        val oldQuotas = componentQuotasSnapshot
        componentQuotas.clear()
        newQuotas ?: return

        componentQuotas.putAll(newQuotas)

        // Only rooms with registered listeners are notified.
        val oldListeners = roomFrequencyRules[roomId] ?: return
        oldListeners.listenersByType?.forEach {
            val oldQuota = oldQuotas[it.key.toLong()]
            val newQuota = componentQuotas[it.key.toLong()]
            // Listener keys are Int and are widened to Long for the lookup. Old and new
            // defaultCount 3 gives no notification; a component absent from the new map sends
            // Long.MAX_VALUE.
            if (oldQuota?.defaultCount != newQuota?.defaultCount) {
                notifyQuotaListeners(it.key, roomId, newQuota?.defaultCount ?: Long.MAX_VALUE)
            }
        }
    }

    /**
     * Notify listeners that quota has updated.
     * @param componentId component id
     * @param roomId room id
     * @param updatedQuota current quota data
     */
    private fun notifyQuotaListeners(componentId: Int, roomId: Long, updatedQuota: Long) {
        roomFrequencyRules[roomId]?.listenersByType?.get(componentId)?.forEach {
            // Each listener receives the remaining count for that component.
            it.onTimestamp(updatedQuota)
        }
    }

    /**
     * Report watch event so decrease dialog quota count
     * @param roomId room id
     * @param componentId component id
     * @param clickType user action
     */
    fun reportWatchEvent(roomId: Long?, componentId: Int?, clickType: Int?) {
        if (!isFrequencyEnabled()) {
            return
        }
        // Decrease ordinary count
        componentQuotas[16]?.let { ordinaryQuota ->
            if (ordinaryQuota.positionCountMap.containsKey("watch")) {
                ordinaryQuota.positionCountMap["watch"] =
                    ordinaryQuota.positionCountMap["watch"]?.minus(1) ?: 0L
            } else {
                val oldCount = ordinaryQuota.defaultCount
                ordinaryQuota.defaultCount -= 1
                if (oldCount != ordinaryQuota.defaultCount) {
                    roomId?.let { notifyQuotaListeners(16, it, ordinaryQuota.defaultCount) }
                }
            }
        }
        // Decrease special count if has.
        if (currentPageType == PageType.EVENT_PAGE_WATCH_LIVE) {
            // The early quota is consumed only inside the early window. With watchMillSeconds
            // 60000, entering 20 s ago decrements it and 90 s ago does not. A missing start time
            // counts as 0, so elapsed equals the whole uptime.
            watchEarlyQuotas[16]?.let { specialQuota ->
                if (specialQuota.watchMillSeconds >= 0 &&
                    (SystemClock.uptimeMillis() - (watchStartTimes[roomId] ?: 0)) < specialQuota.watchMillSeconds
                ) {
                    specialQuota.count -= 1
                }
            }
            // Decremented whenever coutinuousRoomCnt is 0 or more.
            continuousRoomQuotas[16]?.let { spialConQuota ->
                if (spialConQuota.coutinuousRoomCnt >= 0) {
                    spialConQuota.count -= 1
                }
            }
            Log.i(TAG, "Quota Config After Decrease: ${describeQuotas()}")
        }

        // Report
        LiveNotifyFrequencyHelper.getFrequencyApi().reportMsgNotifyRecord(
            MsgNotifyControlReq().apply {
                val record = MsgNotifyRecord().apply {
                    this.roomId = roomId.toString()
                    // Timestamp in whole seconds, as a string.
                    this.ts = (System.currentTimeMillis() / 1000).toString()
                    componentType = 16
                    bizKey = componentId.toString()
                    position = "watch"
                    userAction = clickType ?: 0
                }
                records = mutableListOf(record)
                this.roomId = roomId.toString()
            }
        )
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJLIL {
                Log.i(TAG, "report watch event done, roomId: $roomId")
            }
    }

    /**
     * Caches a record and reports the pending records by interval or by size.
     * @param componentType the component code
     * @param userAction user action
     * @param position position where showing
     * @param bizKey business key of the record
     * @param roomId room id.
     */
    fun addRecord(componentType: Int, userAction: Int, position: String?, bizKey: String?, roomId: Long) {
        // Same one-time cache load as restoreCachedRecords, but with no immediate flush.
        if (!cacheLoaded) {
            cacheLoaded = true
            pendingRecords.addAll(LiveCacheProperties.notifyReportCache.value)
            pendingNotifyRecords.addAll(LiveCacheProperties.notifySceneReportCache.value)
        }
        pendingRecords.add(
            MsgNotifyRecord().apply {
                this.roomId = roomId.toString()
                this.ts = (System.currentTimeMillis() / 1000).toString()
                this.bizKey = bizKey ?: ""
                this.componentType = componentType
                this.position = position ?: ""
                this.userAction = userAction
            }
        )
        // The whole list is written to the cache after each add, so unsent records remain
        // available through the cache for a later restoreCachedRecords.
        LiveCacheProperties.notifyReportCache.setValue(pendingRecords)
        LiveCacheProperties.notifyReportCache.commit()
        checkAndFlush()
    }

    private fun scheduleReport() {
        // True when there is no timer or it was disposed, so a running timer is left alone and
        // only one runs at a time.
        if (reportTimerDisposable?.isDisposed != false) {
            reportTimerDisposable?.dispose()
            // With reportIntervalMs 30000 and reportRandomDelayMs 5000, the delay is 30000 to
            // 34999 ms, since nextLong excludes its upper bound.
            val delayMs = reportIntervalMs +
                if (reportRandomDelayMs > 0) Random.nextLong(0, reportRandomDelayMs) else 0L
            reportTimerDisposable = _0sld.LJJJJJL(delayMs, TimeUnit.MILLISECONDS)
                .LJJJLIIL(_0srB.LIZIZ())
                .LJJLIL {
                    flushRecords()
                    // Disposing first makes the isDisposed check in the recursive scheduleReport
                    // pass, which turns the one-shot timer into a repeating cycle.
                    reportTimerDisposable?.dispose()
                    pendingReportCount = 0
                    scheduleReport()
                }
        }
    }

    private fun checkAndFlush() {
        // Below the size limit in both lists, only the timer is ensured. With reportInfoMaxLength
        // 20, 5 common and 3 scene records just wait; 20 common records take the flush path.
        if (reportInfoMaxLength > pendingRecords.size && reportInfoMaxLength > pendingNotifyRecords.size) {
            scheduleReport()
            return
        }
        val now = System.currentTimeMillis()
        // Flushes now if the minimum interval has passed since the last flush attempt; otherwise
        // the remainder is waited out. With reportMinIntervalMs 10000 and a flush 4000 ms ago, the
        // wait is 6000 ms.
        if (now - lastReportTime >= reportMinIntervalMs) {
            flushRecords()
            reportTimerDisposable?.dispose()
            scheduleReport()
            return
        }
        // Kept in reportJob so onPageLeave can cancel the delayed flush.
        reportJob = CoroutineScope(Dispatchers.IO)
            .launch {
                // Wait until the minimum report interval since the last report has passed.
                delay(reportMinIntervalMs - (now - lastReportTime))
                withContext(Dispatchers.Main) {
                    flushRecords()
                    reportTimerDisposable?.dispose()
                    scheduleReport()
                }
            }
    }

    private fun flushRecords() {
        // Lists and caches are emptied before sending, so records added during the request go to
        // the new list; on failure the sent ones are appended back.
        val commonRecords = pendingRecords
        pendingRecords = ArrayList()
        val sceneRecords = pendingNotifyRecords.toList()
        pendingNotifyRecords.clear()
        LiveCacheProperties.notifyReportCache.value = ArrayList()
        LiveCacheProperties.notifyReportCache.commit()
        LiveCacheProperties.notifySceneReportCache.value = ArrayList()
        LiveCacheProperties.notifySceneReportCache.commit()
        // Stamped when the request is sent, whether or not it then succeeds.
        lastReportTime = System.currentTimeMillis()

        // Captured so the callbacks log the room id that was actually sent, even if currentRoomId
        // changes meanwhile.
        val currRoomId = currentRoomId
        LiveNotifyFrequencyHelper.getFrequencyApi().reportMsgNotifyRecord(
            MsgNotifyControlReq().apply {
                records = commonRecords
                roomId = currRoomId.toString()
                notifyRecords.addAll(sceneRecords)
            }
        )
            .let {
                val setting = LiveFixFrequencyManagerConcurrentModificationExceptionSetting
                // With the setting off, the request is subscribed without these two calls.
                if (setting.isEnabled) {
                    it.LJJZZI(_0spi.LIZ()).LJJJLIIL(_0srB.LIZIZ())
                } else {
                    it
                }
            }
            .LJJLJ(
                {
                    Log.i(TAG, "report success, roomId: $currRoomId")
                },
                {
                    Log.i(TAG, "report fail, $it")
                    pendingReportCount += 1
                    // With reportMaxFailTimes 3, the first and second failures re-queue and
                    // re-cache the batch, and the third drops it. The timer callback resets the
                    // counter each period.
                    if (pendingReportCount < reportMaxFailTimes) {
                        pendingRecords.addAll(commonRecords)
                        pendingNotifyRecords.addAll(sceneRecords)
                        LiveCacheProperties.notifyReportCache.setValue(pendingRecords)
                        LiveCacheProperties.notifyReportCache.commit()
                        LiveCacheProperties.notifySceneReportCache.setValue(pendingNotifyRecords)
                        LiveCacheProperties.notifySceneReportCache.commit()
                        scheduleReport()
                    }
                }
            )
    }

    /**
     * Pass quotas and listeners to detect whether the component
     * can show.
     * @param component component code
     * @param dataChannel data channel
     * @param position position where showing
     * @param isSingleTimeDialog whether to skip the early watch duration check.
     * @param ignoreContinuousRoom whether to ignore continuous room frequency control.
     * @return FrequencyResult
     */
    fun passFrequencyCheck(
        component: Int,
        dataChannel: DataChannel?,
        position: String?,
        isSingleTimeDialog: Boolean,
        ignoreContinuousRoom: Boolean
    ): FrequencyResult {
        if (!isFrequencyEnabled()) {
            // When disabled, every component passes with a null reason set.
            return FrequencyResult(true, null)
        }
        var quotaCheckPassed = true

        // 准备工作
        val unpassQuotaTypes = mutableSetOf<String>()

        // Component quota check, using the position quota if there is one
        componentQuotas.let { quotas ->
            if (quotas.isNotEmpty()) {
                // An empty map skips the component check, and a component with no entry passes it.
                val isPositionWithQuota = quotas.containsKey(component.toLong())

                if (isPositionWithQuota) {
                    val quota = quotas[component.toLong()]
                    if (quota != null) {
                        // A position entry overrides defaultCount. With positionCountMap {"feed":
                        // 0} and defaultCount 5, "feed" fails and any other position uses 5 and
                        // passes. A null value under the key fails at once.
                        val resultQuota = if (position != null && quota.positionCountMap.containsKey(position)) {
                            val result = quota.positionCountMap[position]
                            if (result == null) {
                                unpassQuotaTypes.add("component")
                                quotaCheckPassed = false
                                return@let
                            } else {
                                result
                            }
                        } else {
                            quota.defaultCount
                        }
                        if (resultQuota <= 0) {
                            unpassQuotaTypes.add("component")
                            quotaCheckPassed = false
                        }
                    } else {
                        unpassQuotaTypes.add("component")
                        quotaCheckPassed = false
                    }
                }
            }
        }

        // Watch duration and continuous room checks.
        val roomId = dataChannel?.cd0(RoomChannel::class.java)?.id ?: 0L
        // Without a data channel or room the id is 0, which skips the watch-only checks.
        if (currentPageType == PageType.EVENT_PAGE_WATCH_LIVE && roomId > 0) {
            if (!isSingleTimeDialog) {
                watchEarlyQuotas[component.toLong()]?.let {
                    // Fails only while still inside the early window and with the count used up;
                    // once the window has passed this check no longer blocks.
                    if (it.watchMillSeconds >= 0L &&
                        (SystemClock.uptimeMillis() - (watchStartTimes[roomId] ?: 0)) < it.watchMillSeconds &&
                        it.count <= 0
                    ) {
                        unpassQuotaTypes.add("early_duration")
                        quotaCheckPassed = false
                    }
                }
            }
            if (!ignoreContinuousRoom) {
                continuousRoomQuotas[component.toLong()]?.let {
                    // Fails when the count is used up and coutinuousRoomCnt is 0 or more.
                    if (it.coutinuousRoomCnt >= 0L && it.count <= 0) {
                        unpassQuotaTypes.add("continuous_room")
                        quotaCheckPassed = false
                    }
                }
            }
        }

        if (!quotaCheckPassed) {
            // The control event is sent only when some check failed.
            LiveEventFactory.createEvent("livesdk_component_show_control")
                .setDataChannelLogs(dataChannel)
                // 1: 主播，0: 非主播
                .putValue(
                    if (dataChannel?.cd0(UserIsAnchorChannel::class.java) == true) 1 else 0,
                    "is_anchor"
                )
                // 组件枚举值
                .putValue(
                    component,
                    "component_id"
                )
                .putValue(
                    "frequency_control",
                    "control_reason"
                )
                .putValue(
                    0,
                    "is_already_show"
                )
                .send()
        }

        Log.i(
            TAG,
            "frequencyCheck:${NotifyMessageConstant.typeName(component)}, $quotaCheckPassed, unpassReasons: $unpassQuotaTypes"
        )

        // The reason set can hold "component", "early_duration" and "continuous_room".
        return FrequencyResult(quotaCheckPassed, unpassQuotaTypes)
    }

    /**
     * Consume process, includes add component quota record, decrease special count and
     * report decrease message.
     * @param componentId component id
     * @param isEarlyDuration whether ignoring early duration control
     * @param isContinuousRoom whether ignoring continuous room control
     * @param position position where showing
     * @param eventName business key of the record
     * @param roomId room id.
     */
    fun consumeQuota(
        componentId: Int,
        isEarlyDuration: Boolean,
        isContinuousRoom: Boolean,
        position: String?,
        eventName: String?,
        roomId: Long
    ) {
        if (!isFrequencyEnabled()) {
            return
        }
        // Same decrement as reportWatchEvent but for any component and position; a component with
        // no quota entry is not decremented.
        componentQuotas[componentId.toLong()]?.let { quota ->
            if (position != null && quota.positionCountMap.containsKey(position)) {
                quota.positionCountMap[position] =
                    quota.positionCountMap[position]?.minus(1) ?: 0L
            } else {
                val oldCount = quota.defaultCount
                quota.defaultCount -= 1
                if (oldCount != quota.defaultCount) {
                    notifyQuotaListeners(componentId, roomId, quota.defaultCount)
                }
            }
        }

        // Decrease special count if has.
        if (currentPageType == PageType.EVENT_PAGE_WATCH_LIVE) {
            // A true flag skips the matching decrement, for either the early-duration or the
            // continuous-room quota.
            if (!isEarlyDuration) {
                watchEarlyQuotas[componentId.toLong()]?.let { specialQuota ->
                    val reachDuration =
                        specialQuota.watchMillSeconds >= 0 &&
                            (SystemClock.uptimeMillis() - (watchStartTimes[roomId] ?: 0)) < specialQuota.watchMillSeconds

                    // reachDuration is true while the room has been watched for less than
                    // watchMillSeconds, i.e. still inside the early window.
                    if (reachDuration) {
                        specialQuota.count -= 1
                    }
                }
            }
            if (!isContinuousRoom) {
                continuousRoomQuotas[componentId.toLong()]?.let { spialConQuota ->
                    if (spialConQuota.coutinuousRoomCnt >= 0) {
                        spialConQuota.count -= 1
                    }
                }
            }
            Log.i(TAG, "Quota Config After Decrease: ${describeQuotas()}")
        }

        // Report
        addRecord(
            componentId,
            1,
            position,
            eventName,
            roomId
        )
    }
}
