/*
 * Builds a purchase request for the current user from one of two request kinds and passes it to
 * the shared purchase service. Trace begin and end markers wrap the work. Both kinds need a
 * non-null activity, and any other request type throws.
 */
package app.ui

import android.app.Activity
import com.bytedance.android.livesdk.userservice.UserService

suspend fun IapService.buyIapProduct(
  iapRequestParams: SubscribeMarker2,
  activity: Activity?,
  payment: Map<String, Any>?
): PurchaseResult6? {
  TraceLogger.begin("IapServiceClass@66cd.buyIapProduct${"$"}1")
  val service = PreloadReporter2.getInstance()
  val result = when (iapRequestParams) {
    is IapRequestParams -> {
      requireNotNull(activity)
      val userId = UserService.getInstance().user().getCurrentUserId().toString()
      val billingContext = iapRequestParams.billingContext
      val id = billingContext?.id
      requireNotNull(id)
      val paymentData = payment ?: emptyMap()
      // Payment values become strings, so {"amount" to 5} becomes {"amount" to "5"}. A null
      // payment becomes an empty map.
      val stringMap = paymentData.mapValues { it.value.toString() }
      PayRequest2(activity, userId, stringMap, id)
    }
    is PurchaseRequest4 -> {
      requireNotNull(activity)
      val userId = UserService.getInstance().user().getCurrentUserId().toString()
      val productCode = iapRequestParams.bizId
      val orderId = iapRequestParams.merchantOrderId
      val paymentData = payment ?: emptyMap()
      val stringMap = paymentData.mapValues { it.value.toString() }
      BizOrderPayload(activity, userId, stringMap, productCode, orderId)
    }
    else -> throw RuntimeException("unsupported type")
  }
  // The end marker is logged only when purchase returns. An earlier throw leaves the trace open.
  return service.purchase(result).also {
    TraceLogger.end("IapServiceClass@66cd.buyIapProduct${"$"}1")
  }
}
