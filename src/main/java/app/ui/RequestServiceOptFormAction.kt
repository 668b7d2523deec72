package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import kotlin.jvm.internal.AFwS217S0000000_1

suspend fun requestServiceOptFormAction(
    viewModel: PcsOnboardingVM,
    onError: (Throwable) -> Unit,
    escapeId: Long,
    fields: List<Int>
) {
    TraceSection.begin("PcsOnboardingVM@2b82.requestServiceOptForm\$1")
    val result = runCatching {
        ApiRequestHelper.getApi(
            viewModel.getPageParams().getShowEntrance(),
            "/sub/smb/service_opt/form/",
            TransformParamUtil.getParameterMap(),
            AFwS217S0000000_1.`get$arr$`(3),
            ServiceOptFormRequest(viewModel, escapeId, fields, null)
        )
    }
    val resp = result.getOrNull() as BaseResponse<*>?
    val success = resp?.statusCode == 0
    if (!success) {
        val throwable = result.exceptionOrNull() ?: Throwable(resp?.error?.message ?: "requestServiceOptForm failed")
        onError(throwable)
    }
    viewModel.events.emit(ServiceOptFormResult(success))
    TraceSection.end("PcsOnboardingVM@2b82.requestServiceOptForm\$1")
}
