/*
 * Groups checks and conversions for the checkout's payment-method lists around one piece of shared
 * state. That state is cachedMethods: refreshMethodCache fills it from the top-level and stored
 * methods and their direct children, and isInAtmCardAll and hasAtmCardAllMethod read it, so they
 * only see methods from the last refresh. ID predicates classify method ids by literal prefixes
 * and values. Amount getters choose among hybrid, installment-plan and credit amounts in fixed
 * fallback orders, and the update helpers mutate the PaymentMethod objects passed in.
 * fetchPaymentMethodDetails is the only suspending call: it builds a stored-card request from the
 * cashier session and waits on the network callback.
 */
package app.ui

import android.net.Uri
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoRandomPromotionConfigModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcomCardRulesV2PmidsSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcomSeparateCardBindEntrancePmidsSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CCDCCardInfoDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CciCashierDisplayType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodDetails
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StoredMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StoredMethodRequestDetailsConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StoredMethodRequestDetailsContent
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * =====================================================================================================================
 * 支付方式辅助工具类
 * 包含：支付方式判断、动态表单处理、AB 实验配置、Hybrid Pipo 支付辅助等
 * =====================================================================================================================
 */
object PaymentMethodHelper {

    /**
     * 判断支付方式是否在 CCDC 支付分组中
     */
    fun isCcdcMethod(methodId: String?): Boolean {
        // Any id with the pm_pi_ccdc_ prefix counts except the group id itself, so
        // "pm_pi_ccdc_visa" gives true, while "pm_pi_ccdc_all" and null give false.
        return methodId?.let { it.startsWith("pm_pi_ccdc_") && it != "pm_pi_ccdc_all" } ?: false
    }

    /**
     * 判断支付方式是否在 ATM Card All 分组中
     */
    fun isInAtmCardAll(id: String?): Boolean {
        // A null id returns false even if the group holds a child whose id is null.
        if (id == null) return false
        if (id == "pm_pi_atmcard_all") return true
        // Membership comes from cachedMethods, so this returns false until refreshMethodCache has
        // stored an entry under this literal group key; only the group's direct children are
        // checked.
        val atmGroup = cachedMethods["pm_pi_atmcard_all"] ?: return false
        return atmGroup.subPaymentMethods?.any { it.id == id } == true
    }

    /**
     * 判断支付方式是否在 CCDC HSAFSA 支付分组中
     */
    fun isCcdcHsafsaMethod(methodId: String?): Boolean {
        // Needs both the ccdc prefix and "hsafsa" anywhere in the id, and excludes the HSAFSA
        // group id: "pm_pi_ccdc_hsafsa_visa" gives true, "pm_pi_ccdc_hsafsa_all" gives false.
        return methodId?.let { it.startsWith("pm_pi_ccdc_") && it.contains("hsafsa") && it != "pm_pi_ccdc_hsafsa_all" } ?: false
    }

    /**
     * 判断支付方式是否为 BLIK 支付方式
     */
    fun isBlikMethod(methodId: String?): Boolean = methodId == "pm_pi_bt_blik_c_d"

    /**
     * 判断支付方式是否为 CCDC HSAFSA ALL
     */
    fun isCcdcHsafsaAll(methodId: String?): Boolean {
        // Widens isCcdcHsafsaMethod by also accepting the group id, so both
        // "pm_pi_ccdc_hsafsa_all" and its members give true.
        return methodId?.let { it == "pm_pi_ccdc_hsafsa_all" || isCcdcHsafsaMethod(it) } ?: false
    }

    // ==================== dateKeys/holderKeys/cardNumberKeys 归类方法 ====================

    /**
     * 将 element key 归类为标准 key：
     * - dateKeys 中的任意 key → "date"
     * - holderKeys 中的任意 key → "holder"
     * - cardNumberKeys 中的任意 key → "card_number"
     * - 其他 key 保持原样，null 返回空字符串
     */
    fun normalizeElementKey(key: String?): String {
        // Checks run in the order date, holder, card number, so a key listed in several
        // ElementKeys sets takes the first label; unmatched keys are returned unchanged.
        return when {
            key in ElementKeys.dateKeys -> "date"
            key in ElementKeys.holderKeys -> "holder"
            key in ElementKeys.cardNumberKeys -> "card_number"
            else -> key ?: ""
        }
    }

