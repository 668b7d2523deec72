/*
 * Runs the qualification fetch again for the page's show entrance, traced under a separate label
 * so retries appear apart from first requests.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM

suspend fun requestOptinQualificationRetryAction(
    viewModel: PcsOnboardingVM,
    onError: (Throwable) -> Unit
) {
    TraceSection.begin("PcsOnboardingVM@2b82.requestOptinQualification\$3")
    viewModel.fetchQualification(viewModel.getPageParams().getShowEntrance(), onError)
    // Closes the trace with the same label given to begin.
    TraceSection.end("PcsOnboardingVM@2b82.requestOptinQualification\$3")
}
