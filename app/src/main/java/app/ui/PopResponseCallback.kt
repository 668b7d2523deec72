/*
 * Optionally suspends 400 ms, then passes the pop-product response to the given callback,
 * forwarding the other arguments unchanged.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.delay

/**
 * 弹卡结果回调，需要时先延迟 400ms
 */
internal suspend fun popResponseCallback(
    needDelay: Boolean,
    onPopResult: (PopProductResp, Boolean, Boolean, ECommerceMessage?, Boolean) -> Unit,
    resp: PopProductResp,
    isSilent: Boolean,
    message: ECommerceMessage?,
    isRetry: Boolean
) {
    // If the coroutine is cancelled during the delay, the callback is never invoked.
    if (needDelay) {
        delay(400L)
    }
    // The third Boolean argument is always false here.
    onPopResult(resp, isSilent, false, message, isRetry)
}
