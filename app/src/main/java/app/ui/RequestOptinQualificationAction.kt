/*
 * Runs one qualification fetch for the page's show entrance inside a named trace section, passing
 * any failure to the supplied error callback.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM

suspend fun requestOptinQualificationAction(
    viewModel: PcsOnboardingVM,
    onError: (Throwable) -> Unit
) {
    TraceSection.begin("PcsOnboardingVM@2b82.requestOptinQualification\$2\$1")
    viewModel.fetchQualification(viewModel.getPageParams().getShowEntrance(), onError)
    // Closes the trace with the same label given to begin.
    TraceSection.end("PcsOnboardingVM@2b82.requestOptinQualification\$2\$1")
}
