/*
 * Builds the parameters for an order-submit tracking event. invoke writes the constructor's
 * values, shared EventTracker25 state and derived fields into the given EventParamsBuilder. Many
 * fields are added only when present, while others fall back to empty strings or zero, or are
 * skipped on a -1 value.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonOrder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary

class OrderSubmitTracker4(
    val extraInfo: Map<String, Any?>,
    val successStatus: String?,
    val failReason: String?,
    val isRetry: Boolean,
    val exceptionUx: ExceptionUX?,
    val startClickTime: Any?,
    val deliveryInfoComplete: Int?,
    val isFirstRequest: Boolean,
    val summary: Summary?,
    val changeType: Int?,
    val addonOrder: AddonOrder?,
    val pricePerUnit: String?,
    val subscribeSkuCount: Int?,
    val extraFields: Map<String, Any?>?,
    val shopOrders: List<ShopOrderNew>?,
    val trackParams: Map<String, String>?
) : (EventParamsBuilder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: EventParamsBuilder) {
        // extraInfo is copied after the origin feature, so an EVENT_ORIGIN_FEATURE key in
        // extraInfo replaces it. The cast throws if builder.params is not a HashMap.
        builder.putParam("EVENT_ORIGIN_FEATURE", "TEMAI")
        (builder.params as HashMap<String, Any?>).putAll(extraInfo)

        // A missing entrance_info map or key yields the text "null", because the nullable value is
        // formatted through a string template.
        builder.putParam("enter_from", "${JsonUtils3.getMapValue("entrance_info", extraInfo)?.get("enter_from")}")
        builder.putParam("source_previous_page", "${JsonUtils3.getMapValue("entrance_info", extraInfo)?.get("source_previous_page")}")
        builder.putParam("is_success", successStatus ?: "")
        builder.putParam("fail_reason", failReason ?: "")

        builder.putParam("is_retry", if (isRetry) 1 else 0)
        builder.putParam("exception_ux", exceptionUx?.let { JsonUtils3.toJson(it) } ?: "")

        builder.putParam("page_name", "order_submit")

        val apiDuration = EventTracker25.apiDuration
        // An apiDuration of -1 leaves the parameter out.
        if (apiDuration != -1L) {
            builder.putLong("api_duration", apiDuration)
        }

        val clickTime = startClickTime
        // The click time must come from elapsedRealtime. For example, a click at 10000 and a
        // current value of 12500 report 2500.
        if (clickTime is Long && clickTime != -1L) {
            builder.addParam("start_click_to_now", SystemClock.elapsedRealtime() - clickTime)
        }

        builder.putParam("is_delivery_info_complete", deliveryInfoComplete ?: 0)

        // 2: retry after a failure, 0: first request, 1: repeated request
        builder.addParam("request_type", (when {
            // A retry count above zero wins over isFirstRequest, so a first request with one retry
            // reports "2". The value is sent as a string.
            EventTracker25.retryTime > 0 -> 2
            isFirstRequest -> 0
            else -> 1
        }).toString())

        summary?.total?.priceVal?.let { builder.addParam("total_payment", it) }
        // Current and next-version track params are formatted into separate maps and added to the
        // builder in that order.
        val formattedParams = HashMap<String, Any?>()
        EventTracker25.formatTrackParams(formattedParams, trackParams)
        builder.putAll(formattedParams)
        val nextVersionParams = HashMap<String, Any?>()
        EventTracker25.formatTrackParamNextVersions(nextVersionParams, trackParams)
        builder.putAll(nextVersionParams)
        summary?.total?.currency?.let { builder.addParam("currency", it) }

        val trackedInfo = EventTracker25.trackedInfo
        trackedInfo["product_id"]?.let { builder.addParam("product_id", it) }
        trackedInfo["biz_type"]?.let { builder.addParam("biz_type", it) }
        trackedInfo["is_platform_product"]?.let { builder.addParam("is_platform_product", it) }
        trackedInfo["seller_product_id"]?.let { builder.addParam("seller_product_id", it) }
        trackedInfo["platform_product_id"]?.let { builder.addParam("platform_product_id", it) }
        trackedInfo["product_id_replaced"]?.let { builder.addParam("product_id_replaced", it) }

        val finalSummary = summary
        // A summary_info value already in trackedInfo is preferred. Otherwise the mapped summary
        // is used, and a null summary gives the text "null".
        builder.addParam("summary_info", trackedInfo["summary_info"] ?: "${finalSummary?.let { OspDataMapper.mapSummary(it).summaryInfo }}")

        changeType?.let { builder.addParam("change_type", it) }

        addonOrder?.let {
            var hasSelected = false
            // Any true value in the isSelected map marks the add-on as selected, which adds the
            // two add-on source parameters.
            it.isSelected?.takeIf { m -> m.isNotEmpty() }?.forEach { (_, selected) ->
                if (selected) hasSelected = true
            }
            it.packedSkus?.let { skus -> ListUtils.visit(skus) }
            if (hasSelected) {
                builder.addParam("add_on_source_page_type", "add_on_order_submit_rec")
                builder.addParam("add_on_entrance_form", "append_goods_card")
            }
        }

        if (StringChecks.isNotEmpty(pricePerUnit)) {
            builder.addParam("price_per_unit", pricePerUnit)
        }

        subscribeSkuCount?.let { builder.addParam("subscribe_sku_cnt", it) }
        // Null extra-field values are sent as empty strings.
        extraFields?.forEach { (key, value) -> builder.addParam(key, value?.toString() ?: "") }
        shopOrders?.let { builder.putAll(ShopOrderMapper.toTrackParams(it)) }
        // Membership success is 1 only when changeType equals the plus voucher center value, so a
        // null changeType always reports 0.
        builder.addParam("is_membership_success", if (changeType != null && changeType == ChangeType.PLUS_VOUCHER_CENTER.value) 1 else 0)
    }
}
