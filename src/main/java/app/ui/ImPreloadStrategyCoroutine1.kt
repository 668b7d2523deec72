package app.ui

/**
 * Passes the value to the image strategy's select, then returns that result after ending the
 * trace.
 */
suspend fun imPreloadStrategyCoroutine1(strategy: ImagePreloadStrategy, value: Any?): Any? {
    TraceLogger.begin("IMPreloadStrategyManager@518e.<init>$1")
    val result = strategy.select(value)
    TraceLogger.end("IMPreloadStrategyManager@518e.<init>$1")
    return result
}
