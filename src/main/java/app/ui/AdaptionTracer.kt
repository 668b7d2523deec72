/*
 * Funnels node logging into two sinks. The log functions hand a level, the producer's node type
 * and name, and the message lambda to AdaptionLogger. The trace functions post keyed entries to
 * AdaptionTraceReporter with a START, CONTINUE, END or FINISH event type, and traceDebugEvent
 * posts the same entries through postLog.
 */
package app.ui

object AdaptionTracer {
    /**
     * The log functions differ only in the LogLevel they pass; msg is passed on as a lambda, not
     * invoked here.
     */
    fun logInfo(producer: AdaptionNode2, msg: () -> String, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?) {
        AdaptionLogger.log(LogLevel.INFO, producer.nodeType, producer.name, msg, params, result)
    }

    fun logDebug(producer: AdaptionNode2, msg: () -> String, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?) {
        AdaptionLogger.log(LogLevel.DEBUG, producer.nodeType, producer.name, msg, params, result)
    }

    fun logError(producer: AdaptionNode2, msg: () -> String, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?) {
        AdaptionLogger.log(LogLevel.ERROR, producer.nodeType, producer.name, msg, params, result)
    }

    /**
     * Every value is wrapped in a lambda, so nothing is evaluated at this point. Metrics go under
     * the key context, and when metrics, params or result is null, that entry is passed as null
     * instead of a pair.
     */
    fun traceContinue(producer: AdaptionNode2, metrics: SerializableMetricsMarker?, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTraceReporter.postTrace(
            null,
            TraceEventType.CONTINUE,
            "type" to { producer.nodeType },
            "name" to { producer.name },
            "msg" to msg,
            metrics?.let { "context" to { it } },
            params?.let { "params" to { it } },
            result?.let { "result" to { it } }
        )
    }

    /**
     * Same entry layout as traceContinue; only the event type differs, and the same holds for
     * traceEnd and traceFinish.
     */
    fun traceStart(producer: AdaptionNode2, metrics: SerializableMetricsMarker?, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTraceReporter.postTrace(
            null,
            TraceEventType.START,
            "type" to { producer.nodeType },
            "name" to { producer.name },
            "msg" to msg,
            metrics?.let { "context" to { it } },
            params?.let { "params" to { it } },
            result?.let { "result" to { it } }
        )
    }

    fun traceEnd(producer: AdaptionNode2, metrics: SerializableMetricsMarker?, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTraceReporter.postTrace(
            null,
            TraceEventType.END,
            "type" to { producer.nodeType },
            "name" to { producer.name },
            "msg" to msg,
            metrics?.let { "context" to { it } },
            params?.let { "params" to { it } },
            result?.let { "result" to { it } }
        )
    }

    fun traceFinish(producer: AdaptionNode2, metrics: SerializableMetricsMarker?, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTraceReporter.postTrace(
            null,
            TraceEventType.FINISH,
            "type" to { producer.nodeType },
            "name" to { producer.name },
            "msg" to msg,
            metrics?.let { "context" to { it } },
            params?.let { "params" to { it } },
            result?.let { "result" to { it } }
        )
    }

    /**
     * Uses the same keys as the trace functions, but postLog gets no leading null argument and no
     * event type.
     */
    fun traceDebugEvent(producer: AdaptionNode2, metrics: SerializableMetricsMarker?, params: SerializableSettingsMarker?, result: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTraceReporter.postLog(
            "type" to { producer.nodeType },
            "name" to { producer.name },
            "msg" to msg,
            metrics?.let { "context" to { it } },
            params?.let { "params" to { it } },
            result?.let { "result" to { it } }
        )
    }
}
