/*
 * Suspends for a caller-supplied delay_time and then reports SUCCESS; a missing, non-numeric or
 * non-positive value returns INVALID_INPUT_PARAMS without waiting.
 */
package app.ui

internal class DelayAction : ActionHandler {
    override suspend fun handle(
        params: Map<String, Any>?,
        extras: Map<String, Any>?,
        communicationContext: SeaPdpCommunicationContext,
    ): ECSeaPdpActionResult {
        // Takes a Number (a Double 2.9 truncates to 2) or a numeric String such as "1500"; any
        // other type ends the call early.
        val delayTime = (params?.get("delay_time") as? Number)?.toLong()
            ?: (params?.get("delay_time") as? String)?.toLongOrNull()
            ?: return ECSeaPdpActionResult(BridgeStatus.INVALID_INPUT_PARAMS)
        if (delayTime <= 0) {
            return ECSeaPdpActionResult(BridgeStatus.INVALID_INPUT_PARAMS)
        }
        DelayHelper.delay(delayTime)
        return ECSeaPdpActionResult(BridgeStatus.SUCCESS)
    }

}
