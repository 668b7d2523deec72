/*
 * Runs one prefetch pass for the task, all inside a trace section: it collects IDs and, only when
 * there are some, fetches the items and writes them into the task's cache.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.newload.task.delay.EPMagicPrefetchTask
import java.util.concurrent.CancellationException

class MagicPrefetchCoroutine(
    private val task: EPMagicPrefetchTask
) {
    suspend fun run() {
        TraceSection.begin("EPMagicPrefetchTask@a3fa.startPrefetchTask\$1")
        try {
            val collected = task.collectPrefetchIds()
            if (collected.isNotEmpty()) {
                val items = task.fetchMagic(collected)
                task.updateMagicCache(items)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            task.logError("Illegal state during magic prefetch", e)
        } catch (e: RuntimeException) {
            task.logError("Runtime error during magic prefetch", e)
        }
        TraceSection.end("EPMagicPrefetchTask@a3fa.startPrefetchTask\$1")
    }
}
