package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * 切换自动发布开关：在后台调度器上发起设置请求，按结果更新状态、记录开关值、回调 [onResult] 并上报事件。
 */
internal suspend fun HighlightsListViewModel.autoPostSwitchCoroutine(isAutoUpload: Boolean, onResult: (Boolean, Boolean) -> Unit, mode: Int) {
    TraceLogger.begin("HighlightsListViewModel@8591.sendChangeAutoPostSwitchStatusRequest\$1")

    setState(AFwS254S0000000_22.`get$arr$`(773))

    val ve = CoroutineLauncherIo.runOn(AppDispatchers.io) {
        changeLiveSettingCoroutine(mode)
    } as ApiResponse<*>?

    // 请求成功且业务码为 0 才算设置成功
    val response = if (ve != null && ve.isSuccess()) ve.data as Response? else null
    if (response != null && response.code == 0) {
        setState(AFwS254S0000000_22.`get$arr$`(774))

        autoPostEnabled = isAutoUpload

        onResult(isAutoUpload, true)
        sendEvent("send_req_setting_change_success")
    } else {
        setState(AwS584S0100000_22(ve, 587))

        onResult(isAutoUpload, false)
        sendEvent("send_req_setting_change_fail")
    }

    TraceLogger.end("HighlightsListViewModel@8591.sendChangeAutoPostSwitchStatusRequest\$1")
}
