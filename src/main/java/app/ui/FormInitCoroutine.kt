/*
 * Animates the terms view in after a one-second pause, between trace markers.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun runFormInit(binding: OnbBinding) {
        MethodTrace.begin("PcsOnboardingFormFragment@5352.initView$2")

        // Suspends without blocking the thread.
        delay(1000)
        ServiceCardView.animateContentIn(binding.termsView)

        MethodTrace.end("PcsOnboardingFormFragment@5352.initView$2")
    }
