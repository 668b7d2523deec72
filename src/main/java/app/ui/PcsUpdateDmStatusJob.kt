/*
 * Returns a suspend lambda that sends a DM status update, with scope and scene both set to 1,
 * through the view model's repository between trace markers.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import webcast.api.sub.UpdateDMStatusRequest

internal fun pcsUpdateDmStatusJob(vm: PcsOnboardingVM) = suspend {
   MethodTrace.begin("PcsOnboardingVM@2b82.updateDMStatus\$1\$result\$1\$1")
   val result = vm.repo.updateDMStatus(UpdateDMStatusRequest().apply {
      scope = 1
      scene = 1
   })
   MethodTrace.end("PcsOnboardingVM@2b82.updateDMStatus\$1\$result\$1\$1")
   result
}
