package app.ui

/**
 * Coroutine body of InboxUnreadCountMonitor.tryInitCheckTask: waits for the previous
 * check job, then starts a new one.
 */
class InboxCheckTask {

    suspend fun run() {
        val tag = "InboxUnreadCountMonitor@26e4.tryInitCheckTask\$1"
        TraceLogger.begin(tag)
        val pending = NoticeCountSync.pendingCells
        // Waiting for the previous job first keeps unread-count checks from overlapping.
        if (pending != null) {
            JobHelper.awaitJob(pending)
        }
        // The new job is stored so the next run waits on it.
        NoticeCountSync.pendingCells = CoroutineLauncher6.launch(AppScopes.shared, AppDispatchers.background, null, UnreadCountErrorReportTask(null), 2)
        TraceLogger.end(tag)
    }
}
