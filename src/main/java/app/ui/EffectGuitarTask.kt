/*
 * Runs one effect apply step on the IO dispatcher inside a trace section, and routes any failure
 * back to the handler.
 */
package app.ui

import kotlinx.coroutines.withContext

class EffectGuitarTask(
    private val handler: EffectGuitarHandler,
    private val index: Int,
) {
    suspend fun run() {
        TraceLogger.begin("EffectGuitarHandler@61e9.handle\$1")
        try {
            withContext(CoroutineDispatchers.ioDispatcher) {
                EffectGuitarApplyTask(handler, index).run()
            }
        } catch (e: Exception) {
            // Exceptions are reported with their index instead of being rethrown.
            handler.reportError(index, e)
        }
        TraceLogger.end("EffectGuitarHandler@61e9.handle\$1")
    }
}