    /**
     * 判断是否为 Global Billing Address 地址元素
     */
    fun isGlobalBillingAddressId(id: String?): Boolean {
        // Prefix match, so any id that extends the billing-address prefix also counts; null gives
        // false.
        return id?.startsWith("eg_ccdc_global_billing_address") ?: false
    }

    /**
     * 判断某个支付方式是否包含 Global Billing Address 地址元素
     */
    fun hasBillingAddressElement(method: PaymentMethod): Boolean =
        method.getAllElements().any { isGlobalBillingAddressId(it.id) }

    /**
     * 合并表单元素：overrides 中出现的 element 覆盖 elements 中的同名元素，并追加在末尾
     */
    fun mergePaymentElements(
        elements: List<PaymentElement>?,
        overrides: List<PaymentElement>?,
    ): List<PaymentElement> {
        // With no base list the overrides are returned as they are; with no overrides the base
        // list instance itself is returned, not a copy.
        if (elements == null) {
            return overrides ?: emptyList()
        }
        if (overrides == null) {
            return elements
        }
        // Overrides whose element key is null add nothing to this set, so they cannot displace a
        // base element, though they are still appended below.
        val overrideKeys = HashSet<String>()
        for (element in overrides) {
            element.element?.let { overrideKeys.add(it) }
        }
        // Base elements keep their order minus replaced keys, and every override is appended after
        // them. For example, base [a, b, c] with override [b'] gives [a, c, b']. Base elements
        // with a null key are never removed, and duplicate keys inside overrides are all kept.
        val merged = ArrayList(elements.filter { it.element !in overrideKeys })
        merged.addAll(overrides)
        return merged
    }

    // ==================== 支付方式缓存 ====================

    val cachedMethods = ConcurrentHashMap<String, PaymentMethod>()

    /**
     * Stores the method, then recurses into its children with one less depth. Depth 0 caches only
     * this method, depth 1 adds its direct children, and a negative depth stores nothing.
     */
    fun cachePaymentMethod(method: PaymentMethod, depth: Int) {
        if (depth < 0) {
            return
        }
        // Keyed by buildKey, so a later method with the same key replaces an earlier one.
        cachedMethods[method.buildKey()] = method
        method.subPaymentMethods?.forEach {
            cachePaymentMethod(it, depth - 1)
        }
    }

    /**
     * 刷新支付方式缓存
     */
    fun refreshMethodCache(paymentData: PaymentMethodsData?) {
        // Cleared first so methods absent from the new data do not linger; a null paymentData
        // leaves the cache empty.
        cachedMethods.clear()

        // Regular methods are cached before stored methods, so a stored method whose buildKey
        // collides wins. Depth 1 means grandchildren are not cached.
        for (method: PaymentMethod in (listOfNotNull(paymentData?.paymentMethods, paymentData?.storedMethods).flatten())) {
            cachePaymentMethod(method, 1)
        }
    }

    /**
     * 检查是否存在 ATM Card All 支付方式
     */
    fun hasAtmCardAllMethod(): Boolean = cachedMethods["pm_pi_atmcard_all"] != null

    // ==================== Cashier Session 处理 ====================

