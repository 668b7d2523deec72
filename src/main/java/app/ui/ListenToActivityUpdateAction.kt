/*
 * Turns the first status the app reports for a pending order into the order's next state, and
 * throws on an expired or unknown status.
 */
package app.ui

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class ListenToActivityUpdateAction(
  private val env: IapConfig
) : Action<Pair<IapOrder, Flow<IAPAppEvent>>, IapOrder> {
  override val name: String = "listen_to_activity_update"

  override suspend fun perform(payload: Pair<IapOrder, Flow<IAPAppEvent>>): IapOrder {
    val (order, appEvents) = payload
    // Unlike the other steps, a non-PENDING order is not passed through but mapped to CANCELLED.
    if (order.state != DraftStatus.PENDING) {
      return order.withState(DraftStatus.CANCELLED)
    }
    // Waits for the payment status reported by the app and maps it to the order state.
    return when (runScope {
      // Only the first event from the flow is read.
      appEvents.first().onUpdateOrder(order)
    }) {
      "succeed" -> order.withState(DraftStatus.VERIFIED)
      "cancelled" -> order.withState(DraftStatus.CANCELLED)
      "expired" -> throw PaymentTimeoutException("Payment timeout error")
      else -> throw IllegalArgumentException("Unsupported payment status")
    }
  }
}
