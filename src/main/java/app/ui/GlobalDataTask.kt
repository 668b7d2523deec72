/*
 * Binds a task to the first BasePaymentParams in the container; binding throws when none exists.
 */
package app.ui

abstract class GlobalDataTask constructor(paymentStage: PaymentStage): AbsNetworkTask<BasePaymentParams>(paymentStage) {
    final override fun onBind(container: PublishContainer) {
        paymentParams = container.items.firstOrNull { it is BasePaymentParams } as BasePaymentParams
        super.onBind(container)
    }
}
