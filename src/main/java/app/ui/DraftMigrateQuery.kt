/*
 * Gets the drafts waiting to migrate and their total free space. It prefers the state cached in
 * the draft migrate service and falls back to a content provider query. Each result is tagged with
 * its source, which isFromCache checks, and carries an error code that is 0 when rows were found.
 * Provider results are written back to the service through cacheDraftMigrateInfo. When the
 * provider's single-column status row holds 0, the query waits for the provider URI to change and
 * then re-runs queryDraftCount, which checks the cache again first.
 */
package app.ui

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.DraftMigrateState
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateStateService
import com.ss.android.ugc.aweme.services.draft.model.MigrateDraftQueryResult
import com.ss.android.ugc.aweme.services.draft.model.MigrateDraftStateInfo

object DraftMigrateQuery {

    /**
     * Compares against the tag the cache path of queryDraftCount sets; provider results carry
     * "queryFromContentProvider" instead.
     */
    fun isFromCache(queryResult: MigrateDraftQueryResult): Boolean {
        return queryResult.from == "queryFromCache"
    }

    /**
     * runCatching swallows any exception, including ones from the service, so a failed cache
     * update never reaches the caller.
     */
    fun cacheDraftMigrateInfo(queryResult: MigrateDraftQueryResult) {
        runCatching {
            val stateMap = mutableMapOf<String, String>()
            val sizeMap = mutableMapOf<String, Long>()
            val aigcMap = mutableMapOf<String, Int>()
            // Builds three maps keyed by creation id; a duplicate id keeps the values of its last
            // entry.
            queryResult.migrateDraftStateInfoList.forEach {
                if (!it.creationId.isNullOrEmpty()) {
                    // A null state becomes the literal string "null", because toString on a
                    // nullable value yields that; null size and null AIGC flag become 0.
                    stateMap[it.creationId!!] = it.migrateDraftState?.name.toString()
                    sizeMap[it.creationId!!] = it.freeSpace ?: 0L
                    aigcMap[it.creationId!!] = it.isAigc ?: 0
                }
            }
            // If the service is absent, nothing is stored; an empty list still pushes three empty
            // maps.
            pluggableSpi<IDraftMigrateStateService?>()?.let {
                it.updateDraftMigrateInfos(stateMap)
                it.updateDraftMigrateSize(sizeMap)
                it.updateDraftMigrateAigcInfos(aigcMap)
            }
        }
    }

    suspend fun queryDraftCount(
        cr: ContentResolver,
        selection: String?
    ): MigrateDraftQueryResult {
        // A null return, or no service at all, sends the query to the content provider.
        val cache =
            pluggableSpi<IDraftMigrateStateService?>()
                ?.queryAllDraftMigrateState()
        val queryResult = cache?.let {
            // Null sizes count as 0; for example, sizes 100, null and 50 sum to 150.
            val totalFreeSize = cache.fold(0L) { acc, data -> acc + (data.freeSpace ?: 0L) }
            // An empty cache always sums to 0, so in effect this checks for an empty list; a
            // non-empty list whose sizes are all zero still returns code 0.
            if (totalFreeSize == 0L && cache.isEmpty()) {
                MigrateDraftQueryResult(
                    emptyList(),
                    0L,
                    "queryFromCache",
                    200006
                )
            } else {
                MigrateDraftQueryResult(cache, totalFreeSize, "queryFromCache", 0)
            }
        } ?: run {
            DraftTraceLog.log("package", "queryDraftCount, cache is null, query by provider")
            queryFromContentProvider(cr, selection)
        }
        DraftTraceLog.log(
            "package",
            "queryDraftCount: ${queryResult.migrateDraftStateInfoList.size}, errorCode = ${queryResult.errorCode}"
        )
        return queryResult
    }

