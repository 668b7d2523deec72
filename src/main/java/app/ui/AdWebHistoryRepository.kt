/*
 * Wraps three remote calls for ad web history (query, save and delete), each made through a
 * freshly created service object. Any exception is reported and turned into a null result, so
 * callers get null instead of a throw. Delete also logs an outcome event before returning the
 * response unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.history.model.AdWebHistoryDeleteRequest
import com.ss.android.ugc.aweme.history.model.AdWebHistoryDeleteResponse
import com.ss.android.ugc.aweme.history.model.AdWebHistoryListCommonResponse
import com.ss.android.ugc.aweme.history.model.AdWebHistorySaveRequest

class AdWebHistoryRepository {
    suspend fun queryHistory(lastDeleteTime: Long): AdWebHistoryListCommonResponse? {
        return try {
            // The second argument fixes the page size at 20 entries per query.
            QueryHistoryService().api.queryHistoryList(lastDeleteTime, 20L)
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun saveHistory(request: AdWebHistorySaveRequest): AdWebHistoryListCommonResponse? {
        return try {
            SaveHistoryService().api.saveHistoryList(request)
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun deleteHistory(request: AdWebHistoryDeleteRequest): AdWebHistoryDeleteResponse? {
        return try {
            val response = DeleteHistoryService().api.deleteHistoryList(request)

            // Only a status code of 0 counts as success; a null response or null code falls back
            // to -1 and is logged as a failure.
            val success = (response?.statusCode ?: -1) == 0
            AdLogger().log(
                NonAdLogConfig.historyDelete,
                HistoryDeleteLogEvent(
                    success,
                    request.deleteAll == true,
                    response?.statusMsg,
                    response?.statusCode,
                    request.uniqueIds?.firstOrNull()
                )
            )
            response
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }
}
