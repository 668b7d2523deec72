/*
 * Counts down a caller-held LongRef of milliseconds. Each pass posts a tick step on the main
 * thread, waits one second, then subtracts 1000. Once the value is zero or below, it posts the
 * finished step on the main thread and stops.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EmotePollCountDownCoroutine(
  val viewModel: EmotePollDetailVM,
  val realRemainTime: Ref.LongRef
) {
  suspend fun countDown() {
    while (true) {
      // A start value of zero or less skips every tick and finishes at once.
      if (realRemainTime.element <= 0L) {
        withContext(Dispatchers.Main, CountDownFinishedCoroutine(viewModel))
        break
      }
      withContext(Dispatchers.Main, CountDownTickCoroutine2(viewModel, realRemainTime))
      delay(1000L)
      realRemainTime.element -= 1000L
    }
  }
}