    val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    /**
     * 根据已保存的卡片 ID 获取支付详情
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchPaymentMethodDetails(
        cardId: String?,
        cashierSessionId: String?,
        atFKey: String?,
    ): PaymentMethodDetails? {
        // Both ids are required; if either is missing, no request is made and null is returned.
        if (cardId == null) return null
        if (cashierSessionId == null) return null

        // The cashier JSON from the session supplies the merchant, nonce and env fields used in
        // the request. A null session result or a null cashier element ends with null.
        val paymentData = CashierSessionManager.fetchCashier(
            atFKey = atFKey, sdkFlow = false
        ) ?: return null
        val cashierEl = paymentData.cashier ?: return null

        val cashier: Cashier? = try {
            // 根据配置选择 Cashier 的反序列化类型
            val typeConfig = GsonTypeSettings.getConfig()
            // GsonTypeSettings decides how the Cashier Type is obtained: either through typeOf
            // with kotlin reflection or through an anonymous TypeToken subclass. Both describe the
            // same class to Gson.
            val cashierType = if (typeConfig != null && typeConfig.useTypeOf) {
                typeOf<Cashier>().javaType
            } else {
                object : TypeToken<Cashier>() {}.type
            }
            GsonProtectorUtils.fromJson(
                JsonMapUtils6.gson,
                cashierEl,
                cashierType,
            ) as? Cashier
        } catch (e: s) {
            // A failure of type s is swallowed and treated like a missing cashier, so the method
            // returns null instead of throwing.
            null
        }
        if (cashier == null) return null

        val merchantUserId = cashier.merchantUserId
        val nonce = cashier.nonce
        // Any env value other than "live", including null, is sent as "test".
        val env = if (cashier.env != "live") "test" else "live"
        val originKey = cashier.originKey

        val config = StoredMethodRequestDetailsConfig(env, originKey)
        // The card id, merchant user id, nonce and the env/origin config are serialized into one
        // JSON string, which becomes the request's first argument.
        val encryptedParam = JsonMapUtils6.toJson(
            StoredMethodRequestDetailsContent(cardId, true, merchantUserId, nonce, config)
        )
        val merchantId = cashier.merchantId

        // Stamps the request with the current time through the shared dateFormat.
        val date = dateFormat.format(Date())

        // The business scene comes from ErrorCodeHandler2 for the pair "order_submit" and
        // "binding".
        val businessScene = ErrorCodeHandler2.getErrorMapping("order_submit", "binding")
        val storedMethodRequest = StoredMethodRequest(
            encryptedParam, merchantId, date, null, businessScene
        )

        // Bridges the Rx-style subscription to the coroutine. The call is subscribed on
        // IoScheduler2's scheduler, and the coroutine resumes with whatever value CallbackAdapter9
        // delivers, which may be null.
        val cardInfo: CCDCCardInfoDTO? =
            suspendCoroutine<CCDCCardInfoDTO?> { continuation ->
                val apiCient: PaymentApi = PaymentApiHelper.apiClientFactory.createBuilder(
                    cashierSessionId
                ).build().create(PaymentApi::class.java)
                apiCient.getStoredMethodDetails(
                    storedMethodRequest, RefererProvider.getReferer()
                )
                    .subscribeOn(IoScheduler2.getScheduler()).subscribe(CallbackAdapter9 {
                        continuation.resume(it)
                    })
            }

        // Only the details part of the card info is returned; a null card info yields null.
        return cardInfo?.paymentMethodDetails
    }

    // ==================== 支付信息辅助 ====================

    /**
     * 根据当前支付方式信息计算推荐的支付方式
     */
    fun withRecommendedPaymentMethod(
        paymentInfo: PaymentInfo?,
        paymentMethods: PaymentMethodsData?,
    ): PaymentInfo? {
        // A null paymentInfo gives null. Missing methods data or a missing credit list returns the
        // input unchanged.
        if (paymentInfo == null) return null
        if (paymentMethods == null) return paymentInfo

        val originMethod = paymentInfo.originMethod
        val combineCreditMethods =
            paymentMethods.combinePaymentInfo?.creditInfoList
                ?: return paymentInfo
        // Finds the credit entry whose credit method id equals the origin method id; when the
        // origin method is null, an entry with a null credit method id would match.
        val matchingCreditInfo = combineCreditMethods.firstOrNull { it.creditPaymentMethod?.id == originMethod?.id }
        if (matchingCreditInfo != null) {
            // With the ec_payment_recommend_convert setting on (true is passed as the default),
            // the filtered recommendations are also sorted by PaymentMethodProcessor before
            // picking. Otherwise the filtered order is used.
            val targetMethods = if (SettingsManager.LIZ("ec_payment_recommend_convert", true)) {
                PaymentMethodProcessor.sortPaymentMethods(PaymentMethodsData.filterAvailableMethods(matchingCreditInfo.recommendPaymentMethods))
            } else {
                PaymentMethodsData.filterAvailableMethods(matchingCreditInfo.recommendPaymentMethods)
            }
            // If pickPaymentMethod returns null, the input paymentInfo is returned unchanged.
            val newFocusedMethod = PaymentMethodsData.pickPaymentMethod(
                targetMethods,
                2,
                { true },
            )

            if (newFocusedMethod != null) {
                // The replacement keeps only the origin method and its info. Index, selection
                // details, credit, coupon, promotion-click and combine fields are reset, and
                // agreementMap starts as a new empty map.
                return PaymentInfo(
                    index = null,
                    paymentMethod = newFocusedMethod,
                    paymentMethodInfo = null,
                    isUseCreditAmount = null,
                    clickPromotionButton = null,
                    couponModel = null,
                    couponInfo = null,
                    originMethod = paymentInfo.originMethod,
                    originMethodInfo = paymentInfo.originMethodInfo,
                    agreementMap = LinkedHashMap(),
                    combinePaymentInfo = null,
                )
            }
        }
        return paymentInfo
    }

