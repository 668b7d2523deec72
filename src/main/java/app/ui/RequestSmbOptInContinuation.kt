package app.ui

import com.bytedance.android.livesdk.chatroom.api.SMBOptInStep
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.Unit
import kotlin.jvm.internal.AFwS217S0000000_1
import webcast.api.sub.SMBOptInResponse

class RequestSmbOptInContinuation(
    private val vm: PcsOnboardingVM,
    private val onFailure: (Throwable) -> Unit,
    private val enableDm: Boolean,
    private val enableForm: Boolean,
    private val enableCourse: Boolean,
    private val enableBooking: Boolean,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("PcsOnboardingVM@2b82.requestSmbOptIn\$1")
        val r = runCatching {
            val showEntrance = vm.entranceInfo().showEntrance
            ApiRequestHelper.request(showEntrance, "/sub/smb/opt_in/", RequestParams.defaultParams(),
                AFwS217S0000000_1.`get$arr$`(3)) {
                OptInRequestContinuation(vm, enableDm, enableForm, enableCourse, enableBooking).invokeSuspend()
            } as ApiResponse<SMBOptInResponse.ResponseData>
        }
        val p = r.getOrNull()
        val ok = p != null && p.statusCode == 0
        val resp = p?.data
        val list = resp?.optInSteps ?: emptyList()
        val skipForm = resp?.skipFormSetup ?: false
        if (ok) {
            vm.setState(StepsUpdater(list))
            OnboardingPreferences.cachedOptInText.setValue("")
            OnboardingPreferences.cachedOptInSteps.setValue(emptyList())

            if (OptInStepUtils.toStepList(list).isNotEmpty()) {
                vm.currentStepIndex = 0
                vm.currentStep = ListProtector.get(OptInStepUtils.toStepList(list), 0) as SMBOptInStep
            }
            vm.skipFormSetup = skipForm
        } else {
            val e = r.exceptionOrNull()
                ?: Throwable(p?.error?.message ?: "requestSmbOptIn failed")
            onFailure.invoke(e)
        }
        vm.optInResultEvent.post(OptInResult(ok, list, skipForm))
        TraceSection.end("PcsOnboardingVM@2b82.requestSmbOptIn\$1")
    }
}
