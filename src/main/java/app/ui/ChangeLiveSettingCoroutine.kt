/*
 * Runs the background part of the auto-post switch request. It sends an event, then calls
 * changeLiveSetting with 5, the target as a string and roomId, and returns the raw response.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.repo.ChangeLiveSettingRequest
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel

/**
 * 自动发布开关请求中在后台执行的部分：上报事件后调用修改直播设置接口并返回其结果。
 */
internal suspend fun HighlightsListViewModel.changeLiveSettingCoroutine(target: Int): Any? {
    TraceLogger.begin("HighlightsListViewModel@8591.sendChangeAutoPostSwitchStatusRequest\$1\$resp\$1")

    sendEvent("send_req_setting_change")

    val response = repository.influencerService.apiHolder.api
        .changeLiveSetting(ChangeLiveSettingRequest(5, target.toString(), roomId))

    TraceLogger.end("HighlightsListViewModel@8591.sendChangeAutoPostSwitchStatusRequest\$1\$resp\$1")

    // The result is untyped here, and autoPostSwitchCoroutine casts it to ApiResponse.
    return response
}
