/*
 * Collects the config fragment's highlights flow into a ConfigCollector2 inside a trace section;
 * OnboardingConfigObserverCoroutine restarts this collection on each resume.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.showcase.PcsOnboardingConfigFragment

class OnboardingConfigCollectCoroutine(
    private val fragment: PcsOnboardingConfigFragment,
) {
    suspend fun run() {
        TraceSection.begin("PcsOnboardingConfigFragment@494f.initObserver\$2\$1")
        // Collecting this flow never completes normally.
        fragment.vm11.highlightsFlow.collect(ConfigCollector2(fragment))
    }
}
