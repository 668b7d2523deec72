/*
 * Collects the fragment view model's event flow and hands each effect to an EffectEventCollector
 * built around the fragment.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.music.LiveBGMPlaylistFragment

class LiveBGMPlaylistObserveCoroutine(
    private val fragment: LiveBGMPlaylistFragment,
) {
    suspend operator fun invoke() {
        TraceSection.begin("LiveBGMPlaylistFragment@b496.observerViewModel\$1")
        val effect = fragment
        // Collecting never completes normally.
        effect.viewModel.eventFlow.collect(EffectEventCollector(effect, 126))
    }
}
