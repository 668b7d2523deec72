/*
 * Passes each event from the checkout view model's event flow to the fragment's
 * handleCheckoutEvent, in order. The end trace marker is reached only after collection returns.
 */
package app.ui

import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment

suspend fun giftCardViewCreatedCoroutine(fragment: GiftCardCheckoutFragment) {
  TraceSection.begin("GiftCardCheckoutFragment@c9a2.onViewCreated\$3")
  (fragment.vm98.eventFlow.collect(object : kotlinx.coroutines.flow.FlowCollector<BaseEvent> {
    override suspend fun emit(value: BaseEvent) {
      fragment.handleCheckoutEvent(value)
    }
      })
  )
  TraceSection.end("GiftCardCheckoutFragment@c9a2.onViewCreated\$3")
  return
}
