/*
 * Adapts the conversation engine's callbacks to the shared MessageTimeUtil.syncContent routine. It
 * passes conversation type 1 along with MessageTimeUtil's batch update, deletion handler and time
 * source, all inside a trace section.
 */
package app.ui

internal class GroupSearchSyncCoroutine(
    private val onProgress: (String) -> Unit,
    private val keyProvider: () -> String,
    private val dao: SearchIndexDaoBase,
    private val perfTracer: BatchedListDispatcher
) {
    suspend fun sync(data: List<DisplayInfo>, perfTracerData: SyncPerformanceData) {
        btraceHelper.beginSection("GroupSearchContentUpdateEngine@13e9.<init>\$4") {
            // syncContent takes the data as a supplier, so the list passed to sync is wrapped in a
            // lambda that returns it unchanged.
            MessageTimeUtil.syncContent(
                conversationType = 1,
                data = { data },
                onProgress = onProgress,
                keyProvider = keyProvider,
                dao = dao,
                perfTracer = perfTracer,
                perfTracerData = perfTracerData,
                batchUpdate = MessageTimeUtil::batchUpdate,
                deletionHandler = MessageTimeUtil::handleDeletion,
                getTimeSource = MessageTimeUtil.timeSource
            )
        }
    }
}
