/*
 * Polls the status of a super-fan contract order and returns the handled outcome. It first reads
 * retry intervals from settings, reports a start log through query and prepares a start event.
 * Then it runs PollingCheckOrderCoroutine on the default dispatcher and passes its
 * ContractStatusPollResult to ContractStatusResultHandler on the main dispatcher, which also gets
 * the caller's callback. The IntHolder counters are shared by both stages, so retry counts from
 * polling can be read when the result is handled.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.subscription.SubscribeCheckOrderRetryIntervalSetting
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class ContractStatusPoller(request: SuperFanCreateContractParams) {
    val request: SuperFanCreateContractParams = request
    /**
     * The query is built with this poller, so it can reach request and createQueryLog.
     */
    val query: SuperFanContractStatusQuery = SuperFanContractStatusQuery(this)

    /**
     * The constructor takes retryCount before orderId, and its seventh slot is always null.
     */
    fun createQueryLog(params: SuperFanCreateContractParams, orderId: String, retryCount: Long, errCode: Int = 0, errMsg: String = "", desc: String = "", success: Boolean = false, iapStatusCode: String = ""): QueryStatusLogWithId {
        return QueryStatusLogWithId(params, retryCount, orderId, errCode, errMsg, desc, null, success, iapStatusCode)
    }

    /**
     * Uses its own request parameter, not the request field, for logs and tracking.
     */
    suspend fun pollContractStatus(orderId: String, request: SuperFanCreateContractParams, newPaidContract: Boolean, fromCreateContractFlow: String, callback: Function2<*, *, *>): Any? {
        val totalRetries: IntHolder = IntHolder()
        val startTime: Long = System.currentTimeMillis()
        val baseParams: HashMap<String, Any?> = HashMap<String, Any?>()
        baseParams["orderId"] = orderId
        baseParams["to_uid"] = request.tplIdOverride
        val retryIndex: IntHolder = IntHolder()
        // -1 means no retry has been run yet.
        retryIndex.element = -1
        // Retry intervals come from settings; fall back to three 2s waits when they can't be parsed.
        val intervals: LongArray = try {
            val intervalStrings: Array<String> =
                SubscribeCheckOrderRetryIntervalSetting.getValue()
            val intervalLongs: MutableList<Long> = ArrayList<Long>(intervalStrings.size)
            for (item: String in intervalStrings) {
                // One unparsable entry makes the whole block fall back: ["1000", "x"] becomes
                // [2000, 2000, 2000], not [1000, 2000].
                intervalLongs.add(CastLongProtector.parseLong(item))
            }
            intervalLongs.toLongArray()
        } catch (err: Exception) {
            val defaultIntervals: LongArray = LongArray(3)
            for (m: Int in 0 until 3) {
                defaultIntervals[m] = 2000L
            }
            defaultIntervals
        }
        // The start log has retryCount 0 and the default error fields.
        val startLog: QueryStatusLogWithId = createQueryLog(request, orderId, 0L)
        val log: SubscribeMonitorBase = query
        log.reportStart(startLog)
        val mediaParams: Map<String, String> = SuperFanTracker.buildParams(request)
        val timer: PcsEventLog = EventFactory.createEvent("livesdk_pcs_payment_contract_status_start")
        timer.eventParams.putAll(mediaParams)
        timer.setEventType(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
        val kotlinCoroutine: BackgroundDispatcher = CoroutineDispatchers.defaultDispatcher
        // The suspend call finishes polling before the result is handed on, so the main-thread
        // handler always sees a completed result.
        val pollResult: ContractStatusPollResult = CoroutineRunner.runOn(kotlinCoroutine, PollingCheckOrderCoroutine(this, request, orderId, retryIndex, totalRetries, intervals, startTime, newPaidContract, null))
        val mainDispatcher: MainDispatcher = MainDispatcherHolder.mainDispatcher
        return CoroutineRunner.runOn(mainDispatcher, ContractStatusResultHandler(pollResult, this, orderId, totalRetries, request, fromCreateContractFlow, baseParams, startTime, retryIndex, callback, null))
    }

}
