/*
 * Opens a trace section, then collects the dialog's view model event flow with an
 * EffectEventCollector tagged 82; with no view model or flow it closes the trace and returns.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialog
import Y.EffectEventCollector

internal class ObserveViewModelCoroutine3(private val dialog: KaraokeContainerDialog) {

    suspend fun invokeSuspend() {
        TraceSection.begin("KaraokeContainerDialog@566b.observeViewModel\$1")

        val eventFlow = dialog.viewModel?.eventFlow
        if (eventFlow == null) {
            TraceSection.end("KaraokeContainerDialog@566b.observeViewModel\$1")
            return
        }
        // Collecting never completes normally
        EventFlow.collect(eventFlow, EffectEventCollector(dialog, 82))
    }
}
