/*
 * Keeps the cold-message search index up to date. sync first wipes the index on the first run,
 * when the config version is newer than the stored one, or when the refresh interval has passed.
 * It then seeds a creation-time cursor if none is set. Finally it pages forward from that cursor,
 * indexing eligible messages and storing the cursor after each page. All progress lives in the
 * indexer's key-value repo, so a cancelled run resumes from the last stored cursor. Stats are
 * reported only when at least one page was written.
 */
package app.ui

import kotlinx.coroutines.isActive

internal class ColdMessageSyncCoroutine(private val indexer: MessageSearchIndexer) {
    suspend fun kotlinx.coroutines.CoroutineScope.sync() {
        btraceHelper.beginSection("MessageSearchContentUpdateEngine@36aa.trySyncColdMessage\$1") {
            SearchSyncHelper.resetKey(indexer.keva, "cold_message_create_time_cursor")
            val startTime = System.currentTimeMillis()
            val perfTracker = indexer.perfTracer
            val keva = indexer.keva
            val lastLocalVersion = keva.getLong("last_refresh_version", -1L)
            val coldMessageConfig = ColdMessageConfig.configLazy.value
            val newVersion = coldMessageConfig.version
            val lastRefreshTime = keva.getLong("last_refresh_time", -1L)
            val currTime = System.currentTimeMillis()
            // The first-run flag is read and set in one expression, and because || short-circuits,
            // a first run always wipes. When no refresh time is stored, -1 makes the elapsed time
            // huge, so it wipes too. For example, with interval 30 it wipes once more than 30 ×
            // 86400000 ms have passed.
            if (!keva.getBoolean("history_search_updated", false).also {
                    if (!it) keva.storeBoolean("history_search_updated", true)
                } || lastLocalVersion < newVersion || currTime - lastRefreshTime > coldMessageConfig.interval * 86400000L) {
                // The cursor is reset to -1 along with the wipe, so the block below seeds it again
                // from scratch.
                indexer.dao.clearAll()
                keva.storeLong("last_refresh_version", newVersion)
                keva.storeLong("last_refresh_time", currTime)
                keva.storeLong("cold_message_create_time_cursor", -1L)
            }
            // Initialise the cold message cursor if it has not been set yet
            synchronized(indexer) {
                if (keva.getLong("cold_message_create_time_cursor", -1L) == -1L) {
                    val coldMsgCursor = indexer.messageService.sumCounts(MessageFilter.cursorFilter)
                    perfTracker.mark { "tryInitColdMsgCursor coldMsgCursor $coldMsgCursor" }
                    keva.storeLong("cold_message_create_time_cursor", coldMsgCursor)
                }
            }
            val perfTracerData = SyncPerformanceData()
            // 拉取消息数据
            var hasNewMessage = false
            // The loop stops on cancellation, on an empty page, or when a page's last createdAt
            // equals the current cursor. That last case means no progress, and without the check
            // the loop would refetch the same page forever.
            while (isActive) {
                val oldUserMessageCursor = keva.getLong("cold_message_create_time_cursor", -1L)
                val oldMessages = indexer.messageService.queryByIds(oldUserMessageCursor, MessageFilter.cursorFilter).orEmpty()
                if (oldMessages.isEmpty()) break
                val newMessageCursor = oldMessages.last().createdAt
                if (newMessageCursor == oldUserMessageCursor) break
                perfTracker.mark {
                    "sync message size ${oldMessages.size} list ${oldMessages.joinToString { it.createdAt.toString() }}"
                }
                val coldMessages = oldMessages.filter { MessageFilter.isEligible(it) }
                val dataToUpsert = indexer.buildIndexEntries(coldMessages)
                perfTracerData.ftsDataCount += dataToUpsert.size
                // originDataCount counts every fetched message, while ftsDataCount counts only the
                // entries built from eligible ones. For example, a page of 50 messages with 40
                // eligible adds 50 and 40 if each eligible message yields one entry.
                perfTracerData.originDataCount += oldMessages.size
                indexer.dao.insertEntries(dataToUpsert, true)
                perfTracker.mark { "newColdMsgCursor $newMessageCursor" }
                // The cursor is stored only after the insert, so a failure mid-page indexes that
                // page again instead of skipping it.
                indexer.keva.storeLong("cold_message_create_time_cursor", newMessageCursor)
                hasNewMessage = true
                DelayHelper.delay(100L)
            }
            perfTracerData.overallCost = System.currentTimeMillis() - startTime
            perfTracerData.syncType = "messages"
            if (hasNewMessage) {
                indexer.onIndexed(perfTracerData)
            }
        }
    }
}
