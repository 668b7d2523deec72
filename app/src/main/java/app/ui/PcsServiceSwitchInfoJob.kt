/*
 * Returns a suspend lambda that fetches service switch info from the view model's repository
 * between trace markers.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM

internal fun pcsServiceSwitchInfoJob(vm: PcsOnboardingVM) = suspend {
   MethodTrace.begin("PcsOnboardingVM@2b82.getServiceSwitchInfo${"$"}1${"$"}result${'$'}1${"$"}1")
   val result = vm.repo.getServiceSwitchInfo()
   // The result is held so the end marker runs before it is returned.
   MethodTrace.end("PcsOnboardingVM@2b82.getServiceSwitchInfo${"$"}1${"$"}result${'$'}1${"$"}1")
   result
}
