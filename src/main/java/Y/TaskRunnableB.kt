/*
 * Runs one of four deferred tasks chosen by an integer code, each taking a receiver from target,
 * an object from payload and an int from priority. Three tasks pass payload and priority to a
 * photo preload strategy, a preload buffer or a color callback. The fourth collects unsent event
 * groups, posts them over HTTP and records success or failure. The first three rethrow only
 * throwables that ExceptionFilter does not mark as ignorable, while handleMissedGroups lets every
 * exception reach the caller of run.
 */
package Y

import X.DetailPreloadBuffer
import X.ErrorReporter22
import X.EventGroup2
import X.EventPackUtils
import X.ExceptionFilter
import X.IntCallback5
import X.JsonUtils
import X.ListUtils17
import X.PhotoPreloadStrategy
import X.PreloadItem
import X.PreloadState12
import X.ReportStage
import X.SmartColorTask
import X.StringBuilderUtils
import X.TaskGraphStore
import X.TraceSection
import kotlin.jvm.internal.AwS152S0400000_32
import kotlin.jvm.internal.AwS155S0201000_32
import kotlin.jvm.internal.AwS595S0100000_33
import kotlin.jvm.internal.AwS73S0301000_32
import kotlin.text.Charsets
import org.json.JSONObject

class TaskRunnableB(
    var target: Any?,
    var payload: Any?,
    var priority: Int,
    val taskType: Int
) : Runnable {

    // Dispatches to the task selected by taskType.
    override fun run() {
        // A taskType outside 0..3 matches no branch, so nothing runs.
        when (taskType) {
            0 -> preloadDetailOnPageSelected(this)
            1 -> bufferPhotoOnPageSelected(this)
            2 -> onSmartColorSucceeded(this)
            3 -> handleMissedGroups(this)
        }
    }

    override fun toString(): String = "${taskType}_${super.toString()}"
}

