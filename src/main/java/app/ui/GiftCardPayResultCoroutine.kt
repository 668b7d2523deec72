/*
 * Wraps the pay-result action in trace markers and passes it to withStateAtLeast. The action runs
 * once the fragment lifecycle is at least STARTED, and the call suspends until that state is
 * reached.
 */
package app.ui

import androidx.lifecycle.withStateAtLeast
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment

suspend fun giftCardPayResultCoroutine(
  scope: kotlinx.coroutines.CoroutineScope,
  fragment: GiftCardCheckoutFragment,
  event: String,
  resultJson: String
) {
  TraceSection.begin("GiftCardCheckoutFragment@c9a2.onEvent\$1")
  val lifecycle = fragment.lifecycle
  val action = GiftCardPayResultAction(event, scope, fragment, resultJson)
  androidx.lifecycle.Lifecycle.State.STARTED.let { minState ->
    lifecycle.withStateAtLeast(minState, action)
  }
  TraceSection.end("GiftCardCheckoutFragment@c9a2.onEvent\$1")
  return
}
