package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import kotlin.jvm.internal.AFwS217S0000000_1

class BasicInfoEditTask (
    private val vm: PcsOnboardingVM,
    private val path: String
) {

    suspend fun run() {
        MethodTrace.beginSection("PcsOnboardingVM@2b82.requestBasicInfoEdit\$1")
        val result = try {
            Result.success(
                ApiRequestHelper.INSTANCE.request(
                    vm.getPageParams().showEntrance,
                    "/sub/smb/basic_info/edit/",
                    emptyMap(),
                    AFwS217S0000000_1.`get$arr$`(3),
                    BasicInfoEditContinuation(vm, path)
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
        val success = result.getOrNull()?.statusCode == 0
        vm.uiState.set(BasicInfoResult(success))
        MethodTrace.endSection("PcsOnboardingVM@2b82.requestBasicInfoEdit\$1")
    }
}
