/*
 * Fetches cashier payment data for the given state and, only when a result comes back, hands it to
 * payAuthMerchantUserIdContinuation on the main dispatcher; the trace pair brackets the whole run.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MerchantUserIdTask(private val state: String) {

    suspend fun run() {
        MethodTrace.begin("PayAuthHelper@fb88.initMerchantUserId${'$'}1")
        val result: PaymentData? = CashierHolder.fetchCashier(state, false)
        if (result != null) {
            withContext(Dispatchers.Main) {
                payAuthMerchantUserIdContinuation(result)
            }
        }
        MethodTrace.end("PayAuthHelper@fb88.initMerchantUserId${'$'}1")
    }
}