    /**
     * 在各父支付方式的子支付方式中查找与 method 同 id 的子支付方式
     */
    fun findSubPaymentMethod(
        method: PaymentMethod?,
        paymentMethods: List<PaymentMethod>?,
    ): PaymentMethod? {
        // Works in two passes: first it finds the parent whose children include the id, then it
        // returns that child. Only the first such parent is searched, and no match in any parent
        // gives null.
        val parentMethod = paymentMethods?.firstOrNull { parent ->
            parent.subPaymentMethods?.any { it.id == method?.id } == true
        } ?: return null
        return parentMethod.subPaymentMethods?.firstOrNull { it.id == method?.id }
    }

    /**
     * 判断是否需要隐藏营销金额
     */
    fun shouldHidePromotionAmount(
        source: String?,
        paymentInfo: PaymentInfo?,
        anchorInstallmentPlan: InstallmentPlan?,
    ): Boolean {
        // Falls back to the promotion holder's config whenever the settings call returns null.
        val defaultConfig = PipoPromotionHolder.promotionConfig
        if (source != null) {
            val config = SettingsManager.LIZLLL().LJIIIIZZ(
                "ecom_pipo_random_promotion_config",
                EcomPipoRandomPromotionConfigModel::class.java,
                defaultConfig,
            ) ?: defaultConfig
            // The check continues only when source is non-null, the config is enabled and its
            // enableList includes source; every other path returns false.
            if (config.enable) {
                val listConfig = SettingsManager.LIZLLL().LJIIIIZZ(
                    "ecom_pipo_random_promotion_config",
                    EcomPipoRandomPromotionConfigModel::class.java,
                    defaultConfig,
                ) ?: defaultConfig
                if (listConfig.enableList.contains(source)) {
                    // Only the BNPL source can hide the amount; other listed sources return false.
                    if (source == "pm_pi_ins_pipobnpl_c_d") {
                        // A given anchor plan wins. Otherwise the plan is looked up in the current
                        // method's plans by both id and tenure from paymentMethodInfo, and finding
                        // no plan means false.
                        val installmentPlan =
                            anchorInstallmentPlan ?: paymentInfo?.paymentMethod?.installmentInfo?.installmentPlans?.firstOrNull { installmentPlan ->
                                installmentPlan.id == paymentInfo.paymentMethodInfo?.installmentPlanId && installmentPlan.tenure == paymentInfo.paymentMethodInfo?.tenure
                            } ?: return false

                        // Hides only when the plan's promotion info explicitly sets
                        // hideMarketingAmount to true; null counts as not hiding.
                        val hide = installmentPlan.promotionInfo?.hideMarketingAmount == true
                        return hide
                    }
                    return false
                }
            }
        }
        return false
    }

    // ==================== Installment 辅助 ====================

    /**
     * 查找已选择的分期计划
     *
     * @param paymentInfo 支付信息
     * @return 已选择的分期计划，如果未找到则返回 null
     */
    fun findSelectedInstallmentPlan(
        paymentInfo: PaymentInfo?,
    ): InstallmentPlan? {
        if (paymentInfo == null) {
            return null
        }

        val paymentMethod: PaymentMethod = paymentInfo.paymentMethod ?: return null

        // A plan must match both the tenure and the installmentPlanId from paymentMethodInfo; a
        // plan matching only one of them is not returned.
        val installmentPlan = paymentMethod.installmentInfo?.installmentPlans?.find { installmentPlan ->
            installmentPlan.tenure == paymentInfo.paymentMethodInfo?.tenure && installmentPlan.id == paymentInfo.paymentMethodInfo?.installmentPlanId
        }

        if (installmentPlan == null) {
            return null
        }
        return installmentPlan
    }

    // ==================== UI 辅助 ====================

