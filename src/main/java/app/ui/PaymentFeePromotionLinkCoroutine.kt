/*
 * Fetches cashier payment data for a query and parses its cashier JSON into a Cashier. The result
 * is stored on CashierSessionManager, and a promotion link for a payment service fee is built and
 * handed to onResult. A parse that fails or is skipped stores null.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentServiceFeeInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData

@Suppress("deprecation")
internal suspend fun PaymentFeePromotionLinkCoroutine(
   cashierQuery: String,
   onResult: ((String) -> Unit)?,
   linkPrefix: String,
   linkScene: String,
   serviceFee: PaymentServiceFeeInfo,
   isSelected: Boolean
) {
    TraceSection.begin("PaymentPricingHelper@c559.getPaymentServiceFeePromotionLink\$1");
    var cashier: Cashier? = null
    val paymentData: PaymentData? = CashierSessionManager.fetchCashier(cashierQuery, false)
    if (paymentData?.cashier != null) {
        try {
            val gson = GsonUtils.getGson()
            val ecInitConfig = EcInitConfigProvider.ecInitConfig()
            // Both branches produce a type targeting Cashier; the config flag only decides whether
            // a reflection-made nullable type or a Gson TypeToken is used.
            val type = if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) ReflectionFactoryHolder.nullableTypeOf(
                Cashier::class.java).makeJavaType() else object : TypeToken<Cashier>() {}.type
            // The as? cast yields null for any non-Cashier result. A thrown s is swallowed, so
            // cashier stays null.
            cashier = GsonProtectorUtils.fromJson(gson, paymentData.cashier, type) as? Cashier
        } catch (unused: s) {
        }
    }
    // Assigned even when null, so a failed fetch or parse clears the previously stored cashier.
    CashierSessionManager.cashier = cashier
    // With a null onResult the safe call skips the argument, so no link is built. isSelected
    // becomes 1 or 0, and the basic infos are serialized only when present, else null is passed.
    onResult?.invoke(
        PromotionLinkBuilder.build(linkPrefix, linkScene, CashierSessionManager.cashier, serviceFee.paymentPromotionInfo.promotionCurrency, if (isSelected) 1 else 0, serviceFee.paymentFeePromotionBasicInfos?.let { GsonUtils.toJson(it) })
    )
    TraceSection.end("PaymentPricingHelper@c559.getPaymentServiceFeePromotionLink\$1");
}
