/*
 * Performance reporter that keeps one session per page id and sends every report through
 * PerfReportUtil.reportPerf. onNamedEvent opens a session and reports a start event, and
 * onSimpleEvent resets that session's start time. onErrorReported appends to the session's error
 * history and reports a show event with error details. onPageRefresh and onMappedEvent report
 * refresh and action events, and onEventAdded reports a leave event and then drops the session.
 * onPageShow, onNamedLinkEvent, onSessionEvent and onHide forward to these handlers. Every handler
 * except onNamedEvent and onSimpleEvent logs a warning and returns when the page id has no
 * session.
 */
package app.ui

class PagePerfReporter : PerfEventSink {
    /**
     * Sessions keyed by page id. An entry lives from onNamedEvent until onEventAdded removes it.
     */
    private val pageStates = mutableMapOf<Int, PerfSession3>()
    /**
     * This class only hands this map out through getSampleCache and never reads it.
     */
    private val cache = mutableMapOf<String, Boolean>()
    override fun getSampleCache(): MutableMap<String, Boolean> {
        return cache
    }

    /**
     * A page show goes through the error path, so it also appends to the session's error history
     * and raises the next retry_count.
     */
    override fun onPageShow(bx: StringMapBundle) {
        onErrorReported(bx)
    }

    /**
     * Example: pickNonEmpty("a", "") returns "a", and pickNonEmpty("a", "b") returns "b".
     */
    override fun pickNonEmpty(defaultValue: String, new: String): String = if (new.isNotEmpty()) new else defaultValue  // 非空取值

    override fun onPageRefresh(bx: StringMapBundle) {
        val session = pageStates[bx.pageId]
        if (session == null) {
            Logger26.warn(MODULE, "You haven't initialized the report for current page.")
            return
        }
        PerfReportUtil.reportPerf(this,
            session.name,
            session.event?.linkId?.toString() ?: "",
            "ttlive_pcs_page_refresh",
            buildLinkParams(session).also {
                // When lastError() is null, error_code becomes an empty string and show_result
                // becomes 2.
                it["error_code"] = session.lastError()?.errorMessage ?: ""
                it["show_result"] = session.lastError()?.showResult ?: 2
            },
            buildStayParams(session),
            bx.extras, bx.duration)
    }

    override fun onEventAdded(x: PerfEventDefault) {
        val session = pageStates[x.pageId]
        if (session == null) {
            Logger26.warn(MODULE, "You haven't initialized the report for current page.")
            return
        }

        PerfReportUtil.reportPerf(this,
            session.name,
            session.event?.linkId?.toString() ?: "",
            "ttlive_sub_perf_page_leave",
            buildLinkParams(session).also {
                it["error_code"] = session.lastError()?.errorMessage ?: ""
                it["show_result"] = session.lastError()?.showResult ?: 2
            },
            buildStayParams(session),
            x.extras, x.duration)


        // The session is removed only after reporting. Later events for this page id just log a
        // warning until onNamedEvent opens a new session.
        pageStates.remove(x.pageId)
    }

