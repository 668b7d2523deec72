/*
 * Fetches the SMB opt-in qualification through the view model's repository, wraps the call in
 * trace begin and end markers, and returns the result untyped.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM

suspend fun optinQualificationContinuation(
    vm: PcsOnboardingVM,
): Any? {
    TraceLogger.begin("PcsOnboardingVM@2b82.requestOptinQualificationInternal\$result\$1\$1")
    val n = vm.repo
    val result = n.getSmbOptInQualification()
    TraceLogger.end("PcsOnboardingVM@2b82.requestOptinQualificationInternal\$result\$1\$1")
    return result
}
