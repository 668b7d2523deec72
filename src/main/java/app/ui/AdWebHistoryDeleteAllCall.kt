package app.ui

import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import com.ss.android.ugc.aweme.history.model.AdWebHistoryDeleteResponse

/**
 * Coroutine body of the `success` call in `AdWebHistoryViewModel.deleteHistoryAll`.
 *
 * Deletes all history and returns `true` when the response's `statusCode` is 0.
 */
class AdWebHistoryDeleteAllCall(
	private val viewModel: AdWebHistoryViewModel,
) {

	suspend fun run(): Boolean {
		TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistoryAll\$1\$success\$1")
		val history = viewModel.historyRepository()
		// A null response and any statusCode other than 0 both make the result false.
		val response = history.deleteAll() as AdWebHistoryDeleteResponse?
		val success = response?.statusCode == 0
		TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistoryAll\$1\$success\$1")
		return success
	}
}