    /**
     * 获取 anchor 组合支付场景下的实际支付金额
     */
    fun getActualPaymentAmountForAnchor(
        anchorPayment: PaymentMethod?,
        finalPayment: PaymentMethod?,
        paymentData: PaymentMethodsData?,
        originalPayMethodInstallmentPlan: InstallmentPlan?,
        selectedInstallmentPlan: InstallmentPlan?,
    ): Amount? {
        // The credit entry for the anchor method supplies remainedAmount as the last fallback in
        // every branch below.
        val creditInfo = paymentData?.findCreditInfoByMethod(anchorPayment)
        // The first branch applies only when both methods exist and the anchor passes
        // isAnchorMethod; otherwise the result depends on the anchor-amount-replace setting.
        if (finalPayment != null && anchorPayment != null && anchorPayment.isAnchorMethod()
        ) {
            // For a BNPL final method, the amount comes from the original method's plan: first its
            // display plan's hybrid amount, then the plan's own hybrid amount, then the credit
            // remainder.
            val actualAmount = if (finalPayment.id == "pm_pi_ins_pipobnpl_c_d") {
                // BNPL 支付方式：从分期计划中获取实际支付金额
                originalPayMethodInstallmentPlan?.displayInstallmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                    ?: originalPayMethodInstallmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                    ?: creditInfo?.remainedAmount
            } else {
                // anchor 混合支付优先使用最终选择支付方式的实际支付额。
                val resolvedActualPaymentMethod = PaymentStateBuilder.resolveMethodWithTenure(
                    selectedMethod = finalPayment,
                    installmentPlan = selectedInstallmentPlan,
                    flow = "PaymentMethodHelper_getActualAmountForAnchorCombinePayment",
                ) ?: finalPayment

                // Uses the tenure-resolved method's hybrid amount when PaymentStateBuilder returns
                // a method, otherwise finalPayment's own amount, with the credit remainder as
                // fallback.
                resolvedActualPaymentMethod.hybridPaymentInfo?.actualPaymentAmount
                    ?: creditInfo?.remainedAmount
            }
            return actualAmount
        } else {
            // With ec_payment_anchor_amount_replace off, only the credit remainder is used. When
            // it is on, the selected plan's remainedAmount takes priority, and the credit
            // remainder applies only if there is no plan or the plan's value is null.
            if (!SettingsManager.LIZ("ec_payment_anchor_amount_replace", true)) {
                val actualAmount = creditInfo?.remainedAmount
                return actualAmount
            } else {
                val actualAmount = selectedInstallmentPlan?.remainedAmount ?: creditInfo?.remainedAmount
                return actualAmount
            }
        }
    }

    /**
     * 获取实际支付金额
     */
    fun getActualPaymentAmount(
        finalPayment: PaymentMethod,
        paymentData: PaymentMethodsData?,
        selectedInstallmentPlan: InstallmentPlan?,
    ): Amount? {
        // Same fallback shape as the anchor variant, but the credit entry is looked up for
        // finalPayment itself, and the last resort is creditPaymentAmount rather than
        // remainedAmount.
        val creditInfo = paymentData?.findCreditInfoByMethod(finalPayment)
        // A BNPL method reads from the selected plan, checking the display plan first and then the
        // plan itself; every other method reads its own hybridPaymentInfo.
        val actualAmount = if (finalPayment.id == "pm_pi_ins_pipobnpl_c_d") {
            // BNPL 支付方式：从分期计划中获取实际支付金额
            selectedInstallmentPlan?.displayInstallmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                ?: selectedInstallmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                ?: creditInfo?.creditPaymentAmount
        } else {
            // 选择HybridPayment的payment，为hybridPaymentInfo?.actualPaymentAmount，其他的为creditInfo?.creditPaymentAmount
            finalPayment.hybridPaymentInfo?.actualPaymentAmount
                ?: creditInfo?.creditPaymentAmount
        }
        return actualAmount
    }

    /**
     * 获取 anchor 支付的实际支付金额
     */
    fun getAnchorPaymentAmount(
        installmentPlan: InstallmentPlan?,
        finalPayment: PaymentMethod?,
        anchorPayment: PaymentMethod?,
    ): Amount? {
        // Read once at the start; it decides below whether anchor-specific amounts are consulted
        // at all.
        val isHybridEnabled = HybridPromotionSettings.isHybridPromotionEnabled()

        // A missing method, a non-hybrid final method, or the hybrid setting being off all return
        // the final method's hybridInfo.creditPaymentAmount, which is null when finalPayment is
        // null.
        if (anchorPayment == null || finalPayment == null) {
            // 回退到 hybridInfo.creditPaymentAmount
            return finalPayment?.hybridInfo?.creditPaymentAmount
        }
        // 若 finalPayment 不是 HybridPayment，直接退回默认逻辑
        if (!finalPayment.isHybridPayment()) {
            return finalPayment?.hybridInfo?.creditPaymentAmount
        }
        if (isHybridEnabled) {
            // With hybrid on, BNPL anchors read the installment plan amounts and other anchors
            // read their own actual amount, each falling back to creditPaymentAmount.
            val actualAmount = if (anchorPayment.id == "pm_pi_ins_pipobnpl_c_d") {
                // BNPL 支付方式：从分期计划中获取实际支付金额
                installmentPlan?.displayInstallmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                    ?: installmentPlan?.hybridPaymentInfo?.actualPaymentAmount
                    ?: finalPayment.hybridInfo?.creditPaymentAmount
            } else {
                anchorPayment.hybridPaymentInfo?.actualPaymentAmount
                    ?: finalPayment.hybridInfo?.creditPaymentAmount
            }
            return actualAmount
        } else {
            return finalPayment.hybridInfo?.creditPaymentAmount
        }
    }

