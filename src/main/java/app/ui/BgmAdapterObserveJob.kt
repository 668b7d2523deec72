/*
 * Collects the playlist view model's event flow for a BGMSongListAdapter and passes each event to
 * an EffectEventCollector bound to that adapter, inside a trace section.
 */
package app.ui

import Y.EffectEventCollector

private suspend fun BgmAdapterObserveJob(instance: BGMSongListAdapter) {
            TraceLogger.begin("BGMSongListAdapter@9e6d.observeViewModel\$1")
            // If the view model is null, the trace is closed and the job returns without
            // collecting.
            val eventFlow = instance.getPlaylistViewModel()?.eventFlow ?: run {
                TraceLogger.end("BGMSongListAdapter@9e6d.observeViewModel\$1")
                return
            }
            eventFlow.collect(EffectEventCollector(instance, 119))
            // If collection ever returns, the job ends by throwing instead of returning normally.
            throw AsyncTaskException()
}
