/*
 * Opens a trace section, then collects the fragment's view model event flow with an
 * EffectEventCollector tagged 50; with no view model or flow it closes the trace and returns.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment
import Y.EffectEventCollector

internal class InitObserverCoroutine4(private val fragment: KaraokeSongListFragment) {

    suspend fun invokeSuspend() {
        TraceSection.begin("KaraokeSongListFragment@5cd4.initObserver\$1")

        val eventFlow = fragment.viewModel?.eventFlow
        if (eventFlow == null) {
            TraceSection.end("KaraokeSongListFragment@5cd4.initObserver\$1")
            return
        }
        // Collecting never completes normally
        EventFlow.collect(eventFlow, EffectEventCollector(fragment, 50))
    }
}
