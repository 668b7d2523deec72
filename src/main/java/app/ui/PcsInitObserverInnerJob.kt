/*
 * Collects the form view model's highlights state into a FormStateCollector for the onboarding
 * form fragment, after opening a trace section.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingFormFragment

/**
 * Called from inside a repeatOnLifecycle block, so it suspends until that block is cancelled.
 */
internal suspend fun pcsInitObserverInnerJob(fragment: PcsOnboardingFormFragment) {
    TraceSection.begin("PcsOnboardingFormFragment@5352.initObserver$1$1")
    // Collecting this flow never completes normally.
    fragment.getFormViewModel().highlightsState.collect(FormStateCollector(fragment))
}
