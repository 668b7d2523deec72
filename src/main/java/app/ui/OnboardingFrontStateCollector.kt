/*
 * Sends every value from the view model's statusFlow to a FrontStatusCollector built for the
 * fragment, with trace markers around the collection.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.stateful.PcsOnboardingFrontFragment

internal suspend fun initObserverStateLambda(fragment: PcsOnboardingFrontFragment) {
    TraceLogger.begin("PcsOnboardingFrontFragment@83e6.initObserver\$1\$1\$1")
    fragment.viewModel.statusFlow.collect(FrontStatusCollector(fragment))
    // This runs only if statusFlow completes.
    TraceLogger.end("PcsOnboardingFrontFragment@83e6.initObserver\$1\$1\$1")
}