    /**
     * 获取支付方式的显示金额
     */
    fun getDisplayAmount(
        finalPayment: PaymentMethod?,
    ): Amount? {
        // With hybrid promotion enabled, actualPaymentAmount takes precedence over
        // hybridInfo.remainedAmount; with it disabled, only remainedAmount is read. A null method
        // gives null either way.
        val isHybridEnabled = HybridPromotionSettings.isHybridPromotionEnabled()

        if (isHybridEnabled) {
            if (finalPayment == null) return null
            // 优先使用 hybridPaymentInfo.actualPaymentAmount，如果没有则使用 hybridInfo.remainedAmount
            val amount = finalPayment.hybridPaymentInfo?.actualPaymentAmount
                ?: finalPayment.hybridInfo?.remainedAmount
            return amount
        }
        // 开关关闭时使用 hybridInfo.remainedAmount
        return finalPayment?.hybridInfo?.remainedAmount
    }

    /**
     * 获取支付方式 ID 字符串列表
     */
    fun getPaymentMethodIdsString(paymentData: PaymentMethodsData?): String? {
        // Passes true to getCombineCreditMethods; a null combine list gives null.
        val combineMethods = paymentData?.getCombineCreditMethods(true) ?: return null
        // Returns the list's toString: ids a and b give "[a, b]", and null ids print as "null".
        return combineMethods.map { it.id }.toString()
    }

    // ==================== Hybrid Pipo 辅助 ====================

    /**
     * 将可用的支付方式信息复制到给定的支付方式中
     */
    fun copyHybridPaymentInfo(
        paymentMethod: PaymentMethod,
        availablePaymentMethods: List<PaymentMethod>?,
        paymentInfo: PaymentInfo?,
    ) {
        // 检查开关，关闭时直接返回
        if (!HybridPromotionSettings.isHybridPromotionEnabled()) {
            // Does nothing when the hybrid promotion setting is off or there is no available list.
            // When no available method matches, the target keeps its current values.
            return
        }

        if (availablePaymentMethods == null) return

        // 找到匹配的支付方式
        val matchedMethod = availablePaymentMethods.find { method ->
            PaymentMethodMatcher.isMatch(method, paymentMethod)
        } ?: return

        // 复制 hybridPaymentInfo
        paymentMethod.hybridPaymentInfo = matchedMethod.hybridPaymentInfo

        // 如果 paymentMethod 也是传入的 paymentInfo 中的 paymentMethod，也要更新它
        if (paymentInfo?.paymentMethod != null) {
            // Copies the value onto paymentInfo's own method object when it matches, so that
            // object carries the new value whether or not it is the same instance as
            // paymentMethod.
            if (PaymentMethodMatcher.isMatch(paymentInfo.paymentMethod!!, paymentMethod)) {
                paymentInfo.paymentMethod!!.hybridPaymentInfo = paymentMethod.hybridPaymentInfo
            }
        }

        // 处理子支付方式
        paymentMethod.subPaymentMethods?.forEach { subMethod ->
            val matchedSubMethod = matchedMethod.subPaymentMethods?.find { method ->
                PaymentMethodMatcher.isMatch(method, subMethod)
            }
            // Children are matched only against the matched parent's children; a child without a
            // match keeps its old hybridPaymentInfo.
            if (matchedSubMethod != null) {
                subMethod.hybridPaymentInfo = matchedSubMethod.hybridPaymentInfo
                // 如果子支付方式也是传入的 paymentInfo 中的 paymentMethod，也要更新它
                if (paymentInfo?.paymentMethod != null) {
                    // The check runs per child after the parent copy, so if several children match
                    // paymentInfo's method, the last matching child's value is what remains.
                    if (PaymentMethodMatcher.isMatch(
                            paymentInfo.paymentMethod!!,
                            subMethod,
                        )
                    ) {
                        paymentInfo.paymentMethod!!.hybridPaymentInfo = subMethod.hybridPaymentInfo
                    }
                }
            }
        }
    }

