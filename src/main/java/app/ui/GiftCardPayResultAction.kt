/*
 * Acts on a checkout event only when it is "pipo_pay_result". The JSON payload's integer "result"
 * chooses the outcome: 0 or 3 completes the payment, 1 refreshes and shows "error_msg", and 2 only
 * refreshes.
 */
package app.ui

import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment
import org.json.JSONObject

class GiftCardPayResultAction(
  private val event: String,
  private val scope: kotlinx.coroutines.CoroutineScope,
  private val fragment: GiftCardCheckoutFragment,
  private val resultJson: String
) : () -> Unit {
  override fun invoke() {
    if (event == "pipo_pay_result") {
      // Malformed JSON gives null, so nothing happens. A payload without "result" reads as 0
      // through optInt and counts as completed.
      runCatching {
        JSONObject(resultJson)
      }.getOrNull()?.let { result ->
        when (result.optInt("result")) {
          0, 3 -> fragment.vm98.onPayCompleted()
          1 -> {
            if (fragment.context != null) {
              fragment.cashierView?.refreshPage()
            }
            fragment.showErrorMessage(result.optString("error_msg"))
          }
          2 -> if (fragment.context != null) {
            fragment.cashierView?.refreshPage()
          }
        }
      }
    }
  }
}
