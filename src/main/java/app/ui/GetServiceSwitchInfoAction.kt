package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import kotlin.jvm.internal.AFwS217S0000000_1
import webcast.api.sub.SMBServiceSwitchInfoResponse

suspend fun getServiceSwitchInfoAction(
    viewModel: PcsOnboardingVM,
    onError: (Throwable) -> Unit
) {
    TraceSection.begin("PcsOnboardingVM@2b82.getServiceSwitchInfo\$1")
    val result = runCatching {
        ApiRequestHelper.getApi(
            viewModel.getPageParams().getShowEntrance(),
            "/sub/smb/service_switch_info/",
            TransformParamUtil.getParameterMap(),
            AFwS217S0000000_1.`get$arr$`(3),
            ServiceSwitchInfoRequest(viewModel, null)
        )
    }
    val resp = result.getOrNull() as BaseResponse<SMBServiceSwitchInfoResponse.ResponseData>?
    val success = resp?.statusCode == 0
    val data = resp?.data
    val services = data?.supportedServices ?: emptyList()
    val everyone = data?.canEveryoneSendDm ?: false
    if (success) {
        viewModel.setState { copy(supportedServices = services, canEveryoneSendDm = everyone) }
    } else {
        onError(result.exceptionOrNull() ?: Throwable(resp?.error?.message ?: "getServiceSwitchInfo failed"))
    }
    viewModel.events.emit(ServiceSwitchInfoResult(success, services, everyone))
    TraceSection.end("PcsOnboardingVM@2b82.getServiceSwitchInfo\$1")
}
