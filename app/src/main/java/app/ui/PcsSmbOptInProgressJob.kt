/*
 * Returns a suspend lambda that reads SMB opt-in progress from the view model's repository between
 * trace markers and yields that result.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM

internal fun pcsSmbOptInProgressJob(vm: PcsOnboardingVM) = suspend {
   MethodTrace.begin("PcsOnboardingVM@2b82.getSmbOptInProgress\$1\$result\$1\$1")
   val result = vm.repo.getSmbOptInProgress()
   MethodTrace.end("PcsOnboardingVM@2b82.getSmbOptInProgress\$1\$result\$1\$1")
   result
}
