/*
 * Reloads cashier data, parses it into a Cashier stored in CashierHolder.currentCashier, and then,
 * when a callback is given, builds a promotion link from that cashier and the method's marketing
 * details and passes the URL on.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PromotionLinkUrlFetcher(
    private val function: ((String) -> Unit)?,
    private val bizType: String,
    private val linkId: String,
    private val method: PaymentMethod,
    private val marketingInfos: List<PaymentMarketingInfo>
) {
    /**
     * The opt-in covers typeOf().javaType, which is used on one branch below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val data: PaymentData? = CashierHolder.fetchCashier("bank_selection_page", false)
        val result = try {
            data?.cashier?.let {
                val gson: Gson = getGson()
                val config = GsonSettings.getConfig()
                // The config decides how the target type is resolved
                val type = if (config != null && config.useTypeOf) {
                    typeOf<Cashier>().javaType
                } else {
                    object : TypeToken<Cashier>() {}.type
                }
                GsonProtectorUtils.fromJson(gson, it, type) as? Cashier
            }
        } catch (e: s) { null }

        // The holder is overwritten even with null, so a failed fetch clears the previous cashier.
        CashierHolder.currentCashier = result

        // Without a callback the cashier is still refreshed, but no link is built.
        function?.let {
            val linkUrl = PromotionLinkBuilder.build(
                bizType = bizType,
                linkId = linkId,
                cashier = CashierHolder.currentCashier,
                firstPromotionCurrency = method.getFirstPromotionCurrency(),
                promotionType = 0,
                promotionInfoStr = marketingInfos.toJson()
            )
            it.invoke(linkUrl)
        }
    }
}
