package app.ui

suspend fun DeferredValue<Any>.runDeferredApiCall() {
    TraceLogger.begin("DeferredApiCall@dff.<init>\$1")
    // Any exception from block becomes a null completion. Nothing completes when completion is
    // null.
    val result = runCatching { block() }
    // Complete with the call's value, or null when it failed
    completion?.complete(result.getOrNull())
    TraceLogger.end("DeferredApiCall@dff.<init>\$1")
}
