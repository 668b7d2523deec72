/*
 * Turns payment-list and order-creation responses into a JSON parameter tree and passes it to the
 * Pipo service's speak call under the cashier key. Each speak method first looks up its strategy
 * id and stops at once when that id is empty. Otherwise it builds several key maps, serializes
 * each with GsonHolder and parses the result back into org.json objects. While it does so, it also
 * gathers non-empty payment element values into a popup list. buildLocalData and
 * resolveSelectedCreditInfo supply the payment_methods_local_info section that both speak paths
 * share.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTTSParamsCheckV2Settings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CreditInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CreditInfoMethodsLocalData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodLocalInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsLocalData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the `pipo_tts_cashier` params and hands them to [IPipoService.speak]. Two entry points:
 * [speakPaymentInfo] (strategy `"pay"`) and [speakPlaceOrder] (strategy `"tts_place_order"`).
 *
 * [toLocalInfo] maps a [PaymentMethod] into the [PaymentMethodLocalInfo] tree
 * (recursing into sub-methods) that feeds `payment_methods_local_info`.
 */
object PaymentTtsHelper {

    /**
     * Builds local info from a [PaymentMethod]: id, token, installment flag, and
     * recursively mapped sub-payment-methods.
     */
    @JvmStatic
    fun toLocalInfo(method: PaymentMethod): PaymentMethodLocalInfo {
        // A null sub-method list stays null rather than becoming an empty list, so callers can
        // tell an absent list from an empty one; recursion goes as deep as the nesting of the
        // data.
        return PaymentMethodLocalInfo(
            method.id,
            method.token,
            method.hasInstallment,
            method.subPaymentMethods?.map { toLocalInfo(it) },
        )
    }

    /**
     * Strategy keys looked up through [PipoTTSParamsCheckV2Settings.getStrategy].
     */
    private const val TTS_STRATEGY_PAYMENT_INFO = "pay"
    /**
     * Each key selects one speak path, and an empty lookup result turns that path off.
     */
    private const val TTS_STRATEGY_PLACE_ORDER = "tts_place_order"

    /**
     * Each of the three method lists is mapped on its own and stays null when its source is null;
     * the selected method and credit section are null when info, its payment method or every
     * credit source is missing.
     */
    @JvmStatic
    fun buildLocalData(info: PaymentInfo?, paymentMethodsData: PaymentMethodsData): PaymentMethodsLocalData {
        // Resolving first lets the credit section reflect the entry that matches the user's
        // current selection instead of always using the top-level credit info.
        val selectedCreditInfo = resolveSelectedCreditInfo(info, paymentMethodsData)
        return PaymentMethodsLocalData(
            paymentMethodsData.paymentMethods?.map { toLocalInfo(it) },
            paymentMethodsData.recommendMethodList?.map { toLocalInfo(it) },
            paymentMethodsData.storedMethods?.map { toLocalInfo(it) },
            info?.paymentMethod?.let { toLocalInfo(it) },
            selectedCreditInfo?.let { selected ->
                CreditInfoMethodsLocalData(
                    selected.creditPaymentMethod?.let { toLocalInfo(it) },
                    selected.paymentMethods?.map { toLocalInfo(it) },
                    selected.recommendPaymentMethods?.map { toLocalInfo(it) },
                    selected.storedMethods?.map { toLocalInfo(it) },
                )
            },
        )
    }

    /**
     * Resolve the credit entry from the combine payment info list whose credit payment method
     * has the selected payment method's id. Falls back to the top-level credit info when there
     * is no combine list or no entry matches.
     */
    private fun resolveSelectedCreditInfo(info: PaymentInfo?, paymentMethodsData: PaymentMethodsData): CreditInfo? {
        val combine = paymentMethodsData.combinePaymentInfo
        val creditInfoList = combine?.creditInfoList
        // An empty list is treated like a missing one and goes straight to the top-level fallback.
        if (!creditInfoList.isNullOrEmpty()) {
            val selectedId = info?.selectedMethod?.id
            // When several entries match, the first one wins. Example: entries with ids "1" and
            // "2" and a selected id of "2" give the second entry, while a selected id of "3" gives
            // the top-level credit info. A null selected id matches an entry whose credit method
            // or id is null.
            val matched = creditInfoList.firstOrNull { it.creditPaymentMethod?.id == selectedId }
            if (matched != null) {
                return matched
            }
        }
        // Fallback: no match, use top-level credit info.
        return paymentMethodsData.creditInfo
    }

