/*
 * Rebuilds the shared session cashier from cached card data and turns it into a promotion link for
 * the banner. The cached PaymentData is looked up under a fixed key, and its cashier JSON is
 * parsed with Gson into a Cashier. The result is stored in CashierSessionManager.cashier, then
 * read back and passed with the order, scene and page source to the link builder. A missing cache
 * entry, a missing cashier string, a failure caught as s, or a result that is not a Cashier each
 * leaves that shared field null, so the link is then built without a cashier.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCPromotionBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Suspend body of `CCDCPromotionBannerViewHolder.openPromotionPage`.
 * Reloads the session cashier from the cached "ccdc_card_info" data, then passes the result of
 * [PromotionLinkBuilder.build] to [CCDCPromotionBannerViewHolder.showPromotionSheet].
 */
internal suspend fun ccdcPromotionCard(
    binding: CCDCPromotionBannerViewHolder,
    orderId: String?,
    scene: Ref.ObjectRef<String?>,
    pageSource: Ref.ObjectRef<String?>,
    badgeInfoList: List<PaymentMarketingInfo>,
) {
    // Paired with the end call at the bottom; both use the same label string.
    TraceLogger.begin("CCDCPromotionBannerViewHolder@9aa9.openPromotionPage\$5")
    (
        CashierSessionManager.fetchCashier(
            "ccdc_card_info",
            false,
        ) as PaymentData?
    )
        ?.cashier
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
                // it is the cashier field of the cached PaymentData, parsed as JSON into the type
                // chosen above.
                val result: Any? = GsonProtectorUtils.fromJson(gson, it, type)
                // as? turns a result that is not a Cashier, including null, into null instead of
                // throwing.
                CashierSessionManager.cashier = result as? Cashier
            } catch (exception: s) {
                // A caught parse failure clears the shared cashier, so a value left by an earlier
                // call is not reused.
                CashierSessionManager.cashier = null
            }
        } ?: run {
        // Reached when nothing is cached under the key or the cached data has no cashier; the
        // shared field is cleared here as well.
        CashierSessionManager.cashier = null
    }
    // Read back from the shared field after the branches above have written it, so it is either
    // the parsed Cashier or null.
    val cashier = CashierSessionManager.cashier
    // A null scene becomes an empty string, redPackageMode is fixed at 0, and the badge list is
    // sent as a JSON string.
    binding.showPromotionSheet(
        PromotionLinkBuilder.build(
            orderId = orderId,
            scene = scene.element.orEmpty(),
            cashier = cashier,
            pageSource = pageSource.element,
            redPackageMode = 0,
            marketingInfos = GsonHelper.toJson(badgeInfoList),
        ),
    )
    TraceLogger.end("CCDCPromotionBannerViewHolder@9aa9.openPromotionPage\$5")
}
