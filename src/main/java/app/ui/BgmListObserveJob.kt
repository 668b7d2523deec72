/*
 * Collects the song list view model's event flow for a BGMListFragment and passes each event to an
 * EffectEventCollector bound to that fragment, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.music.BGMListFragment
import Y.EffectEventCollector

private suspend fun BgmListObserveJob(instance: BGMListFragment) {
            TraceLogger.begin("BGMListFragment@5821.observeViewModel\$1")
            // A null view model closes the trace and returns early.
            val eventFlow = instance.getSongListViewModel()?.eventFlow ?: run {
                TraceLogger.end("BGMListFragment@5821.observeViewModel\$1")
                return
            }
            eventFlow.collect(EffectEventCollector(instance, 122))
            // Reached only if collect returns; the job then throws rather than returning normally.
            throw AsyncTaskException()
}
