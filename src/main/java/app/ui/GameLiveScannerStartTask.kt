/*
 * Runs GameLiveStartScanCoroutine for the scanner on the background dispatcher, suspending the
 * caller until it completes, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.withContext

object GameLiveScannerStartTask {
    suspend fun run(scanner: GameLiveScanner) {
        TraceSection.begin("GameLiveScanner@fe17.startScanVE\$1")
        withContext(CoroutineDispatchers.background) {
            GameLiveStartScanCoroutine.run(scanner)
        }
        TraceSection.end("GameLiveScanner@fe17.startScanVE\$1")
    }
}
