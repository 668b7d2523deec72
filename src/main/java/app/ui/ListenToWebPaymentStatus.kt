/*
 * Waits for the web payment to finish by mapping payment service updates against the order,
 * keeping only finished statuses, and awaiting them together with the optional app-event source.
 */
package app.ui

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout

/**
 * Listens when web payment page is finished.
 */
class ListenToWebPaymentStatus(
    private val activityLifecycleCallback: FlowSource3<IAPAppEvent>?,
    private val action: ListenToActivityUpdateAction,
    private val order: IapOrder
) {
    suspend fun perform(): String {
        // Null when no app-event source was given.
        val callback = activityLifecycleCallback?.skipBackground()
        val statusUpdates = action.env.paymentService().statusUpdates()
            .map { update -> update.toPaymentStatus(order) }
            .filter { status -> status.isFinished }
        // Waits at most 15 minutes for the payment status.
        return withTimeout(900_000L) {
            awaitWebPaymentStatus(statusUpdates, callback)
        }
    }
}
