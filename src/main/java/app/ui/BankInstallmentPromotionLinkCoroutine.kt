/*
 * Fetches cashier data for "ccdc_card_info" without refresh, parses its cashier JSON into a
 * Cashier, and stores the result in CashierSessionManager. It then builds a promotion link from
 * the stored value and passes it to the callback.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun BankInstallmentViewModel.bankInstallmentPromotionLinkCoroutine(callback: ((String) -> Unit)?, marketingId: String?, marketingTemplateId: String?, sourceScene: String?, unitNeedPopUp: Boolean, listEntrance: List<PaymentMarketingInfo>) {
  val cashierData: PaymentData? = CashierSessionManager.fetchCashier("ccdc_card_info", isRefresh = false)
  var cashierBean: Cashier? = null
  // Skipped when the data or its cashier is null, which leaves cashierBean null.
  cashierData?.cashier?.run {
    cashierBean = try {
      val gson: Gson = JsonMapUtils.getGson()
      // The configuration decides between a reflected Kotlin type and a Gson TypeToken
      val type = if (GsonTypeSettings.getOptions()?.useKotlinTypeOf == true) {
        typeOf<Cashier>().javaType
      } else {
        object : TypeToken<Cashier>() {}.type
      }
      // A parse failure caught below, or a result that is not a Cashier, also yields null.
      GsonProtectorUtils.fromJson(gson, this, type) as? Cashier
    } catch (e: s) {
      null
    }
  }
  // Assigned unconditionally, so a missing or unparsable cashier clears any previously stored one.
  CashierSessionManager.cashier = cashierBean
  // With a null callback the link is never built, because ?.invoke skips evaluating its arguments.
  callback?.invoke(
    PromotionLinkBuilder.build(
      marketingId.orEmpty(), marketingTemplateId.orEmpty(),
      CashierSessionManager.cashier, sourceScene, if (unitNeedPopUp) 1 else 0,
      JsonMapUtils.toJson(listEntrance)
    )
  )
}