    /**
     * 更新分期信息，处理独立定价方式的特殊逻辑
     */
    fun updateInstallmentInfo(
        method: PaymentMethod,
        installmentInfo: InstallmentInfo?,
        installmentInfoList: List<InstallmentInfo>?,
        displayType: CciCashierDisplayType?,
        hasMultipsCciCardInSinglePaymentMethod: Boolean,
    ) {
        // 独立定价方式且单个支付方式下没有多张 CCI 卡时不更新
        val isIndependentPricingMethod =
            IndependentPricingHelper.instance.isIndependentPricingMethod(method)
        // Independent-pricing methods are left untouched unless one payment method holds several
        // CCI cards.
        if (isIndependentPricingMethod && !hasMultipsCciCardInSinglePaymentMethod) {
            return
        }

        // The CCI rebinding below runs only with the pipo_checkout_cci_installment_info_update_fix
        // setting on, a CCI card id and a non-null display type. All other cases fall through to
        // the plain assignment at the end.
        val enableFix = SettingsManager.LIZ(
            "pipo_checkout_cci_installment_info_update_fix",
            true,
        )
        if (enableFix && CciPaymentHelper.isCciCardId(method.id) && displayType != null) {
            when (displayType) {
                // The MX path applies only to a saved-choice method with an independent bank code
                // that IndependentPricingHelper also reports as independent pricing; otherwise it
                // falls through to the default assignment.
                CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_CHECK_CARD_TYPE_MX -> {
                    // MX：按 independentBankCode 重新匹配 installmentInfo
                    if (method.isChooseSave && method.independentBankCode != null) {
                        val isInstallmentIndependentPricingMethod =
                            IndependentPricingHelper.instance.isIndependentPricingMethod(method)
                        if (isInstallmentIndependentPricingMethod) {
                            val matchedInstallmentInfo =
                                installmentInfoList?.find { it.bankCode == method.independentBankCode }
                            // An entry whose bank code matches the card's independent bank code
                            // replaces the passed installmentInfo. With no match, both installment
                            // fields are cleared and the method is marked unavailable. Either way
                            // the default assignment is skipped.
                            if (matchedInstallmentInfo != null) {
                                method.installmentInfo = matchedInstallmentInfo
                                method.installmentInfoList = installmentInfoList
                                return
                            }
                            method.installmentInfo = null
                            method.installmentInfoList = null
                            method.availability = method.availability?.copy(isAvailable = false)
                            return
                        }
                    }
                }

                // Runs only for saved-choice methods. The bank-code match may be null and is still
                // passed to resolvePromotion together with the method's promotionKey.
                CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_HAVE_BANK_CODE -> {
                    // 按卡的 bankCode 重新绑定 installmentInfo 与 promotionInfo。
                    if (method.isChooseSave) {
                        val matchedInstallmentInfo =
                            installmentInfoList?.find { it.bankCode == method.bankCode }
                        val anchorKey = method.promotionKey
                        // 动态计算 installmentInfo 和 promotionInfo
                        val resolvedPromotion =
                            CciPaymentHelper.resolvePromotion(matchedInstallmentInfo, method, anchorKey)
                        // resolvePromotion returns a triple; only its second part (installment
                        // info) and third part (promotion info) are used here.
                        val finalInstallmentInfo = resolvedPromotion.second
                        val finalPromotionInfo = resolvedPromotion.third

                        // A resolved installment info keeps the full list. If none is resolved,
                        // both fields are cleared and availability is copied with isAvailable
                        // false, so its other fields stay.
                        if (finalInstallmentInfo != null) {
                            // 找到可用的 installmentInfo
                            method.installmentInfo = finalInstallmentInfo
                            method.installmentInfoList = installmentInfoList
                        } else {
                            // 不可用情况
                            method.installmentInfo = null
                            method.installmentInfoList = null
                            method.availability = method.availability?.copy(isAvailable = false)
                        }

                        // 更新 promotionInfo
                        method.promotionInfo = finalPromotionInfo
                        // promotionInfo has been overwritten in both cases, even with null, and
                        // returning here skips the default assignment.
                        return
                    }
                }

                else -> {}
            }
        }
        // On the default path, both fields take the caller's values as given.
        method.installmentInfo = installmentInfo
        method.installmentInfoList = installmentInfoList
    }

