/*
 * Requests first-recharge info for the given id and request type through IapApi. The call runs on
 * the IO scheduler and delivers its result on the main thread to onSuccess or onError.
 */
package app.ui

import Y.ActionConsumer3
import com.bytedance.android.live.wallet.api.IapApi
import webcast.api.first_recharge.GetFirstRechargeInfoV2Resp

internal class RechargeTaskApiContinuation(
    private val rechargeId: Long,
    private val requestType: Int,
    private val onSuccess: (GetFirstRechargeInfoV2Resp.Data) -> Unit,
    private val onError: () -> Unit
) {
    suspend fun run() {
        TraceLogger.begin("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1")
        val api = ServiceLocator12.getInstance()
            .getService(IapApi::class.java)
        val currency = getCurrency()
        val call = api.syncFirstRechargeInfoV2(
            12L,
            currency,
            rechargeId,
            requestType
        ).subscribeOn(IoScheduler2.io())
        // subscribe does not wait for the response, so run closes its trace first, and the
        // callbacks fire later.
        call.observeOn(MainScheduler.mainThread())
            .subscribe(
                ActionConsumer3(onSuccess, 134),
                ActionConsumer3(onError, 135)
            )
        TraceLogger.end("RechargeTaskApiUtilKt@ac28.requestRechargeApi\$1")
    }
}
