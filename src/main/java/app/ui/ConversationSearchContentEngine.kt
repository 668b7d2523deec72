/*
 * Rebuilds the conversation search index from the full conversation list. syncConversations
 * fetches every conversation and maps each one to display data, timing both steps into a
 * SyncPerformanceData. It then hands the list to the group sync routine, which reads and writes a
 * key in the per-user repo, and reports the stats. syncing stays true only while a run is active
 * and is cleared in finally.
 */
package app.ui

import com.bytedance.keva.Keva
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ConversationSearchContentEngine(scope: CoroutineScope, dao: SearchIndexDaoBase) {
    val scope: CoroutineScope = scope
    val searchIndexDao = dao

    companion object {
        val SYNC_TYPES = listOf(5, 11)
    }

    val perfTracer = BatchedListDispatcher("update_group", "search", 4)
    /**
     * The repo name includes the current sec uid, so stored keys stay separate for each account.
     */
    val keva: Keva = Keva.getRepo("update_group_search_content_${getCurrentSecUid()}")
    /**
     * tagProvider and onProgress read and write the same key, so the group sync routine can
     * compare against the stored value and update it.
     */
    val tagProvider: () -> String = { keva.getString("group_search_content_md5_key", "") }
    val onProgress: (String) -> Unit = { msg -> keva.storeString("group_search_content_md5_key", msg) }
    val conversationManager = ConversationStoreFactory.getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
    val ftsDataMapper: (Conversation) -> DisplayInfo = MessageTimeUtil::buildFtsData
    val updateFtsData: suspend (List<DisplayInfo>, SyncPerformanceData) -> Unit =
        GroupSearchSyncCoroutine(onProgress = onProgress, keyProvider = tagProvider, dao = dao, perfTracer = perfTracer)::sync
    val onSyncComplete: (SyncPerformanceData) -> Unit = { perfData -> SearchSyncHelper.report(perfData) }
    val contentKeyMapper: (Conversation) -> String = ConversationLogKeyFunction(ConversationNameResolver)
    val deleteChannel = ConversationData(ConversationFlowSeed(null))
    var syncing = false
    val syncFlow: Flow<SyncEvent> =
        FlowUtils.buffered(FlowUtils.wrap(ConversationSyncFlow(this, null)), Int.MAX_VALUE, 2)

    suspend fun syncConversations() {
        try {
            SearchSyncHelper.resetKey(keva, "group_search_content_md5_key")
            syncing = true
            val perfTracerData = SyncPerformanceData()
            val startMillis = System.currentTimeMillis()
            val (data, fetchCost) = measureSuspendBlock {
                conversationManager.getAllConversationList()
            }
            val (ftsData, mappingCost) = measureSuspendBlock {
                // The mapping is one to one, so on this path ftsDataCount always equals
                // originDataCount.
                data.map { ftsDataMapper(it) }
            }
            perfTracerData.fetchDataCost = fetchCost
            perfTracerData.originDataCount = data.size
            perfTracerData.generateFtsDataCost = mappingCost
            perfTracerData.ftsDataCount = ftsData.size
            // If updateFtsData throws, onSyncComplete is skipped, but finally still resets
            // syncing.
            updateFtsData(ftsData, perfTracerData)
            perfTracerData.overallCost = System.currentTimeMillis() - startMillis
            perfTracerData.syncType = "conversations"
            onSyncComplete(perfTracerData)
        } finally {
            syncing = false
        }
    }
}
