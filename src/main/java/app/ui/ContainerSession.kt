/*
 * Records a page's navigation steps as UrlErrorReport entries in urlReports, alongside
 * trackingInfos and an optional pageState whose timestamp is the starting point. addManualDecision
 * and addManualRedirect insert synthetic steps through addManualStep, which appends the entry and
 * then pushes a buildIndexReport snapshot into the caller's event list. buildIndexReport describes
 * the latest step relative to earlier ones. buildReport collapses the whole list into one summary
 * with result flags, per-step durations and a filtered router info array, and it writes startTime
 * on the entries it keeps, so it changes the objects held in urlReports.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

class ContainerSession(index: Int) {
    /**
     * Baseline for elapsed times: when null, buildReport measures from 0 and buildIndexReport
     * leaves out time_elap_since_start.
     */
    var pageState: UrlTrackingInfo? = null

    /**
     * Builds the summary for the whole session: pageState's load post is merged with a content
     * object and a web_router_info object, both built from the collapsed list processed.
     */
    fun buildReport(): JSONObject {
        val endTime = System.currentTimeMillis()
        val processed: MutableList<UrlErrorReport> = mutableListOf()
        var i = 0
        val size = urlReports.size
        while (i < size) {
            val report = urlReports[i]
            if (report.step != "decision") {
                // 1. 非decision event直接放行
                processed.add(urlReports[i])
                i++
                continue
            }

            // 2. 向后查找连续重复item（遇到decision事件停止）
            var j = i + 1
            // The run ends at the next decision or at the first entry whose host or path differs;
            // other step values do not end it.
            while (j < size) {
                val next = urlReports[j]
                if (next.step == "decision" || !isSameStep(report, next)) break
                j++
            }

            // 3. 选择最后一个重复item并计算停留时间
            val lastIndex = j - 1
            // Example: D(t=100,/a), F(t=150,/a), D(t=400,/b) gives j=2, so F is kept with
            // startTime 400-100=300 and the first D is dropped; the last D has nothing after it,
            // so it is kept itself with startTime endTime-400.
            val finalItem = urlReports[lastIndex]
            // Measured from the decision to the entry just after the run, or to now if the run
            // reaches the end of the list.
            val startTime = (urlReports.getOrNull(j)?.timestamp ?: endTime) - report.timestamp
            finalItem.startTime = startTime
            processed.add(finalItem)
            i = j // 跳过所有重复项
        }
        // urlReports最后一个report和pageState的时间差，没有report时为0
        val loadLatency = urlReports.lastOrNull()?.let { it.timestamp - (pageState?.timestamp ?: 0L) } ?: 0L

        // 优先级：loadError > unFinishedUrl > resourceError > success
        val result = StringBuilder().run {
            var hasContent = false
            // Flags are read from processed, so a decision only counts when no entry with the same
            // host and path follows it before the next decision.
            val navFlag = processed.any { it.step == "error" }
            val netFlag = processed.any { it.step == "decision" }
            val resFlag = trackingInfos.isNotEmpty()

            // Every flag that holds is appended in this fixed order with | between them, so error
            // plus tracking info gives load_error|resource_error; if no flag holds, the result is
            // success.
            if (navFlag) {
                if (hasContent) append("|")
                append("load_error")
                hasContent = true
            }
            if (netFlag) {
                if (hasContent) append("|")
                append("un_finished_url")
                hasContent = true
            }
            if (resFlag) {
                if (hasContent) append("|")
                append("resource_error")
                hasContent = true
            }
            if (!hasContent) "success" else toString()
        }

        val contentProp = JSONObject().apply {
            put("result", result)
            put(
                "duration",
                endTime - (pageState?.timestamp ?: 0L)
            )
            put("web_router_num", processed.size)
            // Each entry becomes step:seconds:path prefix, joined by ||; for example, durationMs
            // 1530 and path /home/feed give decision:1.5:/home.
            put(
                "web_router_info_summary",
                processed.joinToString("||") {
                    "${it.step}:${"%.1f".format(it.durationMs / 1000F)}" +
                            ":${it.urlPath.take(5)}"
                }
            )

            // 构建metrics数组
            val resultInfo = JSONArray().apply {
                processed.forEach {
                    put(it.startTime)
                }
            }
            // 构建result数组
            val result = JSONArray().apply {
                processed.forEach {
                    put(it.step)
                }
                // The last element joins the error codes of all urlReports entries, with null
                // codes as empty text; it reads the full list, not processed.
                put(urlReports.joinToString("") { it.errorCode.orEmpty() })
            }

            // This result is the local array, which shadows the outer result string already stored
            // above.
            put("web_router_result", result.toString())
            put("web_router_metrics", resultInfo.toString())
            put("resource_error_cnt", trackingInfos.size)
            put("load_latency", loadLatency)
        }

        val routerInfo = JSONObject().put("web_router_info", JSONArray().apply {
            // 处理每个 UrlErrorReport 并过滤属性
            processed.forEach { report ->
                val allProps = with(report) {
                    JSONObject().apply {
                        put("step", step)
                        put("url_host", currentHost)
                        put("url_path", urlPath)
                        put("load_latency", durationMs)
                        put("stay_duration", startTime)
                        // Error fields appear only when they are set.
                        errorCode?.let { put("error_code", it) }
                        errorMessage?.let { put("error_message", it) }
                    }
                }
                put(
                    with(ContainerEventReportRepo) {
                        JSONObject().apply {
                            allProps.keys().forEach {
                                // Only keys listed in keysOfWebRouterInfo are copied; a null key
                                // list copies none and leaves an empty object for each step.
                                if (reportConfig.keysOfWebRouterInfo?.contains(it) == true) {
                                    put(it, allProps.opt(it))
                                }
                            }
                        }
                    }
                )
            }
        }.toString())

        // pageState's post payload for a load report is passed to merge with the two objects.
        return pageState?.post(isLoadReport = true).merge(contentProp, routerInfo)
    }

    /**
     * Builds a snapshot of the latest step: the entry before it, the most recent earlier decision,
     * finish or redirect, and error, the time since each of them, and step counts.
     */
    fun buildIndexReport(): JSONObject {
        // Second-to-last index; it is -1 when there are fewer than two entries, so getOrNull
        // yields null.
        val lastEIndex = (urlReports.lastIndex) - 1
        // Searches every entry except the latest, so the latest step is never its own previous
        // decision, and an empty list gives -1. Example: D,F,E,F gives lastD 0, lastF 1, lastError
        // 2 and prev 2.
        val lastDIndex =
            urlReports.let { if (it.lastIndex >= 0) it.subList(0, it.lastIndex) else listOf() }
                .indexOfLast { it.step == "decision" }
        val lastFIndex =
            urlReports.let { if (it.lastIndex >= 0) it.subList(0, it.lastIndex) else listOf() }
                .indexOfLast { it.step == "finish" || it.step == "redirect" }
        val lastError =
            urlReports.let { if (it.lastIndex >= 0) it.subList(0, it.lastIndex) else listOf() }
                .indexOfLast { it.step == "error" }
        return pageState?.post().merge(
            urlReports.lastOrNull()
                ?.toJson(null),
            urlReports.getOrNull(lastEIndex)
                ?.toJson("prev"),
            urlReports.getOrNull(lastDIndex)
                ?.toJson("prev_decision"),
            urlReports.getOrNull(lastFIndex)
                ?.toJson("prev_finish"),
            urlReports.getOrNull(lastError)
                ?.toJson("prev_error"),
            urlReports.lastOrNull()
                ?.let {
                    // Each elapsed time is the latest timestamp minus the matching earlier one,
                    // and it is added only when that entry exists.
                    JSONObject().apply {
                        urlReports.getOrNull(lastEIndex)?.let { last ->
                            put(
                                "time_elap_since_last_step",
                                it.timestamp - last.timestamp
                            )
                        }
                        urlReports.getOrNull(lastDIndex)?.let { last ->
                            put(
                                "time_elap_since_last_decision",
                                it.timestamp - last.timestamp
                            )
                        }
                        urlReports.getOrNull(lastFIndex)?.let { last ->
                            put(
                                "time_elap_since_last_finish",
                                it.timestamp - last.timestamp
                            )
                        }
                        urlReports.getOrNull(lastError)?.let { last ->
                            put(
                                "time_elap_since_last_error",
                                it.timestamp - last.timestamp
                            )
                        }
                        pageState?.let { pageState ->
                            put(
                                "time_elap_since_start",
                                it.timestamp - pageState.timestamp
                            )
                        }
                    }
                },
            JSONObject().apply {
                // These counts include the latest entry, unlike the searches above.
                put("index_decision", urlReports.count { it.step == "decision" })
                put("index_error", urlReports.count { it.step == "error" })
                put(
                    "index_finish",
                    urlReports.count { it.step == "finish" || it.step == "redirect" })
            }
        )
    }

    /**
     * When enabled, appends a synthetic decision with next's host and path, stamped with last's
     * timestamp, or next's when last is null; otherwise nothing changes.
     */
    fun addManualDecision(
        last: UrlErrorReport?,
        next: UrlErrorReport,
        eventList: MutableList<JSONObject>
    ) = with(ContainerEventReportRepo) {
        if (reportConfig.enableAddManualDecision) {
            addManualStep(
                step = "decision",
                timeStamp = last?.timestamp ?: next.timestamp,
                next = next,
                eventList = eventList
            )
        } else Unit // do nothing
    }

    /**
     * The redirect is added first, with last's host, path and timestamp. The decision that follows
     * has the same time but next's host and path, so its index snapshot sees the redirect as the
     * previous step.
     */
    fun addManualRedirect(
        last: UrlErrorReport,
        next: UrlErrorReport,
        eventList: MutableList<JSONObject>
    ) = with(ContainerEventReportRepo) {
        with(reportConfig) {
            val timeStamp = last.timestamp
            if (enableAddManualRedirect) {
                addManualStep("redirect", timeStamp, next = last, eventList)
            } else Unit // do nothing

            if (enableAddManualDecision) {
                addManualStep(
                    step = "decision",
                    timeStamp = timeStamp,
                    next = next,
                    eventList = eventList
                )
            } else Unit // do nothing
        }
    }

    /**
     * The entry is appended before buildIndexReport runs, so the snapshot treats this new step as
     * the latest; each call adds one event to eventList.
     */
    fun addManualStep(
        step: String,
        timeStamp: Long,
        next: UrlErrorReport,
        eventList: MutableList<JSONObject>
    ) {
        // 新增手动步骤事件
        val extra = StepExtra()
        urlReports.add(
            UrlErrorReport(
                host = next.currentHost,
                path = next.urlPath,
                timestamp = timeStamp,
                step = step
            ).apply { this.extra = extra }
        )
        eventList.add(buildIndexReport())
    }

    /**
     * Kept in append order; the methods compare neighbouring entries, so insertion order drives
     * every derived time.
     */
    val urlReports: MutableList<UrlErrorReport> = mutableListOf()
    /**
     * Only its size and emptiness are read here, for resource_error and resource_error_cnt.
     */
    val trackingInfos: MutableList<TrackingInfo> = mutableListOf()

    companion object {
        // Two reports are the same step when path and host are equal; step name and timestamp are
        // ignored.
        fun isSameStep(
            a: UrlErrorReport,
            b: UrlErrorReport
        ) = a.urlPath == b.urlPath &&
                a.currentHost == b.currentHost
    }

}
