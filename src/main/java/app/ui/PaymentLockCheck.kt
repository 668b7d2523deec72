/*
 * Tracks PaymentStarted, then tries to take the shared payment lock, passing the order state
 * through unchanged on success.
 */
package app.ui

/**
 * 支付锁定检查
 */
internal class PaymentLockCheck(
    private val eventSink: EventSink3,
    private val billingClient: BillingClient,
    private val paymentLockProvider: PaymentLockProvider
) : OrderStep<OrderState, OrderState> {
    override val name: String = "check_and_lock_payment"

    override suspend fun perform(input: OrderState): OrderState {
        val commonAttributes = input.eventParams() + billingClient.getCommonEventInfo()

        eventSink track (TrackedEvent(PaymentStarted) { commonAttributes })

        // 仅当当前未锁定时才能获取支付锁
        when (paymentLockProvider.lockFlag().compareAndSet(false, true)) {
            // compareAndSet lets only one caller flip the flag from false to true; PaymentPipeline
            // clears it again through UnlockPaymentStep.
            true -> return input

            false -> {
                // 上报支付锁定失败
                eventSink track (TrackedEvent(PaymentLockFailed) {
                    commonAttributes
                })
                // The failure is tracked before throwing, so it is reported even though the step
                // aborts.
                throw PaymentLockException()
            }
        }
    }
}