    /**
     * Error codes: 200003 and 200005 come from query or read exceptions, 200004 from a status
     * value of 1, and 200006 from a cursor with no rows; 0 means rows were read.
     */
    private suspend fun queryFromContentProvider(
        cr: ContentResolver,
        selection: String?,
    ): MigrateDraftQueryResult {
        // The draft query arg is passed as the single selection argument, so the selection is
        // expected to hold one placeholder.
        val selectionArg = AppContextHolder.getDraftQueryArg().toString()
        DraftTraceLog.log("package", "queryDraftCount: $selectionArg")
        var cursor: Cursor? = null
        try {
            cursor = cr.queryContent(
                UriProtector.parse("content://draftprovider.example/count"),
                null,
                selection,
                arrayOf(selectionArg),
                null,
                QueryToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkjb1xjMDJbziwSj8JOcgeWu8Hlt9UR9CW9RP0T/SdqDHX9LpIw==",
                    null
                ),
            )
        } catch (illegal: java.lang.IllegalArgumentException) {
            // IllegalArgumentException is a RuntimeException, so this narrower catch has to stay
            // before the general one to return 200003 rather than 200005.
            return MigrateDraftQueryResult(
                emptyList(),
                0L,
                "queryFromContentProvider",
                200003
            )
        } catch (ex: RuntimeException) {
            return MigrateDraftQueryResult(
                emptyList(),
                0L,
                "queryFromContentProvider",
                200005
            )
        }
        val results = mutableListOf<MigrateDraftStateInfo>()
        var totalFreeSpace = 0L

        try {
            // use accepts a null cursor and closes a non-null one even when a return leaves the
            // block early.
            cursor.use {
                // The column-count test comes before moveToNext, so with a multi-column cursor no
                // row is consumed here and the loop below starts at the first row.
                if (it != null && it.columnCount == 1 && it.moveToNext()) {
                    // The provider is not ready yet: wait for it to change, then query again
                    if (it.getInt(0) == 0) {
                        return awaitContentChange(
                            cr,
                            Uri.parse("content://draftprovider.example/count")
                        ) {
                            // The result of re-running queryDraftCount, which checks the cache
                            // first, becomes this call's result.
                            queryDraftCount(cr, selection)
                        }
                    } else if (it.getInt(0) == 1) {
                        return MigrateDraftQueryResult(
                            emptyList(),
                            0L,
                            "queryFromContentProvider",
                            200004
                        )
                    }
                }

                // Each row holds creation id, free space and AIGC flag in columns 0 to 2, and
                // every entry is marked WAIT_MIGRATE.
                while (it != null && it.count > 0 && it.moveToNext()) {
                    it.getString(0).let { creationId ->
                        val freeSpace = it.getLong(1)
                        val isAigc = it.getInt(2)
                        results.add(
                            MigrateDraftStateInfo(
                                creationId,
                                freeSpace,
                                DraftMigrateState.WAIT_MIGRATE,
                                isAigc
                            )
                        )
                        totalFreeSpace += freeSpace
                    }
                }
            }

            // A null cursor fails this test and ends up in the else branch as an empty result with
            // code 0.
            if (cursor != null && results.isEmpty() && totalFreeSpace == 0L) {
                val result = MigrateDraftQueryResult(
                    emptyList(),
                    0L,
                    "queryFromContentProvider",
                    200006
                )
                // Both branches cache before returning, so an empty provider result also clears
                // the service's maps.
                cacheDraftMigrateInfo(result)
                return result
            } else {
                val result = MigrateDraftQueryResult(
                    results,
                    totalFreeSpace,
                    "queryFromContentProvider",
                    0
                )
                cacheDraftMigrateInfo(result)
                return result
            }
        } catch (ex: RuntimeException) {
            // Errors while reading rows are logged, unlike errors from the query call itself.
            DraftTraceLog.log("package", "queryDraftCount: error: ${ex.message}")
            return MigrateDraftQueryResult(
                emptyList(),
                0L,
                "queryFromContentProvider",
                200005
            )
        }
    }
}
