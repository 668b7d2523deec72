/*
 * Runs a resubscribe flow in a coroutine scope. It fetches the store product, asks the backend to
 * recover a contract, then reports failure or success to the config's listener or starts a new
 * payment. Each async job is awaited at once, so they run one after another and the contract job
 * receives the product result. Trace markers bracket the whole flow.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import alrelin.api.fans.SuperFanRecoverResponse

suspend fun CoroutineScope.resubscribe(strategyContext: AbsResubscribeStrategy<*, *, *>, config: AbsResubscribeConfig<*>) {
    TraceLogCoroutineRunner.begin("AbsResubscribeStrategy@164.resubscribe\$1")
    val gpInfo = async {
        app.ui.GpInfoJob(config)
    }.await()

    val contract = async {
        app.ui.RecoverContractJob(config, gpInfo)
    }.await() as BaseResponse<SuperFanRecoverResponse.RecoverContractInAppResult>?

    when {
        // A null response or an empty in-app request fails first, which also guards the data reads
        // in the later branches.
        contract == null || contract.data.inAppRequest.isEmpty() -> {
            config.listener.onFailure(null)
        }

        contract.statusCode != 0 -> {
            config.listener.onFailure(null)
        }

        // The backend reports the contract as already restored, so no payment starts.
        contract.data.alreadySucceed -> {
            config.listener.onSuccess()
        }

        else -> {
            val rst = contract.data
            val iapId = rst?.skuId

            val resubscribeTarget = gpInfo
            // This cast throws for any config that is not a FansResubscribeConfig.
            val config = (config as FansResubscribeConfig)
            if (resubscribeTarget == null) {
                "no resubscribe target product found for iapId $iapId"
                config.listener.onFailure(null)
            } else {
                // The fetched product becomes the pay model, and the config's scene, ids and
                // listener fill the payment parameters.
                val payModel = FansProductPayModel(productDetail = resubscribeTarget)
                val payConfig = config.run {
                    SuperFanCreateContractParams(
                        activityRef = WeakReference(context?.findActivity()),
                        sceneName = sceneName,
                        extraParams = kotlin.collections.mutableMapOf(),
                        kvData = bizType,
                        payModel = payModel,
                        outOrderType = 0,
                        roomId = roomId.toString(),
                        sourceTag = sourceTag,
                        creatorId = creatorId,
                        anchorId = anchorId.toString(),
                        productId = productId,
                        orderId = orderId,
                        payListener = ResubscribeCallbackAdapter(this),
                    )
                }
                // The response's contract id and in-app change request go to the payment; missing
                // values become empty strings.
                SuperFanPaymentStarter(null).startSuperFanPayment(payConfig, orderId = rst?.contractId ?: "", inAppChangeRequest = rst?.inAppRequest ?: "")
            }
        }
    }

    TraceLogCoroutineRunner.end("AbsResubscribeStrategy@164.resubscribe\$1")
}
