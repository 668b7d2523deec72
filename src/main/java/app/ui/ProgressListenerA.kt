/*
 * Relays range and progress events from a WaveRangeListener to the CountdownScene2 target, so each
 * is handled through withState on its view model.
 */
package app.ui

import kotlin.jvm.internal.AwS133S0101000_32
import kotlin.jvm.internal.AwS36S0102000_32

class ProgressListenerA(val target: CountdownScene2) : WaveRangeListener {
    override fun onRangeChanged(currentDuration: Int, maxDuration: Int) {
        // The callback receives the target plus both durations, then runs against the view model's
        // state.
        target.withState(target.viewModel, AwS36S0102000_32(target, currentDuration, maxDuration, 2))
    }

    override fun onProgress(progress: Int) {
        target.withState(target.viewModel, AwS133S0101000_32(target, progress, 5))
    }
}
