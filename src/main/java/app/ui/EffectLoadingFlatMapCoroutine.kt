/*
 * Maps a loading state to a Boolean stream: idle emits false at once, and active emits true only
 * after the interval.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class EffectLoadingFlatMapCoroutine(val interval: Long) {
  suspend operator fun invoke(collector: FlowCollector<Boolean>, it: EffectLoading) {
    val loadingFlow = when (it) {
      EffectLoadingIdle -> flowOf(false)
      EffectLoadingActive -> flow {
        // Show loading only once the interval has passed
        delay(interval)
        emit(true)
      }
    }
    // emitAll suspends through the whole delay before the collector sees true.
    collector.emitAll(loadingFlow)
  }
}
