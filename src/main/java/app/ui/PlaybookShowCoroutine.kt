/*
 * Waits for the view model's pending playbook request, then either shows the result or reports a
 * failure. A finished job's result is read without suspending; an unfinished one is awaited. After
 * the fetch end time is stamped, a result that has a playbook is passed to TaskLauncher to be
 * shown through the view model on the given channel. Any other result goes to the failure reporter
 * with the throwable's message.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.CoroutineScope

class PlaybookShowCoroutine(
    val viewModel: PlaybookViewModel,
    val channel: DataChannel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PlaybookViewModel@e436.showPlayBook\$1")
        Logger.i("PlayBookViewModel", "showPlayBook, request is not null")
        val job = viewModel.requestJob
        // With no job this is null, and both branches below then produce a null result.
        val isCompleted = if (job != null) job.isCompleted else null
        // Reuse a finished request directly, otherwise wait for it.
        val result = if (ViewUtils.isTrue(isCompleted)) {
            val requestJob2 = viewModel.requestJob
            if (requestJob2 != null) requestJob2.getCompleted() as PlaybookResult? else null
        } else {
            val requestJob = viewModel.requestJob
            if (requestJob != null) requestJob.await() as PlaybookResult? else null
        }

        // Stamped whether or not the request succeeded, before the result is examined.
        viewModel.fetchEndTimeMs = System.currentTimeMillis()
        Logger.i(
            "PlayBookViewModel",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("showPlayBook, result: ")
                    .append(result)
            )
        )

        if (result?.playbook != null) {
            TaskLauncher.launch(
                null,
                Runnable { viewModel.showPlaybook(channel, result) }
            )
        } else {
            val reporter = viewModel.playbookReporter
            // The result and its throwable may each be null, so the message passed may be null.
            reporter?.reportFailure("show", result?.throwable?.message)
            Logger.i("PlayBookViewModel", "showPlayBook, playbook is null")
        }

        TraceLogger.end("PlaybookViewModel@e436.showPlayBook\$1")
    }
}
