/*
 * Fetches payment data for the order_submit scene, parses its cashier JSON with Gson and stores
 * the result in CashierHolder.cashier. It then builds a promotion link from the captured method,
 * ids and marketing infos and passes it to the callback. It runs as a resumable state machine with
 * a single suspension point at the fetch, tracked by label.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.n
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMarketingInfo
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel\$getRealPromotionLinkUrl\$3",
    f = "PaymentInfoViewModel.kt",
    l = [271],
    m = "invokeSuspend",
)
class PromotionLinkCashierFetch(
    @JvmField val callback: ((String) -> Unit)?,
    @JvmField val paymentMethodId: String?,
    @JvmField val ecParam: String?,
    @JvmField val targetUrl: String?,
    @JvmField val promotionFlag: Boolean,
    @JvmField val marketingInfos: List<PaymentMarketingInfo>?,
    completion: Resumable<Any?>?,
) : ContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var holder: CashierHolder? = null
    /**
     * Resume point: 0 before the fetch, 1 waiting on it.
     */
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> {
        // A new instance with the same captured arguments and a fresh completion, starting at
        // label 0.
        return PromotionLinkCashierFetch(
            callback,
            paymentMethodId,
            ecParam,
            targetUrl,
            promotionFlag,
            marketingInfos,
            completion as Resumable<Any?>,
        ) as Resumable<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Resumable<*>) as PromotionLinkCashierFetch).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val traceTag: String = "PaymentInfoViewModel@2fda.getRealPromotionLinkUrl\$3"
        TraceLogger.begin(traceTag)
        var value: Any? = result
        val suspended: Any? = CoroutineMarkers.suspended()
        val state: Int = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(value)
        } else {
            ResultChecks.checkResult(value)
            holder = CashierHolder.INSTANCE
            // Set before the fetch so that a resume after suspension continues in the label 1
            // branch.
            label = 1
            value = CashierHolder.fetchCashier("order_submit", false, this)
            if (value === suspended) {
                TraceLogger.end(traceTag)
                return suspended
            }
        }
        // A null result, missing cashier JSON, a parse failure of type s, or a parsed value that
        // is not a Cashier all leave cashier null.
        val paymentData: PaymentData? = value as PaymentData?
        var cashier: Cashier? = null
        if (paymentData != null) {
            val cashierJson: n? = paymentData.cashier
            if (cashierJson != null) {
                try {
                    val gson: Gson = JsonUtils.getGson()
                    val settings: GsonSettingsValue? = GsonSettings.current()
                    // The target type comes from the reflective Kotlin type when the settings ask
                    // for it, and from a type token otherwise.
                    val parsed: Any? = GsonProtectorUtils.fromJson(
                        gson,
                        cashierJson,
                        if (settings != null && settings.useKotlinTypeOf) {
                            TypeUtils.toJavaType(ReflectionTypes.typeOf(Cashier::class.java))
                        } else {
                            CashierTypeToken().type
                        },
                    )
                    cashier = parsed as? Cashier
                } catch (ignored: s) {
                }
            }
        }
        // The shared cashier is overwritten on every run, including with null, before the callback
        // reads it back.
        CashierHolder.cashier = cashier
        val linkCallback: ((String) -> Unit)? = callback
        if (linkCallback != null) {
            // Null ids become empty strings and the promotion flag becomes 1 or 0, e.g. true gives
            // 1.
            val methodId: String = paymentMethodId ?: ""
            val stableId: String = ecParam ?: ""
            val currentCashier: Cashier? = CashierHolder.cashier
            val flag: Int = if (promotionFlag) 1 else 0
            val marketingJson: String? = JsonUtils.toJson(marketingInfos)
            // Without a callback no link is built, but the cashier is still stored.
            linkCallback.invoke(
                PromotionLinkBuilder.buildLink(
                    methodId,
                    stableId,
                    currentCashier,
                    targetUrl,
                    flag,
                    marketingJson,
                ),
            )
        }
        TraceLogger.end(traceTag)
        return Unit
    }
}
