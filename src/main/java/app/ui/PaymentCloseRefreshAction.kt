/*
 * Acts as a two-argument popup callback. It reacts only when the result is ON_CLOSE and the JSON
 * data's action_type is "refresh". In that case it launches PaymentRefreshBlock on the main
 * dispatcher within the host context's lifecycle scope, so the payment info is fetched again.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

import org.json.JSONObject

class PaymentCloseRefreshAction(
    val host: PayHelper,
    val resultHandler: PaymentResultHandler,
    val paymentInfo: PaymentInfo
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(result: Any?, data: Any?) {
        val json = data as JSONObject?
        // 关闭时若要求刷新，则重新拉取支付信息
        if (result == PopupEvent.ON_CLOSE && json?.optString("action_type") == "refresh") {
            val owner = LifecycleOwnerHelper.findOwner(host.context)
            // When no lifecycle owner is found, nothing is launched and the close is ignored.
            owner?.lifecycleScope?.let { scope ->
                CoroutineLauncher6.launch(
                    scope,
                    CoroutineDispatchers.mainDispatcher,
                    null,
                    PaymentRefreshBlock(resultHandler, paymentInfo, null),
                    2
                )
            }
        }
    }
}
