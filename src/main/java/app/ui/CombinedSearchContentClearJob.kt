/*
 * Cleans up the draft session's channel through ByteBlob, then suspends until that session's job
 * finishes, all inside one trace section.
 */
package app.ui

object CombinedSearchContentClearJob {
    suspend fun clear(engine: CombinedSearchContentEngine) {
        TraceLogger.begin("CombinedSearchContentEngine@35ee.clear$1$1")
        val draftSyncSession: MessageSearchContentUpdateBuffer = engine.draftSession.value
        ByteBlob.cleanup(draftSyncSession.channel)
        draftSyncSession.job.join()
        TraceLogger.end("CombinedSearchContentEngine@35ee.clear$1$1")
    }
}
