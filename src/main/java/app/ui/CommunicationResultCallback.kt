/*
 * Passes the outcome of a communication request to an optional status, message and data callback.
 * It then records that outcome through PaymentLogger2, together with the service, key and request
 * parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.SeaPdpCommunicationService
import kotlin.jvm.internal.AwS75S1300000_18

class CommunicationResultCallback(
  private val callback: (
  (status: Int, msg: String, data: Any?) -> Unit
  )?,
  private val service: SeaPdpCommunicationService,
  private val key: String,
  private val requestParams: Map<String, Any?>
) :
  ListenerRegistrar {
  override fun onSuccess(result: SuccessResult3) {
    callback?.invoke(BridgeStatus.SUCCESS.value, "success", result.data)
    PaymentLogger2.record(AwS75S1300000_18(this.service, this.key, this.requestParams, result, 5))
  }

  override fun addListener(error: ErrorResult3) {
    var errorCode = error.code
    // An error code of -1 becomes -10001 for the callback, but the logged record still gets the
    // unchanged error object.
    if (errorCode == -1) {
      errorCode = -10001
    }
    callback?.invoke(errorCode, error.message, error.extras)
    PaymentLogger2.record(AwS75S1300000_18(this.service, this.key, this.requestParams, error, 4))
  }
}
