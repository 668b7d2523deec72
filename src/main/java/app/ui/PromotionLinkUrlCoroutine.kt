/*
 * Fetches cashier payment data for a query and parses its cashier JSON into a Cashier, storing it
 * on CashierSessionManager. It then builds a promotion link from the best promotion's currency and
 * the marketing infos and passes it to onResult. A fetch or parse that yields nothing stores null.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPromotion
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData

@Suppress("deprecation")
internal suspend fun PromotionLinkUrlCoroutine(
   cashierQuery: String,
   linkPrefix: String,
   linkScene: String,
   bestPromotion: PaymentPromotion,
   isSelected: Boolean,
   promoInfos: List<PaymentMarketingInfo>,
   onResult: ((String) -> Unit)?
) {
    TraceSection.begin("CCIProcess@f414.getPromotionLinkUrl\$2");
    var cashier: Cashier? = null
    val paymentData: PaymentData? = CashierSessionManager.fetchCashier(cashierQuery, false)
    if (paymentData?.cashier != null) {
        try {
            val gson = GsonUtils.getGson()
            val ecInitConfig = EcInitConfigProvider.ecInitConfig()
            // Both branches target Cashier; the config flag only chooses between a reflection-made
            // nullable type and a Gson TypeToken.
            val type = if (ecInitConfig != null && ecInitConfig.kotlinTypeOfEnable) ReflectionFactoryHolder.nullableTypeOf(
                Cashier::class.java).makeJavaType() else object : TypeToken<Cashier>() {}.type
            // The as? cast gives null for a non-Cashier result. A thrown s is swallowed, so
            // cashier stays null.
            cashier = GsonProtectorUtils.fromJson(gson, paymentData.cashier, type) as? Cashier
        } catch (unused: s) {
        }
    }
    // Overwrites the stored cashier even with null, clearing an earlier one.
    CashierSessionManager.cashier = cashier
    // Unlike the service-fee variant, the link is built even when onResult is null. promoInfos is
    // always serialized, an empty list included. isSelected maps to 1 or 0.
    val link = PromotionLinkBuilder.build(linkPrefix, linkScene, CashierSessionManager.cashier, bestPromotion.promotionCurrency, if (isSelected) 1 else 0, GsonUtils.toJson(promoInfos))
    onResult?.invoke(link)
    TraceSection.end("CCIProcess@f414.getPromotionLinkUrl\$2");
}
