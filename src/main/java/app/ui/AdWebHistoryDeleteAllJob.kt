package app.ui

import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine body of `AdWebHistoryViewModel.deleteHistoryAll`.
 *
 * Deletes all history within a 10 second timeout (a timeout counts as failure), then
 * runs [DeleteHistoryAllContinuation] with the result on the main dispatcher.
 */
class AdWebHistoryDeleteAllJob(
	private val viewModel: AdWebHistoryViewModel,
	private val onResult: (Boolean) -> Unit,
) {

	suspend fun run() {
		TraceLogger.begin("AdWebHistoryViewModel@3f6f.deleteHistoryAll\$1")
		// A timeout after 10000 ms yields null, which becomes false below, the same as a failed
		// delete.
		val hasResponse = withTimeoutOrNull(10000L) { AdWebHistoryDeleteAllCall(viewModel).run() }
		// This waits for the continuation to finish on Main, so the end marker follows result
		// delivery.
		withContext(
			Dispatchers.Main,
			DeleteHistoryAllContinuation(
				null,
				onResult,
				hasResponse ?: false,
			),
		)
		TraceLogger.end("AdWebHistoryViewModel@3f6f.deleteHistoryAll\$1")
	}
}