    override fun onErrorReported(event: PerfErrorEvent) {
        val session = pageStates[event.pageId]
        if (session == null) {
            Logger26.warn(MODULE, "You haven't initialized the report for current page.")
            return
        }

        val now = System.currentTimeMillis()
        // Read before the add, so this counts earlier errors only: 0 on the first call, 1 on the
        // second.
        val retryCount = session.errorHistory.size

        session.errorHistory.add(now to event)

        // 找出同一名称下的页面数量
        val repeatCount = pageStates.filterValues { it.name == session.name }.size


        PerfReportUtil.reportPerf(this,
            session.name,
            session.event?.linkId?.toString() ?: "",
            "ttlive_sub_perf_page_show",
            buildLinkParams(session).also {
                // Uses the event's message. If that is empty, it uses errorCodeOf on the
                // throwable, and "-8888" when there is no throwable.
                it["error_code"] = event.errorMessage.ifEmpty { event.throwable?.let { e -> errorCodeOf(e) } ?: "-8888" }
                event.throwable?.let { e ->
                    it["error_type"] = when (e) {
                        is ApiServerException -> "ApiServerException"
                        is CronetRequestException -> "NetworkErrorException"
                        is CronetException -> "CronetIOException"
                        is NetworkUnavailableException -> "NetworkNotAvailableException"
                        else -> "unknown:${e.javaClass.simpleName} ${e.localizedMessage} ${e.message} $e"
                    }
                    // log_id and server_error_message are added only when present, so reports may
                    // lack these keys.
                    if (e is ApiServerException) {
                        e.logId?.let { d -> it.put("log_id", d) }
                    }
                    serverErrorMessageOf(e)?.let { d -> it.put("server_error_message", d) }
                }
                it["show_result"] = event.showResult
                // The current session matches its own name, so this is at least 1.
                it["repeated_count"] = repeatCount
                it["retry_count"] = retryCount
            },
            LinkedHashMap<String, Any>().also {
                // Measured from the session's start time, which onSimpleEvent may have reset.
                it["fmp_duration"] = now - session.startTime
                PerformanceMetrics2.fillInto(it)
            },
            event.extras.also {
                // error_message is set only when a throwable is present, using its toString.
                if (event.throwable != null) it["error_message"] = event.throwable.toString()
            },
            event.duration)
    }

    override fun onMappedEvent(u: MappedPerfEvent) {
        val session = pageStates[u.pageId]
        if (session == null) {
            Logger26.warn(MODULE, "You haven't initialized the report for current page.")
            return
        }

        PerfReportUtil.reportPerf(this,
            session.name,
            session.event?.linkId?.toString() ?: "",
            "ttlive_pcs_page_action",
            buildLinkParams(session),
            buildStayParams(session).also {
                // action_name is always SubmitForm, whatever the mapped event is.
                it["action_name"] = "SubmitForm"
            },
            u.extras, u.duration)
    }

    /**
     * A missing event gives empty strings for link_id and show_entrance.
     */
    private fun buildLinkParams(session: PerfSession3): MutableMap<String, Any> {
        return mutableMapOf(
            "link_id" to (session.event?.linkId ?: ""),
            "show_entrance" to (session.event?.label ?: ""),
            "name" to session.name,
        )
    }

    private fun buildStayParams(session: PerfSession3): MutableMap<String, Any> {
        return mutableMapOf<String, Any>().also {
            // Example: a session started at 1000 ms and reported at 4500 ms gives a stay_duration
            // of 3500.
            it.put("stay_duration", System.currentTimeMillis() - session.startTime)
            PerformanceMetrics2.fillInto(it)
        }
    }

    override fun onNamedLinkEvent(name: String, bx: StringMapBundle) {
        // The name is written into the bundle's extras before forwarding, so it travels with the
        // reported error event.
        bx.extras["redirect_page_key"] = name
        onErrorReported(bx)
    }

    override fun onNamedEvent(name: String, v: PerfEventWithName) {
        ensureListening()
        // Replaces any existing session for the page id, which discards its error history and
        // start time.
        PerfSession3(name).let {
            it.startTime = System.currentTimeMillis()
            it.event = v
            pageStates[v.pageId] = it
        }
        // The start event sends only link_id and show_entrance, plus an empty stay map.
        PerfReportUtil.reportPerf(this,
            name,
            v.linkId.toString(),
            "ttlive_sub_perf_page_start",
            linkedMapOf("link_id" to v.linkId, "show_entrance" to v.label),
            LinkedHashMap(),
            v.extras,
            v.duration)
    }

    override fun onSessionEvent(yd: ApiErrorException2) {
        onErrorReported(yd)
    }

    override fun onSimpleEvent(t: SimplePerfEvent) {
        // Unknown page ids are ignored here, with no warning.
        pageStates[t.pageId]?.apply {
            startTime = System.currentTimeMillis()
        }
    }

    override fun onHide(i: Int) {
        // Hiding a page is reported as a leave event built from the id alone, which also removes
        // its session.
        onEventAdded(PerfEventDefault(i))
    }

    companion object {
        private const val MODULE = "PcsPagePerfReporter"
    }
}
