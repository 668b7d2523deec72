/*
 * Routes the results of A/B-test config fetches to the matching follow-up work: chunked, plain and
 * optimized fetches, plus one batch-manage confirm click. A single ValueConsumer class covers all
 * of these cases, and the integer kind picks the handler. The three untyped fields hold that
 * handler's arguments and are cast when used, so each kind expects its own types in first, second
 * and third. Failure handlers share one sequence: fill in and report the fetch record, reset the
 * task, log the error, send a one-time config_fetch_success event with status "0", notify the
 * dispatcher, and then possibly rerun a full fetch while the app is in the foreground. Success
 * handlers apply the response to the task's shared FetchResultState, then copy the counts and
 * status from that state into the record and report it.
 */
package Y

import shared.AbScheduleConfig
import shared.AbTestResponse
import shared.BatchManageAction
import shared.BatchManageClickTarget
import shared.ChunkCursor
import shared.ChunkData
import shared.ChunkFallbackConfig
import shared.ChunkResultObserver
import shared.ChunkSource
import shared.CombineOption
import shared.DurationTracker
import shared.EventParamsBuilder
import shared.EventReporter
import shared.FetchErrorType
import shared.FetchRecord
import shared.FetchResultDispatcher
import shared.FetchResultState
import shared.FetchStage
import shared.FetchStatus
import shared.OptimizedFetchRecord
import shared.OptimizedRequestStoreCallback
import shared.OptimizedTaskStoreCallback
import shared.ReportOnceGuard
import shared.ResultEmitter
import shared.SettingsLog
import shared.StringBuilderPool
import shared.TaskScheduler
import shared.ToastBuilder
import shared.TraceSection
import shared.ValueConsumer
import shared.ValueHolder

import android.content.Context
import android.os.SystemClock
import android.view.View

import com.bytedance.ies.ugc.appcontext.IAppContextService
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonChunkTask
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonRequest
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonTask
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedRequest
import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedTask

import kotlin.Pair
import kotlin.jvm.internal.AwS560S0100000_33

/**
 * Shared consumer for several A/B-test fetch callbacks; [kind] selects which one runs.
 */
