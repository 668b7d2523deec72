/*
 * Suspends until the given deferred pricing result completes and returns it, with the wait
 * enclosed in a named trace section.
 */
package app.ui

import kotlinx.coroutines.Deferred

private suspend fun awaitIndependentPricing(
    deferred: Deferred<PaymentPricingResultEvent>,
): PaymentPricingResultEvent {
    TraceSection.begin("CCDCAddCardViewModel@23a2.requestIndependentPricing\$1\$result\$1")
    val result = deferred.await()
    TraceSection.end("CCDCAddCardViewModel@23a2.requestIndependentPricing\$1\$result\$1")
    return result
}
