package app.ui

/**
 * Returns the live strategy's select result for the value, bracketed by begin and end trace calls.
 */
suspend fun imPreloadStrategyCoroutine4(strategy: LivePreloadStrategy, value: Any?): Any? {
    TraceLogger.begin("IMPreloadStrategyManager@518e.<init>$4")
    val result = strategy.select(value)
    TraceLogger.end("IMPreloadStrategyManager@518e.<init>$4")
    return result
}
