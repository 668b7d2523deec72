/*
 * Builds and sends payment logging events. logPopupClick sends a popup click event with two
 * optional fields. logPayParams flattens a long list of payment values into one ordered parameter
 * map for a debug event. baseParams is shared by every logPayParams call and copied into each new
 * map first, so its keys come first and later puts can replace them.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType

object PaymentEventLogger {
    /**
     * A LinkedHashMap keeps insertion order, so each logged map starts with these two keys. Being
     * one shared mutable map, any change to it affects all later calls.
     */
    val baseParams = LinkedHashMap<String, Any>().apply {
        put("EVENT_ORIGIN_FEATURE", "TEMAI")
        put("page_name", "payment_method")
    }

    fun logPopupClick(enterFrom: String?, actionType: String?) {
        // Both values are passed even when null, and what happens to a null is up to putParam.
        LoggerClient.logEventWith("tiktokec_popup_click") {
            LoggerClient.putParam(it, RequestBody.KEY_ENTER_FROM, enterFrom)
            LoggerClient.putParam(it, "action_type", actionType)
        }
    }

    fun logPayParams(
        paymentMethodId: String?,
        payType: String?,
        isCreditPay: Boolean?,
        logParams: HashMap<String, Any?>?,
        isEditPayMethod: Boolean?,
        pageName: String?,
        isCreateOrder: Boolean?,
        payBindStatus: String?,
        totalPriceValue: String?,
        tenure: String?,
        installmentPlanId: String?,
        remoteInstallmentInfo: String?,
        isOneClickPay: Boolean?,
        isPaySaved:Boolean?,
        payCommuteType: CommuteType?,
        payRequestId: String?,
        creditAmount: String?,
        remainedAmount: String?,
        deeplinkUrl: String?,
        redirectUrl: String?,
        consultationId:String?,
        installmentAvailable: String?,
        paymentAvailable: String?,
        currentPaymentAvailable: Boolean?,
        remotePaymentAvailable: String?,
        packageName: String?,
        paymentExtraInfo: String?,
        isPaymentPromoted: Boolean?,
        isInstallmentPromoted: Boolean?,
        paymentParams: String?,
        invisibleParams: String?,
        isInactivate: Boolean?
    ) {
        // Most fields are added only when non-null, and booleans are written through toBitString
        // rather than as Boolean values.
        val params = LinkedHashMap<String, Any?>()
        params.putAll(baseParams)
        paymentMethodId?.let { params["payment_method_id"] = it }
        payType?.let { params["pay_type"] = it }
        isCreditPay?.let { params["is_credit_pay"] = isCreditPay.toBitString() }
        // logParams is merged after the first three fields, so its keys can replace them, and
        // every later put can in turn replace a logParams key.
        logParams?.let { params.putAll(it) }
        isEditPayMethod?.let { params["is_edit_pay_method"] = isEditPayMethod.toBitString() }
        // page_name is always set, even to null, which replaces the base payment_method value. The
        // key keeps its second position because a LinkedHashMap keeps order when a value is
        // replaced.
        params["page_name"] = pageName
        isCreateOrder?.let { params["is_create_order"] = isCreateOrder.toBitString() }
        payBindStatus?.let { params["pay_bind_status"] = it }
        totalPriceValue?.let { params["total_price_value"] = totalPriceValue }
        tenure?.let { params["tenure"] = tenure }
        installmentPlanId?.let { params["installment_plan_id"] = installmentPlanId }
        remoteInstallmentInfo?.let { params["remote_installment_info"] = remoteInstallmentInfo }
        isOneClickPay?.let { params["is_one_click_pay"] = it.toBitString() }
        isPaySaved?.let { params["is_pay_saved"] = it.toBitString() }
        // payCommuteType is stored as the CommuteType value itself, not converted to a string.
        payCommuteType?.let { params["pay_commute_type"] = it }
        payRequestId?.let { params["pay_request_id"] = it }
        creditAmount?.let { params["credit_amount"] = it }
        remainedAmount?.let { params["remained_amount"] = it }
        deeplinkUrl?.let { params["deeplink_url"] = it }
        redirectUrl?.let { params["redirect_url"] = it }
        consultationId?.let { params["consultation_id"] = consultationId }
        // installment_available is always present, possibly with a null value.
        params["installment_available"] = installmentAvailable
        // The three availability fields appear only with a non-null remotePaymentAvailable. For
        // example, remotePaymentAvailable "1" with currentPaymentAvailable null gives an empty
        // current_payment_available, while payment_available may be null.
        remotePaymentAvailable?.let {
            params["remote_payment_available"] = remotePaymentAvailable
            params["current_payment_available"] = currentPaymentAvailable?.toBitString().orEmpty()
            params["payment_available"] = paymentAvailable
        }
        packageName?.let { params["package_name"] = it }
        paymentExtraInfo?.let { params["payment_extra_info"] = it }
        isPaymentPromoted?.let { params["is_payment_promoted"] = it.toBitString() }
        isInstallmentPromoted?.let { params["is_installment_promoted"] = it.toBitString() }
        paymentParams?.let { params["payment_params"] = it }
        invisibleParams?.let { params["invisible_params"] = it }
        isInactivate?.let { params["is_inactivate"] = it.toBitString() }

        // The whole map, including any null values, is sent as one event.
        LoggerClient.logEvent("rd_pipo_second_pay_params_debug", params)
    }
}
