/*
 * Runs one diamond-list query for the campaign recharge panel and suspends until it finishes.
 * run() builds the business params, records a start time and an API state tracker, and subscribes
 * to the wallet recharge service's queryDiamonds stream. The success and error callbacks both
 * receive the same CompletableDeferred, and completing it is the only thing that lets run()
 * resume.
 */
package app.ui

import callbacks.DiamondListCallback
import callbacks.DiamondListErrorCallback
import Y.DispatchingConsumer7

import android.os.SystemClock

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams

import java.util.HashMap

import kotlinx.coroutines.CompletableDeferred

class DiamondListQueryCoroutine(
    private val params: RechargePanelInputParams,
    private val scene: PurchaseScene,
    private val extraParams: MutableMap<String, String>
) {
    suspend fun run() {
        TraceLogger.begin("RechargeUtilKt@d250.queryDiamondList$2")
        val deferred = CompletableDeferred<Unit>()
        val bizParams = HashMap<String, Any>().apply {
            this["charge_source"] = "campaign_recharge_panel"
            this["campaign_type"] = WalletRepository.getTaskType()
        }
        // Uses time since boot, not wall-clock time, so the start time that both callbacks receive
        // is unaffected by clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val apiTracker = ServiceHolder.getWalletService().initializeRechargeApiStateTracking()

        // The first argument is 1 when isBalancePage(params) holds and 2 otherwise.
        ServiceHolder.getWalletService().getRechargeService()
            .queryDiamonds(
                if (isBalancePage(params)) 1 else 2,
                0L,
                0L,
                null,
                scene,
                WalletRepository.getTaskType(),
                apiTracker,
                false
            )
            .map(ResponseMapper2())
            .doOnSubscribe(DispatchingConsumer7(apiTracker, 110))
            .doOnTerminate(DispatchingConsumer7(apiTracker, 111))
            .subscribe(
                DiamondListCallback(
                    startTime,
                    bizParams,
                    scene,
                    apiTracker,
                    params,
                    extraParams,
                    deferred,
                    0
                ), DiamondListErrorCallback(
                    startTime,
                    params,
                    extraParams,
                    deferred,
                    2
                )
            )
        // If neither callback completes deferred, run() never returns and TraceLogger.end is never
        // reached.
        deferred.await()
        TraceLogger.end("RechargeUtilKt@d250.queryDiamondList$2")
    }
}