fun preloadDetailOnPageSelected(taskRunnable: TaskRunnableB) {
    TraceSection.begin("DetailBufferPhotoStrategy\$HorizontalPageChangeListener@e482.onPageSelected$1$1")
    try {
        // Two layers: an Exception from preloadAt is reported and swallowed, so only other
        // throwables, such as Errors or a throwable from the report call, reach the
        // ExceptionFilter check.
        try {
            (taskRunnable.target as PhotoPreloadStrategy).preloadAt(
                taskRunnable.payload as PreloadItem,
                taskRunnable.priority
            )
        } catch (e: Exception) {
            ErrorReporter22.report(e)
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("DetailBufferPhotoStrategy\$HorizontalPageChangeListener@e482.onPageSelected$1$1")
}

fun bufferPhotoOnPageSelected(taskRunnable: TaskRunnableB) {
    TraceSection.begin("PhotoStrategy\$HorizontalPageChangeListener@85ef.onPageSelected$1$1")
    // Exceptions from bufferItem go straight to the filter without being reported.
    try {
        (taskRunnable.target as DetailPreloadBuffer).bufferItem(
            taskRunnable.payload as PreloadState12,
            taskRunnable.priority
        )
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("PhotoStrategy\$HorizontalPageChangeListener@85ef.onPageSelected$1$1")
}

fun onSmartColorSucceeded(taskRunnable: TaskRunnableB) {
    TraceSection.begin("SmartColorProcessor@381f.onSucceed$1")
    try {
        // The callback receives priority only while the canceled flag is unset; a cancel set
        // before this check suppresses the result.
        if (!(taskRunnable.target as SmartColorTask).canceledFlag.get()) {
            (taskRunnable.payload as IntCallback5).onInt(taskRunnable.priority)
        }
    } catch (e: Throwable) {
        if (!ExceptionFilter.isIgnorable(e)) {
            throw e
        }
    }
    TraceSection.end("SmartColorProcessor@381f.onSucceed$1")
}

fun handleMissedGroups(taskRunnable: TaskRunnableB) {
    val owner = taskRunnable.target as TaskGraphStore
    val priorityValue = taskRunnable.priority
    val group = taskRunnable.payload as EventGroup2
    TraceSection.begin("Worker@ead6.handleMissedGroups$1L")
    // The map holds the groups to resend, and its keys later go to markSent. The flag decides
    // whether owner is destroyed after a successful send.
    val (missedGroups, hasMissed) = owner.collectMissed(
        priorityValue,
        3145728L,
        2000,
        604800000L,
        AwS595S0100000_33(group, 195)
    )
    // This post happens before the network step and whether or not anything was missed.
    group.worker.endpoint.executor.post(
        "Worker:handleMissedGroups",
        AwS155S0201000_32(group, priorityValue, missedGroups, 1)
    )
    // An empty map skips the request, so no counters change and owner is not destroyed on this
    // path.
    if (missedGroups.isNotEmpty()) {
        val root = JSONObject()
        val header = EventPackUtils.fetchHeaderJson(group.worker.endpoint.settings.httpClient, 10)
        root.put("header", header)
        EventPackUtils.attachGroups(root, missedGroups, group.worker.endpoint.executor)
        EventPackUtils.finishJson(root)
        // A signature is computed only for encrypted settings; otherwise doHttpPost receives null.
        val signature = if (group.worker.endpoint.settings.encrypted) {
            EventPackUtils.signPayload(root, group.worker.endpoint.settings.key)
        } else {
            null
        }
        // Both counters rise before the request, so they count attempts whatever the outcome.
        group.worker.endpoint.settings.httpClient.monitorIncreaseStats("REPORT_REQUEST_COUNT", 1)
        group.worker.endpoint.settings.httpClient.monitorIncreaseStats(
            "REPORT_REQUEST_MISS_GROUP_COUNT",
            1
        )
        // The URL is host, then path, then the priority as a query value. For example, host "h",
        // path "/p" and priority 2 give "h/p?app_log_priority=2". The body is the finished JSON
        // encoded as UTF-8.
        val httpResponse = group.worker.endpoint.settings.httpClient.doHttpPost(
            StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append(group.worker.endpoint.host)
                    .append(group.worker.endpoint.path)
                    .append("?app_log_priority=")
                    .append(priorityValue)
            ),
            JsonUtils.jsonToString(root).toByteArray(Charsets.UTF_8),
            signature
        )
        val responseCode = httpResponse.code
        // Any 2xx code counts as success, for example 204; codes such as 304 or 500 take the
        // failure branch.
        if (responseCode in 200..299) {
            group.worker.endpoint.executor.post(
                "Worker:handleMissedGroups",
                AwS73S0301000_32(group, priorityValue, missedGroups, owner, 1)
            )
            owner.markSent(ListUtils17.toList(missedGroups.keys))
            val map1 = missedGroups
            EventPackUtils.reportStages(
                group.worker.endpoint.settings.httpClient,
                "3F",
                map1,
                ReportStage.P2,
                priorityValue
            )
            val map2 = missedGroups
            EventPackUtils.reportLatency(
                group.worker.endpoint.settings.httpClient,
                priorityValue,
                map2
            )
            group.worker.endpoint.settings.httpClient.monitorIncreaseStats(
                "priority_request_success_cnt",
                1
            )
            // owner is destroyed only after a successful send whose collectMissed flag was false.
            if (!hasMissed) {
                owner.destroy()
            }
        } else {
            // On failure the groups are not marked sent, and the fallback task receives the
            // response along with owner and the groups.
            group.worker.endpoint.executor.postWithFallback(
                "Worker:handleMissedGroups",
                null,
                AwS152S0400000_32(group, owner, missedGroups, httpResponse, 10)
            )
            val map3 = missedGroups
            // The failure report passes 0 where the success report passes priority.
            EventPackUtils.reportStages(
                group.worker.endpoint.settings.httpClient,
                "3B",
                map3,
                ReportStage.P2,
                0
            )
            group.worker.endpoint.settings.httpClient.monitorIncreaseStats(
                "priority_request_failed_cnt",
                1
            )
        }
    }
    TraceSection.end("Worker@ead6.handleMissedGroups$1L")
}
