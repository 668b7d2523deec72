package app.ui

import kotlinx.coroutines.flow.filter

class InitListenerJob(
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        TraceLogger.begin("StarShipInitService@2e29.registerInitListener\$job\$1")
        // Suspends until the loader reports that it is initialized
        StrategyLoader.stateFlow.filter { it }.awaitFirst()
        // Always passes true, because this line is reached only once the state flow emits true.
        callback.invoke(true)
        TraceLogger.end("StarShipInitService@2e29.registerInitListener\$job\$1")
    }
}
