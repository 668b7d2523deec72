/*
 * Clears the board cache on the IO dispatcher, but only while the board manager reports itself
 * initialized.
 */
package app.ui

import kotlinx.coroutines.withContext

class CleanCacheJob(private val boardManager: BoardManager) {
    suspend fun run() {
        TraceSection.begin("PCSBoardEffectService@8a7a.cleanCache$job$1")
        if (boardManager.isInitialized) {
            // The flag reads false for as long as the cache task runs and is set back to true
            // after it finishes.
            boardManager.isInitialized = false
            withContext(Dispatchers2.io) {
                val task = CleanBoardCacheTask()
                task.run()
            }
            boardManager.isInitialized = true
        }
        TraceSection.end("PCSBoardEffectService@8a7a.cleanCache$job$1")
    }
}
