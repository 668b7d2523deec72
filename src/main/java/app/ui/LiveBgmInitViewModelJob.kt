/*
 * Collects the song list view model's event flow for a LiveBGMFragment into an
 * EffectEventCollector, inside a trace section.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMFragment
import Y.EffectEventCollector

private suspend fun LiveBgmInitViewModelJob(instance: LiveBGMFragment) {
            TraceLogger.begin("LiveBGMFragment@9bf2.initViewModel\$1")
            // The !! throws NullPointerException when the view model is null, before any
            // collection starts.
            instance.getSongListViewModel()!!.eventFlow.collect(EffectEventCollector(instance, 116))
            // Thrown only if collect returns.
            throw AsyncTaskException()
}
