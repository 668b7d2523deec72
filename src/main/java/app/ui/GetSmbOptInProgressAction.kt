package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import kotlin.jvm.internal.AFwS217S0000000_1
import webcast.api.smb.GetSMBOptInProgressResponse

suspend fun getSmbOptInProgressAction(
    viewModel: PcsOnboardingVM,
    onError: (Throwable) -> Unit
) {
    TraceSection.begin("PcsOnboardingVM@2b82.getSmbOptInProgress\$1")
    val result = runCatching {
        ApiRequestHelper.getApi(
            viewModel.getPageParams().getShowEntrance(),
            "/smb/opt_in/progress/",
            TransformParamUtil.getParameterMap(),
            AFwS217S0000000_1.`get$arr$`(3),
            OptInProgressRequest(viewModel, null)
        )
    }
    val resp = result.getOrNull() as BaseResponse<GetSMBOptInProgressResponse.ResponseData>?
    val success = resp?.statusCode == 0
    val data = resp?.data
    val optInSteps = data?.optInSteps ?: emptyList()
    val skipFormSetup = data?.skipFormSetup ?: false
    if (success) {
        viewModel.setState { copy(steps = optInSteps) }
        viewModel.skipFormSetup = skipFormSetup
    } else {
        onError(result.exceptionOrNull() ?: Throwable(resp?.error?.message ?: "getSmbOptInProgress failed"))
    }
    viewModel.events.emit(OptInProgressResult(success, optInSteps, skipFormSetup))
    TraceSection.end("PcsOnboardingVM@2b82.getSmbOptInProgress\$1")
}