    /**
     * 检查是否支持独立的 card bind 入口
     */
    fun isSeparateCardBindAllowed(methodId: String?): Boolean {
        // A null id returns false. The settings value falls back to the default model when the
        // call returns null, and membership is an exact id match.
        if (methodId == null) return false
        val defaultRules = PipoEcomSeparateCardBindEntrancePmidsSettings.separateCardBindEntranceModel
        val rules = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_ecom_separate_card_bind_entrance_pmids",
            PipoEcomSeparateCardBindEntrancePmidsSettings.PipoEcomSeparateCardBindEntranceModel::class.java,
            defaultRules,
        ) ?: defaultRules
        return rules.allowPaymentMethodIds.contains(methodId)
    }

    /**
     * 检查是否应该使用动态表单入口
     */
    fun shouldUseDynamicFormEntrance(methodId: String?): Boolean {
        // Follows the same pattern as the card-bind check, using the card rules v2 setting and its
        // enabled id list.
        if (methodId == null) return false
        val defaultRules = PipoEcomCardRulesV2PmidsSettings.cardRulesV2Model
        val rules = SettingsManager.LIZLLL().LJIIIIZZ(
            "pipo_ecom_card_rules_v2_pmids",
            PipoEcomCardRulesV2PmidsSettings.CardRulesV2Model::class.java,
            defaultRules,
        ) ?: defaultRules
        return rules.enabledPaymentMethodIds.contains(methodId)
    }

    /**
     * 为白名单域名的 webview URL 添加 pipo_hybrid 相关参数
     */
    fun appendPipoHybridParams(urlString: String?): String? {
        return try {
            // Handles two URL shapes: an aweme-scheme link, where the embedded url parameter's
            // host is checked, and any other URL, where its own host is checked.
            val uri = UriProtector.parse(urlString)
            if (uri.scheme == "aweme") {
                val targetUri = UriProtector.parse(uri.getQueryParameter("url"))
                // The allowlist is a comma-separated setting; entries are trimmed, and entries for
                // which isNonEmpty is false are skipped.
                val whiteList = SettingsManager.LJI(
                    "pipo_container_ecom_payin_policy_domains",
                    "checkout-alpha.example,checkout-beta.example",
                ).split(",")

                val isValid = whiteList.any {
                    val host = it.trim()
                    host.isNonEmpty() && isHostInDomain(targetUri.host, host)
                }

                if (isValid) {
                    // An allowed aweme link keeps its existing query and gets the three
                    // pipo_hybrid parameters appended.
                    uri.buildUpon()
                        .appendQueryParameter("target_handler", "pipo_hybrid")
                        .appendQueryParameter("disable_auto_append_crossplatform_plugin", "1")
                        .appendQueryParameter("use_spark", "1")
                        .build()
                        .toString()
                } else {
                    urlString
                }
            } else {
                val whiteList = SettingsManager.LJI(
                    "pipo_container_ecom_payin_policy_domains",
                    "checkout-alpha.example,checkout-beta.example",
                ).split(",")

                val isValid = whiteList.any {
                    val host = it.trim()
                    host.isNonEmpty() && isHostInDomain(uri.host, host)
                }

                if (isValid) {
                    val builder = Uri.Builder()
                        .scheme("aweme")
                        .authority("webview")
                    builder.appendQueryParams(
                        mapOf(
                            "url" to urlString,
                            "target_handler" to "pipo_hybrid",
                            "disable_auto_append_crossplatform_plugin" to "1",
                            "use_spark" to "1",
                        ),
                    )
                    builder.build().toString()
                } else {
                    // A host outside the allowlist returns the input unchanged.
                    urlString
                }
            }
        } catch (e: Throwable) {
            // Any throwable raised while parsing or building is reported, and the input string is
            // returned unchanged.
            ErrorReporter22.report(e)
            urlString
        }
    }

    /**
     * 判断 host 是否等于 domain 或为其子域名
     */
    private fun isHostInDomain(host: String?, domain: String): Boolean {
        if (host == null) return false
        // Matches the exact domain or any subdomain, ignoring case, and the added leading dot
        // keeps lookalikes out. For example, domain "pay.example" accepts "pay.example" and
        // "a.pay.example" but not "mypay.example". A domain configured with a leading dot is used
        // as the suffix as is, so only its subdomains match.
        val suffix = if (domain.startsWith(".")) domain else ".$domain"
        return host.equals(domain, ignoreCase = true) || host.endsWith(suffix, ignoreCase = true)
    }
}
