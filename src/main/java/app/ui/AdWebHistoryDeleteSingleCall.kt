package app.ui

import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import com.ss.android.ugc.aweme.history.model.AdWebHistoryDeleteResponse

/**
 * Coroutine body of the `success` call in `AdWebHistoryViewModel.deleteHistorySingle`.
 *
 * Deletes the entries with the given ids and returns `true` when the response's
 * `statusCode` is 0.
 */
class AdWebHistoryDeleteSingleCall(
	private val viewModel: AdWebHistoryViewModel,
	private val ids: List<Long>,
) {

	suspend fun run(): Boolean {
		TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistorySingle\$1\$success\$1")
		val history = viewModel.historyRepository()
		// The ids go to the API unchanged. A null response or any nonzero statusCode makes the
		// result false.
		val response = history.api().deleteHistory(ids) as AdWebHistoryDeleteResponse?
		val success = response?.statusCode == 0
		TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistorySingle\$1\$success\$1")
		return success
	}
}
