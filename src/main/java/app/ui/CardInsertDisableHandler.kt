/*
 * Handles a bridge call that sets a client cool-down for the card type of the item shown in the
 * calling container, then answers the page. The container is found by its ID, the item comes from
 * that container's event source service, and the cool-down is written to the card frequency
 * manager.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import unnamed.PlayerError2

/**
 * 禁用卡片插入频控开关
 */
class CardInsertDisableHandler : PlayerError2() {

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        sdkContext: BridgeContext2
    ) {
        val param = params as PlayerError2.PointerDelta
        try {
            val context = SparkContext.findContainer(IBridgeSdkContext?.getContainerID())
            val service = context?.getService(AwemeEventSource::class.java)
            val cardType = service?.aweme?.cardInsertInfo?.cardType

            // Negative hours all become -1, zero stays 0, and other values pass through, so -5
            // gives -1 and 24 gives 24. With no card type nothing is stored, but success is still
            // returned.
            when {
                param.disableHours.toInt() < 0 -> cardType?.let {
                    CardFrequencyManager.setClientCoolDown(it, -1)
                }

                param.disableHours == 0 -> cardType?.let {
                    CardFrequencyManager.setClientCoolDown(it, 0)
                }

                else -> cardType?.let {
                    CardFrequencyManager.setClientCoolDown(it, param.disableHours.toInt())
                }
            }

            callback.onSuccess(
                XModelFactory.createModel(IBridgeSdkContext?.getContainerID(),
                    PlayerError2.VibrateType2::class), "success")
        } catch (e: Throwable) {
            BridgeCallbacks.sendError(callback, 0, "failed")
        }
    }
}
