/*
 * Suspends through unifiedDelay(10000L), then runs the disk cache's journal cleanup inside a trace
 * section.
 */
package app.ui

// 定时清楚 journal 数据
class CleanJournalIfNeededTask(private val diskCache: BaseDiskCache){
    suspend operator fun invoke() {
        TraceUtils17.beginSection("BaseCustomDiskCache@90d9.cleanJournalIfNeeded$1$1")
        unifiedDelay(10000L)
        diskCache.cleanJournal.run()
        TraceUtils17.endSection("BaseCustomDiskCache@90d9.cleanJournalIfNeeded$1$1")
    }
}
