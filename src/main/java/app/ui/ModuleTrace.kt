/*
 * Tracks the load timeline of one module. Request and render callbacks record timestamps and move
 * a string state machine forward. buildResult turns the recorded times into durations for
 * reporting. Request error, request empty and render success set the finished flag, and after that
 * every callback returns early, so no time or state can change. Request and render start times
 * keep the first value they receive.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * 单个模块的加载链路状态。
 * 这里会同时服务 topModule 和 liveCard 的打点计算。
 */
data class ModuleTrace(
    val type: String,
    var state: String,
    val enterTopTabTime: Long,
    var requestStartTime: Long?,
    var requestEndTime: Long?,
    var renderStartTime: Long?,
    var renderEndTime: Long?,
    var cacheState: String,
    var logId: String?,
    var errorMsg: String?
) {
    /**
     * A trace starts in "idle" with cache state "none", no timestamps, no log id and no error.
     */
    constructor(type: String, enterTopTabTime: Long) :
        this(type, "idle", enterTopTabTime, null, null, null, null, "none", null, null)

    /**
     * Only the terminal callbacks set this flag, and each on* method checks it first.
     */
    val finished = AtomicBoolean(false)

    fun buildResult(nowTs: Long): LiveCardLinkParams {
        val (firstScreenDuration, requestDuration, renderDuration) = durations(nowTs)
        return LiveCardLinkParams(
            firstScreenDuration = firstScreenDuration,
            loadResult = state,
            requestDuration = requestDuration,
            renderDuration = renderDuration,
            cacheState = cacheState,
            logId = combinedLog()
        )
    }

    fun durations(nowTs: Long): ValueTriple<Long, Long, Long> {
        // 是否到达最终态，结束时间线可能与当前时间不同
        val finishTs =
            if (state == "success" || state == "empty" || state == "error") {
                // In a final state, first-screen time ends at the later of request end and render
                // end, and a missing end counts as enterTopTabTime. Example: enter 100, request
                // end 300, no render end gives finish 300 and first screen 200.
                max(requestEndTime ?: enterTopTabTime, renderEndTime ?: enterTopTabTime)
            } else {
                nowTs
            }
        // A negative difference, such as an end before entry, is recorded as 0.
        val firstScreenDuration = (finishTs - enterTopTabTime).takeIf { it >= 0 } ?: 0L
        // 未开始时记为 0，未结束时按当前时间计算
        val requestDuration = requestStartTime?.let { (requestEndTime ?: nowTs) - it }?.takeIf { it >= 0 } ?: 0L
        // Example: render start 500, no render end and now 800 give a render duration of 300.
        val renderDuration = renderStartTime?.let { (renderEndTime ?: nowTs) - it }?.takeIf { it >= 0 } ?: 0L
        return ValueTriple(firstScreenDuration, requestDuration, renderDuration)
    }

    fun combinedLog(): String {
        val safeLogId = logId.orEmpty()
        val safeErrorMsg = errorMsg.orEmpty()
        // Example: logId "a" with no error gives "a-", and both missing give "". One non-empty
        // part is enough to keep the separator.
        return if (safeLogId.isNotEmpty() || safeErrorMsg.isNotEmpty()) {
            "$safeLogId-$safeErrorMsg"
        } else {
            ""
        }
    }

    fun onRequestStart(nowTs: Long) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRequestStart")
        // The Elvis keeps the first start time, so a repeated onRequestStart does not move it.
        requestStartTime = requestStartTime ?: nowTs
        advanceState(RenderEvent.REQUEST_START)
    }

    fun onRequestSuccess(nowTs: Long, logId: String?) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRequestSuccess")
        requestEndTime = nowTs
        advanceState(RenderEvent.REQUEST_SUCCESS)
        // A null or empty logId leaves any earlier id in place.
        if (!logId.isNullOrEmpty()) this.logId = logId
    }

    fun onRequestError(nowTs: Long, logId: String?, errorMsg: String?) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRequestError")
        requestEndTime = nowTs
        advanceState(RenderEvent.REQUEST_ERROR)
        if (!logId.isNullOrEmpty()) this.logId = logId
        if (!errorMsg.isNullOrEmpty()) this.errorMsg = errorMsg
        finished.set(true)
    }

    fun onRequestEmpty(nowTs: Long, logId: String?) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRequestEmpty")
        requestEndTime = nowTs
        advanceState(RenderEvent.REQUEST_EMPTY)
        if (!logId.isNullOrEmpty()) this.logId = logId
        finished.set(true)
    }

    fun onRenderStart(nowTs: Long, source: String?) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRenderStart, source: $source")
        // As with the request, a repeated render start keeps the first timestamp.
        renderStartTime = renderStartTime ?: nowTs
        advanceState(RenderEvent.RENDER_START)
    }

    fun onRenderSuccess(nowTs: Long) {
        if (finished.get()) return
        Logger26.log("TAG $type", "onRenderSuccess")
        // A render success with no earlier render start uses now as its start, so its render
        // duration is 0.
        renderStartTime = renderStartTime ?: nowTs
        renderEndTime = nowTs
        advanceState(RenderEvent.RENDER_SUCCESS)
        finished.set(true)
    }

    // 按事件推进状态机，不满足前置状态时保持原状态
    fun advanceState(event: RenderEvent) {
        // A REQUEST_SUCCESS goes to "rendering", not "success", so reaching "success" needs
        // onRenderSuccess. RENDER_START from "idle" skips "requesting". The states "success",
        // "empty" and "error" never change again.
        state = when (event) {
            RenderEvent.REQUEST_START -> if (state == "idle") "requesting" else state
            RenderEvent.REQUEST_SUCCESS -> if (state == "requesting") "rendering" else state
            RenderEvent.REQUEST_EMPTY -> if (state == "requesting") "empty" else state
            RenderEvent.REQUEST_ERROR -> if (state == "requesting") "error" else state
            RenderEvent.RENDER_START -> if (state == "idle" || state == "requesting") "rendering" else state
            RenderEvent.RENDER_SUCCESS -> if (state == "idle" || state == "requesting" || state == "rendering") "success" else state
        }
    }
}
