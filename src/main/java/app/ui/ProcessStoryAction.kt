/*
 * Runs one story share: it configures a composer DSL through block, then asks the manager for
 * default creative info, source data, prepared share data and an intent, and launches the share
 * activity. The manager's cleanup runs in finally on every exit, including the early return when
 * getSource yields null. A CancellationException is rethrown; any other Exception ends the call
 * without reaching the caller.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> CoroutineScope2.processStory(
    manager: OpenStoryBaseManager<T>,
    block: OpenStoryComposerDsl.() -> Unit,
    context: Context
) {
    try {
        val openStoryDsl = OpenStoryComposerDsl().also {
            block(it)
        }
        val result = manager.buildDefaultInfo(openStoryDsl)
        val taskId = result.first
        val defaultCreativeInfo = result.second

        // Nothing to share without source data
        val data = manager.getSource(openStoryDsl) ?: run {
            manager.getMissingDataMessage()
            return
        }
        val downloadData = manager.prepareShareData(context, data, defaultCreativeInfo)
        val intent = manager.buildShareIntent(
            creativeInfo = defaultCreativeInfo,
            data = downloadData,
            openStoryDsl = openStoryDsl,
            sourceData = data
        )

        // If this throws a CancellationException, the catch rethrows it and the share activity is
        // not launched.
        ensureActive()

        manager.launchShareActivity(context, intent)

    } catch (e: Exception) {
        // The error message is built; a cancellation is passed on to the caller
        val errorMessage = if (e is RuntimeException) e.message else "Unexpected error: ${e.message}"
        if (e is CancellationException) throw e
    } finally {
        manager.cleanup()
    }
}
