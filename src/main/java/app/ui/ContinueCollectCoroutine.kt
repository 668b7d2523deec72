/*
 * Collects the continue fragment's highlights flow into a ContinueEventCollector inside a trace
 * section; ContinueObserverCoroutine restarts this collection on each resume.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingContinueFragment

class ContinueCollectCoroutine(
    private val fragment: PcsOnboardingContinueFragment,
) {
    suspend fun run() {
        TraceSection.begin("PcsOnboardingContinueFragment@88e4.initObserver\$1\$1")
        // Collecting this flow never completes normally.
        fragment.vm11.highlightsFlow.collect(ContinueEventCollector(fragment))
    }
}