class AbTestResultConsumer(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val kind: Int
) : ValueConsumer<Any?> {
    /**
     * A kind outside 0 to 8 does nothing, because the when has no else branch.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> acceptChunkSuccess(t)
            1 -> acceptChunkFailure(t)
            2 -> acceptRequestStart(t)
            3 -> acceptOptimizedChunkFailure(t)
            4 -> acceptOptimizedRequestSuccess(t)
            5 -> acceptOptimizedRequestFailure(t)
            6 -> acceptOptimizedTaskSuccess(t)
            7 -> acceptOptimizedTaskFailure(t)
            8 -> acceptRequestAndToast(t)
        }
    }

    /**
     * Kind 0 expects first to be a nullable FetchRecord, second the chunk task and third a
     * ResultEmitter. It subscribes a ChunkResultObserver to the chunk source, and hands the
     * observer a new, empty ValueHolder to fill.
     */
    private fun acceptChunkSuccess(t: Any?) {
        TraceSection.begin("FetchABTestCommonChunkTask@eeed.run\$result\$2")
        val consumer = t as ChunkSource<n>
        val holder = ValueHolder<n>()
        val result = ChunkResultObserver(first as FetchRecord?, second as FetchABTestCommonChunkTask, third as ResultEmitter, holder)
        consumer.subscribe(result)
        TraceSection.end("FetchABTestCommonChunkTask@eeed.run\$result\$2")
    }

    /**
     * Kind 1 handles a chunk task failure; first is a nullable FetchRecord, second the chunk task
     * and third the Context used for the fallback fetch.
     */
    private fun acceptChunkFailure(t: Any?) {
        TraceSection.begin("FetchABTestCommonChunkTask@eeed.run\$result\$3")
        val throwable = t as Throwable
        (first as FetchRecord?)?.also { record ->
            val task = second as FetchABTestCommonChunkTask
            record.requestCount = task.requestCount
            record.receivedChunkCount = task.receivedChunkCount
            // The code is 3 when every chunk arrived and 4 otherwise: 5 received out of 5 gives 3,
            // and 3 out of 5 gives 4.
            record.resultCode = if (task.receivedChunkCount == task.totalChunkCount) 3 else 4
            record.setErrorType(task.errorType)
            // A throwable with no message is recorded as the text "null", because toString on a
            // null String? returns "null".
            record.setErrorMessage(throwable.message.toString())
            record.chunkIndex = task.chunkIndex
            record.chunkSize = task.chunkSize
            // The record is filled from the task before resetState on the next statement, so the
            // report shows the task's state at the moment of failure rather than the reset values.
            record.cursorPosition = task.cursor.position
            record.report()
        }
        (second as FetchABTestCommonChunkTask).let { it.resetState() }
        // The text is built in a pooled StringBuilder, and whatever release returns is what gets
        // logged.
        SettingsLog.error(StringBuilderPool.obtain()
            .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
            .append(throwable)
            .let { StringBuilderPool.release(it) })
        // The event is skipped when the guard says the key has already been reported.
        if (!ReportOnceGuard.instance.isReported("config_fetch_success")) {
            EventReporter.onEvent("config_fetch_success", EventParamsBuilder().apply {
                put("status", "0")
                put("source", "1")
            }.params)
        }
        FetchResultDispatcher.instance.notifyFailure()
        // Fall back to the full, non-chunked fetch while the app is in the foreground.
        if (ChunkFallbackConfig.enabled.value == true) {
            val service = pluggableSpi(IAppContextService::class.java)
            // A missing service also skips the fallback.
            if (service != null && !service.isAppBackground()) {
                // The fallback is a fresh non-chunked task built from the failed task's source.
                FetchABTestCommonTask((second as FetchABTestCommonChunkTask).source).run(third as Context)
            }
        }
        TraceSection.end("FetchABTestCommonChunkTask@eeed.run\$result\$3")
    }

    /**
     * Kind 2 runs when a response arrives: it stamps the response time on the record, ends the
     * request-duration timer and schedules storage of the response. First is the record, second
     * the request and third the Context, all nullable.
     */
    private fun acceptRequestStart(t: Any?) {
        TraceSection.begin("FetchABTestCommonRequest@87b9.request\$result\$5")
        val outcome = t as AbTestResponse
        try {
            (first as FetchRecord?)?.also {
                // Converts nanoseconds to microseconds, for example 5,000,000,000 ns becomes
                // 5,000,000.
                it.responseTimeMicros = SystemClock.elapsedRealtimeNanos() / 1000
            }
            DurationTracker.instance.end("ab_common_request_duration")
            val request = second as FetchABTestCommonRequest?
            val record = first as FetchRecord?
            val context = third as Context?
            val body = AbTestDataStoreRunnable(outcome, request, record, context, 6)
            TaskScheduler.schedule(
                "FetchABScheduleTask",
                AwS560S0100000_33(body, 1439),
                AwS560S0100000_33(body, 1441),
                AbScheduleConfig.enabled.value
            )
        } catch (e: Throwable) {
            (first as FetchRecord?)?.also { failure ->
                failure.setErrorType(FetchErrorType.DATA_STORE_FAILED)
                // Any exception thrown while timing or scheduling is recorded as DATA_STORE_FAILED
                // with its toString text and is not rethrown, so the trace section below still
                // ends.
                failure.setErrorMessage(e.toString())
                failure.report()
            }
        }
        TraceSection.end("FetchABTestCommonRequest@87b9.request\$result\$5")
    }

    /**
     * Kind 3 is the optimized version of kind 1: the record takes its status from the task's
     * resultState, and the task is reset inline instead of through resetState.
     */
    private fun acceptOptimizedChunkFailure(t: Any?) {
        TraceSection.begin("FetchABTestCommonOptimizedChunkTask@1720.run\$result\$3")
        val throwable = t as Throwable
        (first as OptimizedFetchRecord?)?.also { ok ->
            val failed = second as FetchABTestCommonOptimizedChunkTask
            ok.setStatus(failed.resultState.status)
            ok.setErrorMessage(throwable.message.toString())
            ok.chunkIndex = failed.chunkIndex
            ok.cursorPosition = failed.cursor.position
            // The report comes before the reset below, so it carries the failing chunk index and
            // cursor position.
            ok.report()
        }
        (second as FetchABTestCommonOptimizedChunkTask).let {
            it.chunkIndex = 0
            it.cursor = ChunkCursor(null)
            // hasFailed marks the task after its index and cursor have been cleared.
            it.hasFailed = true
        }
        SettingsLog.error(StringBuilderPool.obtain()
            .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
            .append(throwable)
            .let { StringBuilderPool.release(it) })
        if (!ReportOnceGuard.instance.isReported("config_fetch_success")) {
            EventReporter.onEvent("config_fetch_success", EventParamsBuilder().apply {
                put("status", "0")
                put("source", "1")
            }.params)
        }
        FetchResultDispatcher.instance.notifyFailure()
        // Fall back to the full, non-chunked fetch while the app is in the foreground.
        if (ChunkFallbackConfig.enabled.value == true) {
            val service = pluggableSpi(IAppContextService::class.java)
            if (service != null && !service.isAppBackground()) {
                FetchABTestCommonOptimizedTask((second as FetchABTestCommonOptimizedChunkTask).source).run(third as Context)
            }
        }
        TraceSection.end("FetchABTestCommonOptimizedChunkTask@1720.run\$result\$3")
    }

    /**
     * Kind 4 expects first to be the optimized request, second a nullable OptimizedFetchRecord and
     * third a ValueHolder whose element is the collected ChunkData or null.
     */
    private fun acceptOptimizedRequestSuccess(t: Any?) {
        TraceSection.begin("FetchABTestCommonOptimizedRequest@46af.request\$result\$5")
        val outcome = t as AbTestResponse
        try {
            val data = outcome.data
            val rawText = outcome.rawText
            val request = first as FetchABTestCommonOptimizedRequest
            val state: FetchResultState = request.resultState
            // applyResult is called with stage FINISH and a store callback that keeps the raw text
            // and data. The record is filled afterwards from the same state, so it reflects
            // whatever counts and status applyResult left there.
            state.applyResult(
                CombineOption(request.combined),
                second as OptimizedFetchRecord?,
                data,
                FetchStage.FINISH,
                (third as ValueHolder<*>).element as ChunkData?,
                OptimizedRequestStoreCallback(request, rawText, data)
            )
            (second as OptimizedFetchRecord?)?.also {
                it.requestCount = ((first as FetchABTestCommonOptimizedRequest).resultState).requestCount
                it.receivedChunkCount = ((first as FetchABTestCommonOptimizedRequest).resultState).receivedChunkCount
                it.setStatus(((first as FetchABTestCommonOptimizedRequest).resultState).status)
                it.report()
            }
        } catch (e: Throwable) {
            ((first as FetchABTestCommonOptimizedRequest).resultState).also {
                // A failure only downgrades SUCCESS to OTHER_FAILED; any other status already set
                // is kept. The exception then propagates to the caller.
                if (it.status === FetchStatus.SUCCESS) {
                    it.status = FetchStatus.OTHER_FAILED
                }
            }
            throw e
        }
        TraceSection.end("FetchABTestCommonOptimizedRequest@46af.request\$result\$5")
    }

    /**
     * Kind 5 expects first to be a nullable record, second the optimized request and third the
     * Context.
     */
    private fun acceptOptimizedRequestFailure(t: Any?) {
        TraceSection.begin("FetchABTestCommonOptimizedRequest@46af.request\$result\$6")
        val throwable = t as Throwable
        (first as OptimizedFetchRecord?)?.also { ok ->
            ok.setStatus(((second as FetchABTestCommonOptimizedRequest).resultState).status)
            ok.setErrorMessage(throwable.message.toString())
            ok.report()
        }
        SettingsLog.error(StringBuilderPool.obtain()
            .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
            .append(throwable)
            .let { StringBuilderPool.release(it) })
        if (!ReportOnceGuard.instance.isReported("config_fetch_success")) {
            EventReporter.onEvent("config_fetch_success", EventParamsBuilder().apply {
                put("status", "0")
                put("source", "1")
            }.params)
        }
        FetchResultDispatcher.instance.notifyFailure()
        // Unlike the chunk paths, this fallback does not check ChunkFallbackConfig; it runs
        // whenever the service is present and the app is in the foreground.
        val service = pluggableSpi(IAppContextService::class.java)
        if (service != null && !service.isAppBackground()) {
            FetchABTestCommonTask((second as FetchABTestCommonOptimizedRequest).source).run(third as Context)
        }
        TraceSection.end("FetchABTestCommonOptimizedRequest@46af.request\$result\$6")
    }

    /**
     * Kind 6 mirrors kind 4 for the optimized task. Note that its store callback takes data before
     * rawText, the reverse of the request callback's order.
     */
    private fun acceptOptimizedTaskSuccess(t: Any?) {
        TraceSection.begin("FetchABTestCommonOptimizedTask@962.run\$result\$5")
        val outcome = t as AbTestResponse
        try {
            val data = outcome.data
            val rawText = outcome.rawText
            val task = first as FetchABTestCommonOptimizedTask
            val state: FetchResultState = task.resultState
            state.applyResult(
                CombineOption(task.combined),
                second as OptimizedFetchRecord?,
                data,
                FetchStage.FINISH,
                (third as ValueHolder<*>).element as ChunkData?,
                OptimizedTaskStoreCallback(task, data, rawText)
            )
            (second as OptimizedFetchRecord?)?.also {
                it.requestCount = ((first as FetchABTestCommonOptimizedTask).resultState).requestCount
                it.receivedChunkCount = ((first as FetchABTestCommonOptimizedTask).resultState).receivedChunkCount
                it.setStatus(((first as FetchABTestCommonOptimizedTask).resultState).status)
                it.report()
            }
        } catch (e: Throwable) {
            ((first as FetchABTestCommonOptimizedTask).resultState).also {
                // As in kind 4, only a SUCCESS status is downgraded before the exception is
                // rethrown.
                if (it.status === FetchStatus.SUCCESS) {
                    it.status = FetchStatus.OTHER_FAILED
                }
            }
            throw e
        }
        TraceSection.end("FetchABTestCommonOptimizedTask@962.run\$result\$5")
    }

    /**
     * Kind 7 mirrors kind 5 for the optimized task: it reports the record, logs, sends the
     * one-time event, notifies the dispatcher and then falls back in the foreground with no config
     * check.
     */
    private fun acceptOptimizedTaskFailure(t: Any?) {
        TraceSection.begin("FetchABTestCommonOptimizedTask@962.run\$result\$6")
        val throwable = t as Throwable
        (first as OptimizedFetchRecord?)?.also { ok ->
            ok.setStatus(((second as FetchABTestCommonOptimizedTask).resultState).status)
            ok.setErrorMessage(throwable.message.toString())
            ok.report()
        }
        SettingsLog.error(StringBuilderPool.obtain()
            .append("FetchABTestCommonRequest failed, is_combine = false, throwable = ")
            .append(throwable)
            .let { StringBuilderPool.release(it) })
        if (!ReportOnceGuard.instance.isReported("config_fetch_success")) {
            EventReporter.onEvent("config_fetch_success", EventParamsBuilder().apply {
                put("status", "0")
                put("source", "1")
            }.params)
        }
        FetchResultDispatcher.instance.notifyFailure()
        val service = pluggableSpi(IAppContextService::class.java)
        if (service != null && !service.isAppBackground()) {
            FetchABTestCommonTask((second as FetchABTestCommonOptimizedTask).source).run(third as Context)
        }
        TraceSection.end("FetchABTestCommonOptimizedTask@962.run\$result\$6")
    }

    /**
     * Kind 8 expects first to be the click target, second the BatchManageAction and third the View
     * the toast is built on. The upload event carries the action as its only parameter, and then
     * the action's toast text is shown.
     */
    private fun acceptRequestAndToast(t: Any?) {
        TraceSection.begin("BatchManageClickTarget@fdff.requestAndToast\$1")
        (first as BatchManageClickTarget).uploadEvent("confirm_allow_success", *arrayOf(Pair("action", (second as BatchManageAction).action)))
        ToastBuilder(third as View).apply {
            setText((second as BatchManageAction).toastText)
            show()
        }
        TraceSection.end("BatchManageClickTarget@fdff.requestAndToast\$1")
    }
}
