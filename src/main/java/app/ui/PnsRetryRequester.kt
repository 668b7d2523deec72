/*
 * Runs a suspending request block, retries it on selected network errors and reports every attempt
 * as a pns_api_request event. sendWithRetry drives the loop and passes each outcome to
 * reportAttempt, which builds metric, category and extra parameter sets. The retry config decides
 * which paths may retry, how often and with what base delay.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.common.network.PNSNetworkRetryConfigModel
import java.util.UUID

class PnsRetryRequester(val config: PNSNetworkRetryConfigModel) {

    val scope: ScopeHolder = CoroutineScopeFactory2.create(
        FastMainDispatchers2.createDispatchers().coroutineContext
                .plus(JobFactory.create())
    )

    /**
     * Every attempt is reported exactly once, with is_final true only on the attempt that ends the
     * loop.
     */
    suspend fun sendWithRetry(urlPath: String, extras: Map<String, String>, block: suspend () -> Any?): Result<Any?> {
        val start = System.currentTimeMillis()
        // Fixed for all retries of this call; it drives the launch flag.
        val totalSinceColdStart = start - AppStartTime.launchTime
        // Shared by all attempts of this call so their reports can be grouped.
        val requestId = UUID.randomUUID().toString()

        var tries = 0
        while (true) {
            // The first attempt reuses start, so its attempt cost and total cost begin at the same
            // instant.
            val attemptStart = if (tries == 0) start else System.currentTimeMillis()
            try {
                val result = block.invoke()
                reportAttempt(requestId, urlPath, 0, System.currentTimeMillis() - attemptStart, System.currentTimeMillis() - start, true, tries, null, "", "", totalSinceColdStart, extras)
                return Result.success(result)
            } catch (e: Throwable) {
                val parsed = RequestHelper.parseError(e)
                val globalEnabled = config.globalRetryEnable
                // Both the global switch and an entry for this exact path are needed; otherwise
                // the first error is final.
                val retryable = globalEnabled && config.pathList.any { it.path == urlPath }
                if (retryable) {
                    // The path's own retryNum wins over the global count; tries counts retries
                    // already made, so a limit of 2 allows three attempts.
                    val maxRetry = config.pathList.find { it.path == urlPath }?.retryNum ?: config.globalRetryNum
                    // Only Cronet exceptions with a listed internal error code are retried; any
                    // other throwable goes to the final report.
                    if (tries < maxRetry && e is CronetException && config.retryTTNetErrorCodeList.contains(e.getCronetInternalErrorCode())) {
                        reportAttempt(requestId, urlPath, NetworkErrorUtils.getStatusCode(e), System.currentTimeMillis() - attemptStart, System.currentTimeMillis() - start, false, tries, parsed.first, parsed.second, NetworkErrorUtils.getLogId(e), totalSinceColdStart, extras)
                        val delayMillis = config.pathList.find { it.path == urlPath }?.retryDelayMillis ?: config.globalRetryDelayMillis
                        // Exponential backoff, capped at 10 seconds
                        val nextDelay = minOf((delayMillis shl tries).toLong(), 10000L)
                        // With a 1000 ms base the waits are 1000, 2000, 4000 and 8000 ms, then
                        // 10000 ms from the fifth retry, since 1000 shl 4 = 16000 is capped.
                        DelayHelper2.delay(nextDelay)
                        tries += 1
                        continue
                    }
                }
                // Reached on non-retryable errors or when the retry budget is used up.
                reportAttempt(requestId, urlPath, NetworkErrorUtils.getStatusCode(e), System.currentTimeMillis() - attemptStart, System.currentTimeMillis() - start, true, tries, parsed.first, parsed.second, NetworkErrorUtils.getLogId(e), totalSinceColdStart, extras)
                return Result.failure(e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportAttempt(requestId: String, urlPath: String, statusCode: Int, costMs: Long, totalMs: Long, isFinal: Boolean, attemptIndex: Int, errorCode: Int?, errorMsg: String, logId: String, totalSinceColdStart: Long, extras: Map<String, String>) {
            val metric = EventParams6().apply {
                params.put("request_total_cost_ms", totalMs)
                params.put("request_attempt_cost_ms", costMs)
                params.put("request_time_since_cold_start_ms", totalSinceColdStart)
            }.build()

            val category = EventParams6().apply {
                params.put("request_id", requestId)
                params.put("url_path", urlPath)
                params.put("is_final_attempt", isFinal)
                params.put("request_attempt_index", attemptIndex)
                params.put("status_code", statusCode)
                // "1" when the first attempt began within 120000 ms of launch: 90000 gives "1",
                // 150000 gives "0". The tracker map applies the same rule.
                params.put("launch", if (totalSinceColdStart <= 120000) "1" else "0")
                // error_code is left out when null, and error_msg and log_id when empty.
                errorCode?.let { addNumber(it, "error_code") }
                if (errorMsg.isNotEmpty()) add("error_msg", errorMsg)
                if (logId.isNotEmpty()) add("log_id", logId)
            }

            val extra = EventParams6().apply {
                extras.forEach { (k, v) -> add(k, v) }
            }
            if (extras.containsKey("scenario")) category.add("scenario", extras["scenario"])

            // Failures while reporting are swallowed, so they never change the Result that
            // sendWithRetry returns.
            runCatching {
                EventReporter36.report("pns_api_request", category.build(), metric, extra.build())
                // Sent to the second tracker only when extras has report_to_tea set to "1", with
                // every value as a string.
                if (extras["report_to_tea"] == "1") {
                    EventTracker43.trackEventAll("pns_api_request", mutableMapOf<String, String>().apply {
                        put("request_id", requestId)
                        put("url_path", urlPath)
                        put("is_final_attempt", isFinal.toString())
                        put("request_attempt_index", attemptIndex.toString())
                        put("status_code", statusCode.toString())
                        put("request_attempt_cost_ms", costMs.toString())
                        put("request_total_cost_ms", totalMs.toString())
                        put("request_time_since_cold_start_ms", totalSinceColdStart.toString())
                        put("launch", if (totalSinceColdStart > 120000) "0" else "1")
                        errorCode?.let { put("error_code", it.toString()) }
                        if (errorMsg.isNotEmpty()) put("error_msg", errorMsg)
                        if (logId.isNotEmpty()) put("log_id", logId)
                    })
                }
            }
        }
    }
}
