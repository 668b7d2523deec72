package app.ui

/**
 * Hands the value to the voice preloader's select and returns its result inside one trace span.
 */
suspend fun imPreloadStrategyCoroutine3(preloader: VoiceMessagePreloader, value: Any?): Any? {
    TraceLogger.begin("IMPreloadStrategyManager@518e.<init>$3")
    val result = preloader.select(value)
    TraceLogger.end("IMPreloadStrategyManager@518e.<init>$3")
    return result
}
