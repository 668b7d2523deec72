package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Second coroutine body of `IMInboxBatchActionServiceImpl.launchBatchActionTask`:
 * runs [block] in the given scope between trace markers.
 */
class InboxBatchActionTaskTwo(
	private val block: suspend CoroutineScope.() -> Unit,
) {
	/**
	 * The traced span includes any time block spends suspended, since end is written only after
	 * block returns.
	 */
	suspend fun run(scope: CoroutineScope) {
		TraceLogger.begin("IMInboxBatchActionServiceImpl@e929.launchBatchActionTask\$2")
		block.invoke(scope)
		TraceLogger.end("IMInboxBatchActionServiceImpl@e929.launchBatchActionTask\$2")
	}
}
