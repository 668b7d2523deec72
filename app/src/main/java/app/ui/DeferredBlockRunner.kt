/*
 * Runs one DeferredBlock between matching begin and end trace calls, so its execution shows as one
 * named trace section.
 */
package app.ui

class DeferredBlockRunner(private val block: DeferredBlock<*>) {
    suspend fun run() {
        TraceLogger.begin("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks\$1\$1")
        block.execute()
        TraceLogger.end("ChatRoomAdaptiveRequestManagerImpl@8a72.processAllTasks\$1\$1")
    }
}
