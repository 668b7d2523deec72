package app.ui

/**
 * Returns the result of the chat video strategy's select on the value, traced between begin and
 * end.
 */
suspend fun imPreloadStrategyCoroutine2(strategy: ChatVideoPreloadStrategy, value: Any?): Any? {
    TraceLogger.begin("IMPreloadStrategyManager@518e.<init>$2")
    val result = strategy.select(value)
    TraceLogger.end("IMPreloadStrategyManager@518e.<init>$2")
    return result
}
