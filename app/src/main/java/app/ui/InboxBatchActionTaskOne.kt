package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * First coroutine body of `IMInboxBatchActionServiceImpl.launchBatchActionTask`:
 * runs [block] in the given scope between trace markers.
 */
class InboxBatchActionTaskOne(
	private val block: suspend CoroutineScope.() -> Unit,
) {
	suspend fun run(scope: CoroutineScope) {
		// The traced span includes any time block spends suspended, since end is written only
		// after block returns.
		TraceLogger.begin("IMInboxBatchActionServiceImpl@e929.launchBatchActionTask\$1")
		block.invoke(scope)
		TraceLogger.end("IMInboxBatchActionServiceImpl@e929.launchBatchActionTask\$1")
	}
}