    /** Speaks the payment list with the full PayRequest dto. */
    @JvmStatic
    fun speakPaymentInfo(
        data: PaymentListResponseData,
        paymentRequest: PayRequest,
        info: PaymentInfo?,
    ) {
        // When no strategy is configured, the method returns before building anything and nothing
        // is spoken.
        val strategyId = PipoTTSParamsCheckV2Settings.getStrategy(TTS_STRATEGY_PAYMENT_INFO)
        if (strategyId.isNullOrEmpty() || !strategyId.isNotEmpty()) return

        // The map builder below fills this list as a side effect, so it must be created before
        // extraInfoMap is built.
        val paymentPopupInfo = ArrayList<String>()
        val paramData = JSONObject()

        // A key is added only when its value is present, so absent fields are left out of the JSON
        // rather than written as null. The two cached lists are read from inside
        // paymentMethodsData and repeated here at the top level.
        val paymentListsMap = buildMap<String, Any?> {
            data.paymentMethodsData?.let { put("payment_methods", it) }
            data.paymentPrice?.let { put("payment_price", it) }
            data.defaultSummary?.let { put("default_summary", it) }
            // cached_payment_bill_summary_list: 挂载到返回的 paymentMethodsData 同层
            data.paymentMethodsData?.cachedBillSummaryList?.let { put("cached_payment_bill_summary_list", it) }
            // cached_payment_price_list: 挂载到返回的 paymentMethodsData 同层
            data.paymentMethodsData?.priceList?.let { put("cached_payment_price_list", it) }
        }
        // Serializing to a string and parsing it back is what lets Gson-mapped dto objects be
        // nested inside the org.json tree that speak receives.
        val paymentListsStr = GsonHolder.toJson(paymentListsMap)

        val extraInfoMap = buildMap<String, Any?> {
            info?.paymentMethod?.let {
                put("original_pm", it)
                // This flag is true only when the method explicitly says false; a null
                // cciSupportInstallment gives false.
                put("cci_no_installment", it.cciSupportInstallment == false)
            }
            info?.paymentMethodInfo?.let { pmInfo ->
                pmInfo.paymentElements?.let { paymentElements ->
                    put("payment_elements", paymentElements)
                    // Null values become "" and are then filtered out, so ["a", null, ""] gives
                    // ["a"] in the popup list.
                    val elements = paymentElements.map { it.paramValue ?: "" }
                        .filter { param -> param.isNotEmpty() }
                    paymentPopupInfo.addAll(elements)
                }
            }
            // Local info is built from the same paymentMethodsData that also fills
            // payment_lists_info.
            data.paymentMethodsData?.let { pmData ->
                put("payment_methods_local_info", buildLocalData(info, pmData))
            }
        }
        val extraInfoStr = GsonHolder.toJson(extraInfoMap)

        // The three sections in paramData are payment_lists_info, oec_pay_info and extra_info.
        paramData.put("payment_lists_info", JSONObject(paymentListsStr))
        val oecPayInfoStr = JsonConverter.toJson(paymentRequest) ?: ""
        paramData.put("oec_pay_info", JSONObject(oecPayInfoStr))
        paramData.put("extra_info", JSONObject(extraInfoStr))

        // This path sends no scene and no bill id.
        ServiceManager.get().getService(IPipoService::class.java).speak(
            "pipo_tts_cashier",
            strategyId,
            null,
            paramData,
            paymentPopupInfo,
            null,
        )
    }

