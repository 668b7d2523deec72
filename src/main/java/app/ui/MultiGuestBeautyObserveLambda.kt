package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment

/**
 * Passes the events from the fragment's viewModel eventFlow to EffectEventCollector, which also
 * receives this fragment.
 */
class MultiGuestBeautyObserveLambda(private val fragment: LiveMultiGuestBeautyEffectFragment) {
    suspend fun run() {
        TraceSection.begin("LiveMultiGuestBeautyEffectFragment@20f3.observeViewModel$1")
        // collect never returns, so the section is only ended when there is nothing to observe
        fragment.viewModel?.eventFlow?.collect(
            EffectEventCollector(fragment, 12)
        ) ?: TraceSection.end("LiveMultiGuestBeautyEffectFragment@20f3.observeViewModel$1")
    }
}
