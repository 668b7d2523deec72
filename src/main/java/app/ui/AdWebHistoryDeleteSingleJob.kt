package app.ui

import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine body of `AdWebHistoryViewModel.deleteHistorySingle`.
 *
 * Deletes the given history entries within a 10 second timeout (a timeout counts as
 * failure), then runs [DeleteHistorySingleContinuation] with the result on the main
 * dispatcher.
 */
class AdWebHistoryDeleteSingleJob(
	private val viewModel: AdWebHistoryViewModel,
	private val ids: List<Long>,
	private val onResult: (Boolean) -> Unit,
) {

	suspend fun run() {
		TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistorySingle\$1")
		// A timeout after 10000 ms yields null, which becomes false below. onResult cannot tell it
		// apart from a failed delete.
		val hasResponse = withTimeoutOrNull(10000L) {
			AdWebHistoryDeleteSingleCall(viewModel, ids).run()
		}
		// This waits for the continuation to finish on Main, so the end marker follows result
		// delivery.
		withContext(
			Dispatchers.Main,
			DeleteHistorySingleContinuation(
				null,
				onResult,
				hasResponse ?: false,
			),
		)
		TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistorySingle\$1")
	}
}
