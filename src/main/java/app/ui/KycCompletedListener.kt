/*
 * Handles a PIPO_KYC_COMPLETED event once. The listener unsubscribes itself, tracks the received
 * status, then either finishes the chain when kycStatus is "approved" or reports non-approval with
 * the hasSubmitted flag.
 */
package app.ui

/**
 * KYC 完成事件监听器
 *
 * 接收 PIPO_KYC_COMPLETED 事件，将 KYC 结果回传给调用方。
 *
 * 事件数据：
 *   event.extra.kycStatus
 *   event.extra.hasSubmitted: Boolean
 */
class KycCompletedListener(
    callback: StepCallback3,
    val key: String,
) : GiftEventListener2 {

    val callback: WalletStepChain = callback

    override fun onKycResult(event: Js2NativeEvent) {
        EventBus13.unsubscribe(
            "PIPO_KYC_COMPLETED",
            this
        )
        val kycStatus = event.extra?.getString("kycStatus")
        // Wrapped in runCatching so a tracking failure cannot stop the result from reaching the
        // chain.
        runCatching {
            PipoEventTracker2.track(
                key, "rd_pipo_on_boarding",
                mapOf("step" to "receive_kyc", "result" to (kycStatus ?: ""))
            )
        }
        if (kycStatus == "approved") {
            callback.finish(kycStatus, null, null)
        } else {
            // hasSubmitted is null when the event has no extra.
            callback.onKycNotApproved(event.extra?.getBoolean("hasSubmitted"))
        }
    }
}
