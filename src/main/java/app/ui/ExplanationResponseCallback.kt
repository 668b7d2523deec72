/*
 * Optionally suspends 400 ms, then hands the pop-product response to the view model's
 * handleResponse, with the third argument fixed to false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import common.ECLiveExplanationCardViewModel
import kotlinx.coroutines.delay

/**
 * 讲解卡响应回调，需要时先延迟 400ms
 */
internal suspend fun explanationResponseCallback(
    needDelay: Boolean,
    viewModel: ECLiveExplanationCardViewModel,
    resp: PopProductResp,
    isSilent: Boolean,
    message: ECommerceMessage?,
    isRetry: Boolean
) {
    // Cancellation during this delay leaves handleResponse uncalled.
    if (needDelay) {
        delay(400L)
    }
    viewModel.handleResponse(resp, isSilent, false, message, isRetry)
}
