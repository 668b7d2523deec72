package app.ui

import com.bytedance.android.live.wallet.api.IapApi
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS219S0000000_2

suspend fun recoverContractSuspend(purchaseState: PurchaseState, fetchParams: FetchParams2, productId: String): Any? {
    TraceLogger.begin("ResubscribeStrategy@84ad.resubscribe\$1\$recoverContract\$1")
    val pendingId = purchaseState.productIdValue
    val result = suspendCoroutine<Any?> { continuation ->
        val currentTimeMillis = System.currentTimeMillis()
        ServiceLocator12.instance().javaClass
        RequestBuilder4.build(
            ServiceLocator12.get(IapApi::class.java).resubscribeOrder(fetchParams.scene, pendingId, productId),
            RequestType4.GENERAL,
            PurchaseState::class.java.simpleName,
            "/webcast/sub/contract/recover_in_app/",
            emptyMap(),
            AFwS219S0000000_2.`get$arr$`(19)
        ).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
            .subscribe(
                ResubscribeSuccessCallback2(continuation, fetchParams, purchaseState, currentTimeMillis),
                ResubscribeErrorCallback(continuation, fetchParams, purchaseState))
    }
    TraceLogger.end("ResubscribeStrategy@84ad.resubscribe\$1\$recoverContract\$1")
    return result
}
