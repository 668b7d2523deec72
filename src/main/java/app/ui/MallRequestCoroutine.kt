/*
 * Copies the request params into paramsRequest, optionally verifies them against the trace map,
 * then has the repository fetch the page and deliver it through the callback and block.
 * paramsRequest is changed in place before the fetch reads it.
 */
package app.ui

import android.text.TextUtils
import com.google.gson.JsonObject

suspend fun request(
    mixMallRequest: MixMallRequest,
    checkParams: Boolean,
    trace: ValueBox<Map<String, Any?>>,
    repository: MallFeedController,
    context: MixMallContext,
    loadType: LoadType,
    parser: MixMallPageParser,
    paramsRequest: JsonObject,
    callback: ResultChannel<in PageResult>,
    block: (PageResult) -> Unit
) {
    TraceLogger.begin("ShopMallRepository@92e8.request\$2\$4")
    // Copies the request params into the JSON request body
    mixMallRequest.params?.forEach { entry: Map.Entry<String, Any?> ->
        val requestParamKey: String = entry.key
        val requestParamValue: Any? = entry.value
        // Empty keys and null values are dropped, so {"": 1, "a": null, "b": 2} adds only "b".
        if (!TextUtils.isEmpty(requestParamKey) && requestParamValue != null) {
            paramsRequest.add(requestParamKey, JsonElementConverter.toJsonElement(requestParamValue))
        }
    }
    // Verification happens before the fetch starts.
    if (checkParams) {
        DynamicVerifier.verifyParams(trace.element, mixMallRequest.params, mixMallRequest)
    }
    repository.fetchAndDeliver(context, loadType, mixMallRequest, parser, paramsRequest, callback, block)
    TraceLogger.end("ShopMallRepository@92e8.request\$2\$4")
}