    /** Speaks the placed order with the full CreateOrderRequest dto. */
    @JvmStatic
    @Throws(JSONException::class)
    fun speakPlaceOrder(
        data: BillInfoData,
        createOrderRequest: CreateOrderRequest,
        scene: String?,
        info: PaymentInfo?,
        billId: String?,
    ) {
        // This path uses the place-order strategy key and follows the same early return as the
        // payment path.
        val strategyId = PipoTTSParamsCheckV2Settings.getStrategy(TTS_STRATEGY_PLACE_ORDER)
        if (strategyId.isNullOrEmpty() || !strategyId.isNotEmpty()) return

        val paymentPopupInfo = ArrayList<String>()
        val paramData = JSONObject()

        // As in the payment path, only present fields become keys, and the cached lists are taken
        // from inside paymentMethods.
        val billInfoMap = buildMap<String, Any?> {
            data.paymentMethods?.let { put("payment_methods", it) }
            data.paymentSummary?.let { put("payment_summary", it) }
            data.summary?.let { put("summary", it) }
            // cached_payment_bill_summary_list: 挂载到返回的 paymentMethods 同层
            data.paymentMethods?.cachedBillSummaryList?.let { put("cached_payment_bill_summary_list", it) }
            // cached_payment_price_list: 挂载到返回的 paymentMethods 同层
            data.paymentMethods?.priceList?.let { put("cached_payment_price_list", it) }
            data.requestId?.let { put("request_id", it) }
        }
        val billInfoStr = GsonHolder.toJson(billInfoMap)

        // Only the listed CreateOrderRequest fields are copied here, each under its own key.
        val orderCreateMap = buildMap<String, Any?> {
            createOrderRequest.priceInfo?.let { put("price_info", it) }
            // The value of isNewPayment is sent under the key is_new_user.
            createOrderRequest.isNewPayment?.let { put("is_new_user", it) }
            createOrderRequest.paymentMethod?.let { put("payment_method", it) }
            createOrderRequest.redirectUrl?.let { put("redirect_url", it) }
            createOrderRequest.deepLink?.let { put("deeplink", it) }
            createOrderRequest.paymentExtra?.let { put("payment_extra", it) }
            createOrderRequest.paymentMethodCombination?.let { put("payment_method_combination", it) }
            createOrderRequest.commuteType?.let { put("commute_type", it) }
        }
        val orderCreateStr = GsonHolder.toJson(orderCreateMap)

        val extraInfoMap = buildMap<String, Any?> {
            info?.paymentMethod?.let {
                put("original_pm", it)
                put("cci_no_installment", it.cciSupportInstallment == false)
            }
            info?.paymentMethodInfo?.let { pmInfo ->
                pmInfo.paymentElements?.let { paymentElements ->
                    put("payment_elements", paymentElements)
                    // Null values are dropped along with empty ones before they are added to the
                    // popup list.
                    val elements = paymentElements.map { it.paramValue ?: "" }
                        .filter { param -> param.isNotEmpty() }
                    paymentPopupInfo.addAll(elements)
                }
            }
            // The bill's paymentMethods field is passed to buildLocalData as its
            // PaymentMethodsData.
            data.paymentMethods?.let { pmData ->
                put("payment_methods_local_info", buildLocalData(info, pmData))
            }
        }
        val extraInfoStr = GsonHolder.toJson(extraInfoMap)

        // The three sections here are bill_info, order_create_info and extra_info.
        paramData.put("bill_info", JSONObject(billInfoStr))
        paramData.put("order_create_info", JSONObject(orderCreateStr))
        paramData.put("extra_info", JSONObject(extraInfoStr))

        // Unlike the payment path, this one forwards the caller's scene and billId to speak.
        ServiceManager.get().getService(IPipoService::class.java).speak(
            "pipo_tts_cashier",
            strategyId,
            scene,
            paramData,
            paymentPopupInfo,
            billId,
        )
    }
}
