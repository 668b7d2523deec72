/*
 * Keeps per-linkmic countdown records and fan ticket data in memory and turns incoming callbacks
 * into listener notifications. Callbacks such as onCountdownEnded and onToast, and the
 * resetCountdown command, all feed updateRecord. updateRecord stores the record under its linkmic
 * ID and, only when the mapped state changes, starts or ends the play record and calls the
 * matching listener method. Fan tickets go through updateFanTicket, which checks versions against
 * a map read from dataChannel and then writes to both that map and fanTicketMap. Network calls to
 * ICountdownApi are added to disposables, so destroy clears listeners, disposes pending calls and
 * then empties the caches.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.recordv2.PlayRecordConfigSettingV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.ICountdownApi
import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams
import com.bytedance.android.live.liveinteract.multilive.model.CountdownStartParams
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.CopyOnWriteArrayList
import webcast.data.multi_guest_play.CountdownConfig
import webcast.data.multi_guest_play.CountdownContent

abstract class AbstractCountdownManager(
    val dataChannel: DataChannel?,
) : CountdownCallback5 {

    /**
     * Holds the subscriptions of the start, end and settings requests; destroy disposes them all
     * at once.
     */
    val disposables = DisposableBag()

    // recordMap handles the countdown lifecycle records (IDLE, ONGOING, FINISH)
    @Volatile
    var recordMap = HashMap<String, CountdownRecord>()

    // fanTicketMap handles the fan ticket data, keyed by the linkmic ID.
    @Volatile
    var fanTicketMap = HashMap<String, CountDownFanTicketData>()

    /**
     * Copy-on-write, so updateRecord and updateFanTicket can iterate it while listeners are added
     * or removed; addListener skips duplicates.
     */
    val listeners = CopyOnWriteArrayList<CountdownStateListener>()

    /**
     * Each read copies the current values into a new list, so callers get a fixed view.
     */
    val records: List<CountdownRecord>
        get() = recordMap.values.toList()

    val snapshot: CountdownSnapshot
        get() = CountdownSnapshot(records = recordMap.values.toList(), tickets = fanTicketMap.values.toList())

    /**
     * ONGOING if any record maps to ONGOING; otherwise IDLE when there are no records and FINISH
     * when at least one exists. Example: one IDLE and one FINISH record give FINISH.
     */
    val overallState: CountdownState
        get() {
            val values = recordMap.values
            if (values.isNotEmpty()) {
                for (record in values) {
                    if (CountdownStateMapper.fromCode(record.content.status) == CountdownState.ONGOING) {
                        return CountdownState.ONGOING
                    }
                }
            }
            return if (recordMap.isEmpty()) CountdownState.IDLE else CountdownState.FINISH
        }

    abstract fun createLogTag(): String
    /**
     * Set while the base class is being constructed, so createLogTag runs before any subclass
     * property initializer and must not read subclass fields.
     */
    val logTag: String = createLogTag()

    @Volatile
    var latestRecord: CountdownRecord? = null

    /**
     * Only an ONGOING overall state reports START; IDLE and FINISH both report END, and nothing is
     * sent while the V2 setting is off.
     */
    fun reportStateToPlayRecord() {
        if (!PlayRecordConfigSettingV2.enable()) return
        LinkMicAbilityManager.getAbilityRegistryForPlayRecordV2()
            ?.notifySceneChange(
                state = if (overallState == CountdownState.ONGOING) AbilityState.START else AbilityState.END,
                sceneType = "count_down_single",
            )
    }

    /**
     * Listeners are cleared first so no callback fires while pending calls are disposed and the
     * caches are emptied.
     */
    override fun destroy() {
        LinkMicALogger.i(logTag, "destroy")
        listeners.clear()
        disposables.dispose()
        clearCache(source = "destroy")
    }

    /**
     * Unknown IDs are ignored; the copy carries end reason 2 and goes through updateRecord, so
     * listeners fire only if that moves the mapped state.
     */
    override fun onToast(linkmicId: String) {
        val oldRecord = recordMap[linkmicId] ?: return
        val finishRecord = CountdownItemCopier.copyWithEndReason(
            oldRecord = oldRecord,
            endReason = 2
        )
        updateRecord(finishRecord)
    }

    /**
     * Drops the record, latestRecord when it belongs to the same user, and the fan ticket for this
     * ID, without notifying listeners or the play recorder.
     */
    override fun onNotice(linkmicId: String) {
        if (recordMap.containsKey(linkmicId)) recordMap.remove(linkmicId)
        if (latestRecord?.content?.countdownUser?.linkmicId == linkmicId) {
            latestRecord = null
        }
        if (fanTicketMap.containsKey(linkmicId)) {
            fanTicketMap.remove(linkmicId)
        }
        LinkMicALogger.i(createLogTag(), "clearCacheByLinkMicId, record = $recordMap, userFanTicketMap = $fanTicketMap ")
    }

    /**
     * Final, so every incoming fan ticket passes through the amount and version checks in
     * updateFanTicket.
     */
    final override fun onFanTicketMessage(fanTicket: CountDownFanTicketData) {
        updateFanTicket(fanTicket)
    }

    override fun onCountdownStarted(record: CountdownRecord) {}

    /**
     * Stores the ended record first, then applies any fan ticket that extractFanTicket finds in
     * its content, subject to the same version check.
     */
    override fun onCountdownEnded(record: CountdownRecord) {
        updateRecord(record)
        CountdownModelUtils.extractFanTicket(record.content)?.let { fanTicket ->
            updateFanTicket(fanTicket)
        }
    }

    override fun onCountdownCancelled(record: CountdownRecord) {}

    override fun onSeiData(data: SeiAppData) {}

    override fun onContentsUpdated(contents: List<CountdownContent>) {}

    override fun onIdsRemoved(involvedIds: List<Long>) {}

    fun addListener(listener: CountdownStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    // -------------------------------------------------------------------------
    //                                Core Logic
    // -------------------------------------------------------------------------

    fun clearCache(source: String) {
        // Empties only local state; listeners are not told and the map read from dataChannel is
        // left as is.
        LinkMicALogger.i(logTag, "clearCache source=$source")
        recordMap.clear()
        fanTicketMap.clear()
        latestRecord = null
    }

    /**
     * Updates the countdown record and notifies listeners if its state has changed.
     *
     * @param record The latest countdown record.
     */
    open fun updateRecord(record: CountdownRecord) {
        // Records without a user or with a null or blank linkmic ID are dropped without being
        // stored.
        val userInfo = record.content.countdownUser ?: return
        val linkmicId = userInfo.linkmicId
        if (linkmicId.isNullOrBlank()) return

        val oldRecord = recordMap[linkmicId]
        val oldState = oldRecord?.content?.let { CountdownStateMapper.fromCode(it.status) }
        val currentState = CountdownStateMapper.fromCode(record.content.status)

        LinkMicALogger.i(createLogTag(), "updateModel: preState = $oldState, currentState = ${currentState}")

        // The flag is set before storing; for IDLE and ONGOING it is left untouched.
        if (currentState == CountdownState.FINISH) {
            record.isFinishCountdown = true
        }

        // Stored even when the state is unchanged, so a same-state update replaces the content
        // without notifying anyone.
        latestRecord = record
        recordMap[linkmicId] = record

        // Dispatch to listeners only when the state changed
        if (oldState != currentState) {
            when (currentState) {
                CountdownState.IDLE -> {
                    // If toCountdownInfo returns null, the record stays stored but the recorder
                    // and listeners are skipped.
                    val countDownInfo = CountdownModelUtils.toCountdownInfo(latestRecord)
                    if (countDownInfo == null) {
                        return
                    }
                    PlayRecordManager.getRecorder()?.endRecord("count_down_single")
                    reportStateToPlayRecord()
                    listeners.forEach { it.onIdleState(countDownInfo) }
                }
                CountdownState.ONGOING -> {
                    val countdownInfo = CountdownModelUtils.toCountdownInfo(latestRecord)
                    if (countdownInfo == null) {
                        return
                    }
                    PlayRecordManager.getRecorder()?.startRecord("count_down_single")
                    reportStateToPlayRecord()
                    listeners.forEach { it.onOngoingState(countdownInfo) }
                }
                CountdownState.FINISH -> {
                    val countDownInfo = CountdownModelUtils.toCountdownInfo(latestRecord)
                    if (countDownInfo == null) {
                        return
                    }
                    PlayRecordManager.getRecorder()?.endRecord("count_down_single")
                    reportStateToPlayRecord()
                    listeners.forEach { it.onFinishState(countDownInfo) }
                }

            }
        }
    }

    /**
     * Updates the countdown fan ticket data unless the one held in the data channel is newer.
     */
    fun updateFanTicket(fanTicket: CountDownFanTicketData) {
        // A zero amount is ignored entirely, so neither map changes and no listener is told.
        if (fanTicket.amount == 0L) return
        val linkmicId = fanTicket.linkmicId
        val ticketFromHolder = dataChannel?.cd0<HashMap<Long, CountDownFanTicketData>>(UserTicketMapHolder::class.java)
        val newVersion = fanTicket.version
        // A countdown ID missing from the holder map counts as version 0. Equal versions pass too,
        // so repeating the same ticket notifies listeners again.
        val oldVersion = ticketFromHolder?.get(fanTicket.countdownId)?.version ?: 0L
        if (newVersion >= oldVersion) {
            LinkMicALogger.i(createLogTag(), "updateFanTicket = $fanTicket")
            // fanTicketMap is keyed by linkmic ID, while the holder map is keyed by countdown ID.
            fanTicketMap[linkmicId] = fanTicket
            ticketFromHolder?.put(fanTicket.countdownId, fanTicket)
            listeners.forEach { it.onFanTicketChanged(fanTicket) }
        }
    }

    // -------------------------------------------------------------------------
    //                             Storage & Accessors
    // -------------------------------------------------------------------------

    /**
     * Get the countdown state for the given linkmicId
     */
    fun getStatus(linkmicId: String): CountdownState? {
        // Looks up by map key and returns null when absent, unlike findStatus, which scans by the
        // user's linkmic ID and falls back to IDLE.
        val model = recordMap[linkmicId] ?: return null
        return CountdownStateMapper.fromCode(model.content.status)
    }

    fun findStatus(
        linkmicId: String
    ): CountdownState {
        val record = recordMap.values
            .find { it.content.countdownUser?.linkmicId == linkmicId }
        return record?.content?.let { CountdownStateMapper.fromCode(it.status) } ?: CountdownState.IDLE
    }

    /**
     * Get the exact countdownId for the given linkmicId
     */
    fun getCountdownId(linkmicId: String): Long? {
        return recordMap[linkmicId]?.content?.countdownId
    }

    /**
     * Get the latest countdown record for the given linkmicId
     */
    fun getRecord(linkmicId: String): CountdownRecord? {
        return recordMap[linkmicId]
    }

    /**
     * Get the fan ticket data for the given linkmicId
     */
    fun getFanTicket(linkmicId: String): CountDownFanTicketData? {
        // Reads the dataChannel map by the countdown ID of the stored record, not fanTicketMap, so
        // it returns null when there is no record for linkmicId.
        val ticketFromHolder = dataChannel?.cd0<HashMap<Long, CountDownFanTicketData>>(UserTicketMapHolder::class.java)
        val countdownId = getCountdownId(linkmicId) ?: return null
        return ticketFromHolder?.get(countdownId)
    }

    fun setCountdownConfig(countdownConfig: CountdownConfig?) {
        dataChannel?.SS0(CountdownConfigHolder::class.java, countdownConfig)
    }

    fun getRemainingSeconds(
        linkmicId: String
    ): Long? {
        val record = recordMap[linkmicId] ?: return null

        val startTs = record.content.startTime
        // Records from SEI are shifted by the delay
        val srv = if (record.fromSei) TimeFormatter.getDelay() else 0L
        // Elapsed milliseconds since startTime, never negative. Example for a non-SEI record with
        // now 10000, start 4000 and duration 10: elapsed is 6000, and the result is (10000 - 6000)
        // / 1000 = 4.
        val elapsed = when {
            TimeUtils.getNowTimeInMilliSeconds() + srv > startTs ->
                (TimeUtils.getNowTimeInMilliSeconds() - srv - startTs).coerceAtLeast(0)

            else -> 0L
        }
        // Null when the record has no countdownConfig; duration is used as seconds, and the result
        // is clamped to zero once time runs out.
        val targetSeconds = record.content.countdownConfig?.duration ?: return null
        return ((targetSeconds * 1000 - elapsed) / 1000).coerceAtLeast(0)
    }

    // -------------------------------------------------------------------------
    //                             Action & Command
    // -------------------------------------------------------------------------

    /**
     * Resets the status of the record for the given linkMicId.
     */
    fun resetCountdown(
        linkMicId: String
    ) {
        // Matches on the user's linkmic ID inside the record rather than the map key; does nothing
        // if no record matches.
        val targetRecord = recordMap.values
            .find { it.content.countdownUser?.linkmicId == linkMicId } ?: return

        // Status 0 goes into a copy of the content; fromSei is kept, but mediaOperator is not
        // passed, so the new record gets null.
        val newContent = CountdownContentCopier.copyWithStatus(
            oldContent = targetRecord.content,
            status = 0
        )

        updateRecord(CountdownRecord(newContent, targetRecord.fromSei))
    }

    /**
     * Returns true as soon as a record for another linkmic ID maps to ONGOING.
     */
    fun hasOtherOngoing(currentLinkId: String): Boolean {
        recordMap.values.forEach { record ->
            if (record.content.countdownUser?.linkmicId != currentLinkId &&
                CountdownStateMapper.fromCode(record.content.status) == CountdownState.ONGOING
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Server errors show their prompt as a toast; any other throwable goes to ResponseChecker.
     */
    fun handleError(throwable: Throwable?) {
        if (throwable == null) return
        Logger.error(logTag, throwable.message)
        if (throwable is ApiServerException) {
            ToastUtils.show(throwable.prompt)
        } else {
            ResponseChecker.reportError(AppThreadUtils.getAppContext(), throwable)
        }
    }

    fun endAllOngoing(
        roomId: Long,
        channelId: Long
    ) {
        // filter builds a new list, so the loop runs over a fixed set; this method sends requests
        // but does not change recordMap itself.
        val activeRecords = recordMap.values.filter {
            CountdownStateMapper.fromCode(it.content.status) == CountdownState.ONGOING
        }
        // One end request per ongoing record, each with end reason 0 and that record's countdown
        // ID.
        activeRecords.forEach { rec ->
            endOneCountdownPlay(
                CountdownEndParams().apply {
                    this.roomId = roomId
                    this.channelId = channelId
                    endReason = 0
                    countdownId = rec.content.countdownId
                }
            )
        }
    }

    /**
     * Success is ignored and errors go to handleError; the subscription is in disposables, so
     * destroy cancels it.
     */
    override fun endOneCountdownPlay(params: CountdownEndParams) {
        ServiceLocator.getInstance().get(ICountdownApi::class.java)
            .endOneCountdownPlay(params)
            .chainInterceptor(logTag, tag = "endOneCountdownPlay").compose(IoMainSchedulerTransformer())
            .subscribeWith(
                onNext = { },
                onError = { throwable ->
                    handleError(throwable)
                }, disposableBag = disposables
            )
    }

    override fun startOneCountdownPlay(params: CountdownStartParams) {
        ServiceLocator.getInstance().get(ICountdownApi::class.java)
            .startOneCountdownPlay(params)
            .chainInterceptor(logTag, tag = "startOneCountdownPlay").compose(IoMainSchedulerTransformer())
            .subscribeWith(
                onNext = { },
                onError = { throwable ->
                    handleError(throwable)
                }, disposableBag = disposables
            )
    }

    override fun fetchPlaySettings(
        params: GetUserPlaySettingsParams,
        onResult: (CountdownConfig?) -> Unit
    ) {
        // onResult gets the response's countdownConfig, or null on any error, so a failure looks
        // the same as a missing config.
        ServiceLocator.getInstance().get(ICountdownApi::class.java)
            .getUserPlaySettings(params)
            .chainInterceptor(logTag, tag = "getUserPlaySettings").compose(IoMainSchedulerTransformer())
            .subscribeWith(
                onNext = { resp ->
                    onResult(resp.userPlaySettings?.countdownConfig)
                },
                onError = {
                    onResult(null)
                }, disposableBag = disposables
            )
    }

    /**
     * Returns the linkmic ID of the first record matching both the user ID and the countdown ID,
     * or null.
     */
    final override fun getCountdownToken(
        userId: Long,
        countdownId: Long,
    ): String? {
        return recordMap.values
            .firstOrNull { it.content.countdownUser?.userId == userId && it.content.countdownId == countdownId }
            ?.content?.countdownUser?.linkmicId
    }

    fun removeListener(listener: CountdownStateListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }
}
