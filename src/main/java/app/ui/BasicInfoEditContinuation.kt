/*
 * Builds a basic-info edit request that carries the given description and sends it through the
 * view model's repository. The call sits between trace markers and its raw result is returned.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import webcast.api.sub.SMBBasicInfoEditRequest

suspend fun basicInfoEditContinuation(
    vm: PcsOnboardingVM,
    desc: String,
): Any? {
    TraceLogger.begin("PcsOnboardingVM@2b82.requestBasicInfoEdit\$1\$result\$1\$1")
    val n = vm.repo
    val request = SMBBasicInfoEditRequest()
    request.desc = desc
    // Lists one edited component, the value 2.
    request.editedComponents = ArrayToListUtils.toList(arrayOf(2))
    val result = n.requestBasicInfoEdit(request)
    TraceLogger.end("PcsOnboardingVM@2b82.requestBasicInfoEdit\$1\$result\$1\$1")
    return result
}
