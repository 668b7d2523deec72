/*
 * Fills an EventParams with analytics fields when invoked as a function. It adds extraParams
 * first, then the success flag, any non-null counts and failure reason, then stringified extras.
 * It ends with four fallback keys, each added only where still absent.
 */
package app.ui

class AnalyticsEventFiller(
    private val extraParams: HashMap<String, Any?>,
    private val isSuccess: Boolean?,
    private val failReason: String?,
    private val skuNumBefore: Int?,
    private val skuNumAfter: Int?,
    private val eventExtras: Map<String, Any?>?,
    private val fallbackParams: HashMap<String, Any?>?,
) : (EventParams) -> Unit {

    override fun invoke(params: EventParams) {
        params.addAll(extraParams)
        // A null isSuccess is reported as 0, the same as false.
        params.put("is_success",if(isSuccess == true) 1 else 0)
        failReason?.let {
            params.put("fail_reason", it)
        }
        skuNumBefore?.let {
            params.put("sku_num_before", it)
        }
        skuNumAfter?.let {
            params.put("sku_num_after", it)
        }
        eventExtras?.let { extras ->
            extras.forEach { (key, value) ->
                val stringValue = value?.toString() ?: ""
                // A null extra value is written as an empty string rather than skipped.
                params.put(key, stringValue)
            }
        }
        // Runs last so a fallback never replaces a key that params already contains.
        listOf(
            "enter_from_merge",
            "entrance_form",
            "list_item_id",
            "search_result_id"
        ).forEach { key ->
            if (fallbackParams != null && !params.contains(key)) {
                fallbackParams[key]?.let {
                    params.put(key, it)
                }
            }
        }
    }
}
