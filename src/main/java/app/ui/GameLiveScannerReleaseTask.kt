/*
 * Runs GameLiveScannerStopCoroutine for the scanner on the background dispatcher, suspending the
 * caller until it completes, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.withContext

object GameLiveScannerReleaseTask {
    suspend fun run(scanner: GameLiveScanner) {
        TraceSection.begin("GameLiveScanner@fe17.releaseScannerTask\$1")
        withContext(CoroutineDispatchers.background) {
            GameLiveScannerStopCoroutine.run(scanner)
        }
        TraceSection.end("GameLiveScanner@fe17.releaseScannerTask\$1")
    }
}
