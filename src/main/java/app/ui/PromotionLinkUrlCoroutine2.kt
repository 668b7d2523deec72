/*
 * Rebuilds the shared session cashier from cached payment-method data and hands the resulting
 * promotion link to an optional callback. The cached PaymentData is looked up by key, and its
 * cashier JSON is parsed with Gson into a Cashier. The result is stored in
 * CashierSessionManager.cashier, which becomes null on a missing entry or a caught failure, and is
 * then read back for the link builder.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Suspend body of `PaymentViewModel.getRealPromotionLinkUrl`.
 * Reloads the session cashier from the cached "payment_method" data, then passes the result of
 * [PromotionLinkBuilder.build] to [callback].
 */
internal suspend fun promotionLinkUrl(
    callback: (String.() -> Unit)?,
    orderId: String?,
    scene: String?,
    pageSource: String?,
    useRedPackage: Boolean,
    list: List<PaymentMarketingInfo>,
) {
    // Paired with the end call below under the same label.
    TraceLogger.begin("PaymentViewModel@e450.getRealPromotionLinkUrl\$3")
    (CashierSessionManager.fetchCashier("payment_method", false) as PaymentData?)?.cashier
        ?.let {
            try {
                val gson = GsonHelper.getGson()
                val settings = GsonSettingsProvider.getSettings()
                // The settings decide between a Kotlin reflection type and a TypeToken type
                val type =
                    if (settings != null && settings.useKotlinType) {
                        typeOf<Cashier>().javaType
                    } else {
                        object : TypeToken<Cashier>() {}.type
                    }
                val result: Any? = GsonProtectorUtils.fromJson(gson, it, type)
                // as? gives null for a result that is not a Cashier.
                CashierSessionManager.cashier = result as? Cashier
            } catch (exception: s) {
                // A caught parse failure clears the shared cashier instead of keeping an earlier
                // value.
                CashierSessionManager.cashier = null
            }
        } ?: run {
        // No cache entry, or no cashier string, also clears the shared field.
        CashierSessionManager.cashier = null
    }
    val cashier = CashierSessionManager.cashier
    // With a null callback the safe call skips building the link entirely, though the cashier has
    // already been reloaded. A null orderId becomes an empty string, and useRedPackage maps true
    // to 1 and false to 0.
    callback?.invoke(
        PromotionLinkBuilder.build(
            orderId = orderId.orEmpty(),
            scene = scene.orEmpty(),
            cashier = cashier,
            pageSource = pageSource,
            redPackageMode = if (useRedPackage) 1 else 0,
            marketingInfos = GsonHelper.toJson(list),
        ),
    )
    TraceLogger.end("PaymentViewModel@e450.getRealPromotionLinkUrl\$3")
}
