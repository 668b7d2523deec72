package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import kotlin.jvm.internal.AFwS217S0000000_1

class DMStatusUpdateTask (
    private val vm: PcsOnboardingVM
) {

    suspend fun run() {
        MethodTrace.beginSection("PcsOnboardingVM@2b82.updateDMStatus\$1")
        val result = try {
            Result.success(
                ApiRequestHelper.INSTANCE.request(
                    vm.getPageParams().showEntrance,
                    "/sub/upsell/update_dm_status/",
                    emptyMap(),
                    AFwS217S0000000_1.`get$arr$`(3),
                    PcsUpdateDmStatusJob(vm)
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
        val success = result.getOrNull()?.statusCode == 0
        vm.uiState.set(DmUpdateResult(success))
        MethodTrace.endSection("PcsOnboardingVM@2b82.updateDMStatus\$1")
    }
}
