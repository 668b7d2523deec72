/*
 * Moves the effect dump onto the IO dispatcher inside trace markers, suspending until
 * DumpEffectTaskLambda finishes.
 */
package app.ui

class DumpEffectLambda(
    private val component: NleDebugPanel
) {
    suspend fun run() {
        TraceLogger.begin("NLEDebugToolHelper@5b74.dumpEffect\$1")
        CoroutineBuilders.withContext(CoroutineDispatchers.io) {
            DumpEffectTaskLambda(component).run()
        }
        TraceLogger.end("NLEDebugToolHelper@5b74.dumpEffect\$1")
    }
}
