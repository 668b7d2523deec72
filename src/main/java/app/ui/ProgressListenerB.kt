/*
 * Relays range and progress events from CountdownScene3's volume taps slider into withState on
 * that scene's view model.
 */
package app.ui

import kotlin.jvm.internal.AwS133S0101000_32
import kotlin.jvm.internal.AwS36S0102000_32

class ProgressListenerB(val target: CountdownScene3) : WaveRangeListener {
    override fun onRangeChanged(currentDuration: Int, maxDuration: Int) {
        // CountdownScene3.withState runs this callback at once on the state that viewModel.bG2()
        // returns.
        target.withState(target.viewModel, AwS36S0102000_32(target, currentDuration, maxDuration, 1))
    }

    override fun onProgress(progress: Int) {
        target.withState(target.viewModel, AwS133S0101000_32(target, progress, 3))
    }
}
