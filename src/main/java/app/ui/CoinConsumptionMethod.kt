/*
 * Handles a bridge request to spend coins in a named scene. It logs the request and checks the
 * scene type against a shared allow-list. For an allowed scene it builds a
 * LiveCoinConsumptionInput and hands it to CommonUtils.runTask, with results routed through a
 * CoinConsumptionCallback that holds the completion block. Any other scene type fails at once
 * through the same completion block with code and status -9.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaParams
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionMagicGiftParams
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import kotlin.jvm.internal.AwS557S0100000_30

class CoinConsumptionMethod : CoinConsumeMethod() {

    /**
     * registeredScenes is shared by every instance through the companion object. It is filled on
     * the first handle call and is not refilled afterwards because it is then non-empty.
     */
    companion object {
        @JvmField
        val registeredScenes = HashMap<String, Boolean>()
    }

    override fun handle(model: XBaseParamModel, block: CompletionBlock<*>, t: BridgeContext2) {
        // Both casts throw ClassCastException if the bridge passes another model or context type.
        val request = model as CoinConsumptionRequest
        val type = t as BridgeContext2
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("handle, ")
                .append(" type = ").append(type).append(",")
                .append(" sceneType = ").append(request.sceneType).append(",")
                .append(" sceneSource=").append(request.sceneSource).append(",")
                .append(" coinAmount=").append(request.coinAmount).append(",")
                .append(" retryTimes = ").append(request.retryTimes).append(",")
                .append(" magicGiftParams = ").append(request.magicGiftParams)
        ).let { Logger26.info("LiveCoinConsumptionMethodImpl", it) }

        // Lazy initialisation: only the magic-gift-create and join-enigma scene types are added,
        // each mapped to true.
        if (registeredScenes.isEmpty()) {
            registeredScenes[CoinConsumeSceneType.TYPE_MAGIC_GIFT_CREATE.type] = true
            registeredScenes[CoinConsumeSceneType.TYPE_JOIN_ENIGMA.type] = true
        }

        val sceneType = request.sceneType
        val sceneSource = request.sceneSource
        val coinAmount = request.coinAmount.toInt()
        // Amount and retry count are narrowed to Int before they are copied into the input.
        val retryTimes = request.retryTimes.toInt()

        // A scene type that is absent from the map, including a null one, counts as not permitted
        // and takes the error branch.
        val isScenePermitted = registeredScenes[sceneType] ?: false

        if (isScenePermitted) {
            val input = LiveCoinConsumptionInput().apply {
                this.isFromJSB = true
                // The string scene type is mapped back to its enum value. TYPE_UNKNOWN covers any
                // other key present in registeredScenes.
                this.sceneType = if (sceneType == CoinConsumeSceneType.TYPE_MAGIC_GIFT_CREATE.type) {
                    CoinConsumeSceneType.TYPE_MAGIC_GIFT_CREATE
                } else if (sceneType == CoinConsumeSceneType.TYPE_JOIN_ENIGMA.type) {
                    CoinConsumeSceneType.TYPE_JOIN_ENIGMA
                } else {
                    CoinConsumeSceneType.TYPE_UNKNOWN
                }
                // An empty or null sceneSource falls back to the scene type. For example,
                // sceneSource "" with sceneType X sends X.
                this.sceneSource = if (!sceneSource.isNullOrEmpty()) sceneSource else sceneType
                this.coinAmount = coinAmount
                this.retryTimes = retryTimes
                // Magic-gift parameters are converted only when the request carries them. Null
                // string fields become "".
                this.magicGiftParams = request.magicGiftParams?.let { src ->
                    LiveCoinConsumptionMagicGiftParams().apply {
                        giftId = src.giftId.toLong()
                        magicGiftId = src.magicGiftId.toLong()
                        specificMagicResultId = src.specificMagicResultId ?: ""
                        requestExtra = src.requestExtra ?: ""
                    }
                }
                this.enigmaParams = LiveCoinConsumptionEnigmaParams().apply {
                    // productId defaults to 1 when the enigma parameters or their productId are
                    // absent.
                    productId = request.enigmaParams?.productId?.toLong() ?: 1L
                }
                IBridgeSdkContext?.context
                // The callback gets this method, the input being built and the original completion
                // block, so results of the consumption are reported through that block.
                this.callback = CoinConsumptionCallback(this@CoinConsumptionMethod, this, block)
            }
            // The finished input is wrapped in a task object and run through CommonUtils.runTask.
            // The handler returns without waiting for it.
            CommonUtils.runTask(AwS557S0100000_30(input, 1721))
        } else {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("handle error, ")
                    .append("sceneType not register, ")
                    .append("type = ").append(type).append(",")
                    .append(" sceneType = ").append(request.sceneType).append(",")
                    .append(" retryTimes = ").append(request.retryTimes).append(",")
                    .append(" magicGiftParams = ").append(request.magicGiftParams)
            ).let { Logger26.error("LiveCoinConsumptionMethodImpl", it) }
            // The failure status object is created through ModelFactory for this container's ID
            // before its status code is set.
            val errStatus = ModelFactory.create(CoinConsumptionResult::class.java, IBridgeSdkContext?.containerID) as CoinConsumptionResult
            // -9 is used both as the status code inside the result and as the code passed to
            // onFailure, and it also appears in the message.
            errStatus.statusCode = -9
            val errMsg = "LiveCoinConsumptionFail: sceneType=${sceneType}" + " , isFromJSB=true, statusCode=-9"
            @Suppress("UNCHECKED_CAST")
            val resultBlock = block as CompletionBlock<CoinConsumptionResult>
            resultBlock.onFailure(-9, errMsg, errStatus)
        }
    }
}
