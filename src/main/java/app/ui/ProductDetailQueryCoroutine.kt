/*
 * Queries the pay manager for the product details of one recharge item's iapId and suspends until
 * the answer arrives, returning a Diamond or null. The query runs on the IO scheduler and is
 * observed on the main thread. There the success and error consumers both receive the deferred,
 * and run() resumes only after one of them completes it.
 */
package app.ui

import Y.CallbackDispatcher7
import Y.DispatchingConsumer7

import com.bytedance.android.livesdk.wallet.Diamond

import java.util.Collections

import kotlinx.coroutines.CompletableDeferred

class ProductDetailQueryCoroutine(
    private val scene: Int,
    private val item: RechargeItem
) {
    suspend fun run(): Diamond? {
        TraceLogger.begin("RechargeUtilKt@d250.queryProductDetail$2")
        val deferred = CompletableDeferred<Diamond?>()
        ServiceHolder.getWalletService().getPayManagerV2()
            .queryProducts(
                scene,
                WalletRepository.getTaskType(),
                Collections.singletonList(item.iapId)
            )
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.mainThread())
            .subscribe(CallbackDispatcher7(deferred, item, 20), DispatchingConsumer7(deferred, 112))
        return deferred.await().also {
            TraceLogger.end("RechargeUtilKt@d250.queryProductDetail$2")
        }
    }
}
