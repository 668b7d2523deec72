/*
 * Fills an EventParams with the tracking fields of a mini order submit event. It copies
 * trackParams into the underlying params HashMap and derives entry fields from the nested
 * entrance_info map. It then adds success, failure, retry, timing, price, product, helper-built
 * and caller-supplied fields. It runs as a one-argument function whose argument must be an
 * EventParams, or the cast throws ClassCastException, and it returns Unit.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary

class OrderSubmitTracker3(
    val trackParams: Map<String, Any?>,
    val successFlag: String?,
    val failReason: String?,
    val isRetry: Boolean,
    val exceptionUx: ExceptionUX?,
    val eventTracker: EventTracker25,
    val startClickTime: Any?,
    val isNewRequest: Boolean,
    val summary: Summary?,
    val changeType: Int?,
    val pricePerUnit: String?,
    val extraParams: Map<String, Any?>?,
    val commonParams: Map<String, String>?
) : BaseLambda(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        (p as EventParams).apply {
            putString("EVENT_ORIGIN_FEATURE", "TEMAI")

            (params as HashMap<String, Any?>).putAll(trackParams)

            // If entrance_info or its key is missing, the null result's toString() stores the
            // string "null", not an empty value; the same holds for source_previous_page.
            putString(
                "enter_from",
                getMapFromMap(
                    "entrance_info",
                    trackParams
                )?.get("enter_from").toString()
            )
            putString(
                "source_previous_page",
                getMapFromMap(
                    "entrance_info",
                    trackParams
                )?.get("source_previous_page")
                    .toString()
            )

            // Null strings become "", and exceptionUx is stored as its JSON form or "".
            putString("is_success", successFlag ?: "")

            putString("fail_reason", failReason ?: "")

            putInt("is_retry", if (isRetry) 1 else 0)

            putString("exception_ux", exceptionUx?.toJson() ?: "")

            putString("page_name", "mini_order_submit")

            val apiDuration = eventTracker.apiDuration

            // An apiDuration of -1 is skipped, so the field is left out rather than sent as -1.
            if (apiDuration != -1L) {
                putLong("api_duration", apiDuration)
            }
            // startClickTime is untyped and used only when it is a Long other than -1. The
            // difference is meaningful only if it was read from SystemClock.elapsedRealtime: start
            // 1000 and now 3500 give 2500.
            if (startClickTime is Long && startClickTime != -1L) {
                put("start_click_to_now", SystemClock.elapsedRealtime() - startClickTime)
            }
            // Retries win over freshness: retryCount 1 with isNewRequest true still gives "2";
            // with no retries, a new request gives "0" and any other request gives "1".
            put("request_type", if (eventTracker.retryCount > 0) "2" else if (isNewRequest) "0" else "1")

            summary?.total?.priceVal?.let {
                put("total_payment", it)
            }

            // Each helper writes into a fresh map that is then merged, with both built from the
            // same commonParams.
            putAll(
                HashMap<String, Any?>().apply {
                    TrackParamsHelper.putBaseParams(this, commonParams)
                }
            )

            putAll(
                HashMap<String, Any?>().apply {
                    TrackParamsHelper.putExtraParams(this, commonParams)
                }
            )

            summary?.total?.currency?.let {
                put("currency", it)
            }

            // Product keys are copied only when eventTracker.params has a non-null value.
            // summary_info always gets a value: with no stored value and a null summary, the
            // fallback becomes the string "null".
            eventTracker.params.let {
                it["product_id"]?.let { value -> put("product_id", value) }
                it["biz_type"]?.let { value -> put("biz_type", value) }
                it["is_platform_product"]?.let { value -> put("is_platform_product", value) }
                it["seller_product_id"]?.let { value -> put("seller_product_id", value) }
                it["platform_product_id"]?.let { value -> put("platform_product_id", value) }
                it["product_id_replaced"]?.let { value -> put("product_id_replaced", value) }
                val summaryInfo = it["summary_info"]
                if (summaryInfo != null) {
                    put("summary_info", summaryInfo)
                } else {
                    put("summary_info", summary?.buildBillSummary()?.summaryInfo.toString())
                }
            }

            changeType?.let {
                put("change_type", it)
            }
            if (isNonEmpty(pricePerUnit)) {
                put("price_per_unit", pricePerUnit)
            }

            // extraParams come last and each value is stored as its string, with null turned into
            // "".
            extraParams?.let {
                for ((key, value) in it) {
                    put(key, value?.toString() ?: "")
                }
            }
        }
        return Unit
    }
}
