/*
 * Suspends through unifiedDelay(2000L), then runs the disk cache's journal write inside a trace
 * section.
 */
package app.ui

class PutToJournalTask(private val diskCache: BaseDiskCache) {
    suspend operator fun invoke() {
        TraceUtils17.beginSection("BaseCustomDiskCache@90d9.putToJournal$1$1")
        unifiedDelay(2000L)
        diskCache.putToJournal.run()
        TraceUtils17.endSection("BaseCustomDiskCache@90d9.putToJournal$1$1")
    }
}
