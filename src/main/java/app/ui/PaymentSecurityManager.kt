/*
 * Loads the cashier for payment security. It reuses the copy cached in CashierSessionManager, and
 * otherwise fetches payment data and parses its cashier JSON with Gson. securityCheck holds the
 * session that the init coroutine reads and replaces.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object PaymentSecurityManager
{
  @JvmField
  var securityCheck: SecurityCheck? = null

  /** Returns the cached cashier, or loads and caches it from the payment data. */
  @OptIn(ExperimentalStdlibApi::class)
  suspend fun fetchCashier(): Cashier?
  {
    val cachedCashier = CashierSessionManager.cashier
    if (cachedCashier != null) {
      return cachedCashier
    }
    val data: PaymentData? = CashierSessionManager.fetchCashier("ec_payment_security", false)
    val cashierJson = data?.cashier
    val cashier: Cashier? = if (cashierJson != null) {
      try {
        val gson = GsonHolder.getGson()
        val config = ServiceLocator.config()
        // Both type sources describe Cashier; a null config falls back to the TypeToken.
        val result: Any? = GsonProtectorUtils.fromJson(
          gson,
          cashierJson,
          if (config != null && config.useKotlinTypeOf) typeOf<Cashier>().javaType
          else object : TypeToken<Cashier>() {}.type
        )
        result as? Cashier
      } catch (e: s) {
        null
      }
    } else {
      null
    }
    // Only a parsed cashier is cached, so a failed load is retried on the next call.
    if (cashier == null) {
      return null
    }
    CashierSessionManager.cashier = cashier
    return cashier
  }
}
