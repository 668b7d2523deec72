/*
 * Answers a request for selected fields of one product. It finds that product's PdpViewModel in
 * ProductViewModelRegistry by productId and reads the view model's extraJson. The requested fields
 * are copied from the first product entry, when its product_id matches, into a new JSON object
 * that is returned as the result string. Each missing step fails with its own message.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import org.json.JSONObject

class PdpProductQueryMethod : ProductInfoPackBridgeMethod() {
    override fun handle(
        param: ProductInfoPackParams,
        callback: CompletionBlock<ProductInfoPackResult>,
        type: BridgeContext
    ) {
        val viewModelMap = ProductViewModelRegistry.viewModels
        val ref = viewModelMap[param.productId]
        // A missing registry entry and a reference whose get() returns null both lead to the
        // not-found failure.
        val vm = ref?.get() as PdpViewModel?
        if (vm == null) {
            JsbStateGuard.fail(callback, 0, "jsb state error, vm not found for given productId")
        } else {
            val json = vm.extraJson
            if (json == null) {
                JsbStateGuard.fail(callback, 0, "goda protocol json null")
                return
            }
            val globalInfo = json.optJSONObject("global")
            val productInfoResp = globalInfo?.optJSONObject("product_info_resp")
            val products = productInfoResp?.optJSONArray("products")
            // Only the first product under global.product_info_resp.products is checked. If any
            // step of that path is missing, the method reports a failure through the callback.
            val rawObject = products?.optJSONObject(0)
            if (rawObject != null) {
                // The product_id must be present and equal to the requested id as a string. For
                // example, a request for "123" against a stored "124" fails with "invalid
                // productId".
                if (rawObject.has("product_id") && JSONObjectProtectorUtils.getString(rawObject, "product_id") == param.productId) {
                    val result = JSONObject()
                    // Requested names that are absent from the product are skipped. For example,
                    // paramNames ["title", "foo"] with only title stored returns just {"title":
                    // ...}, and when no names match the result is an empty object.
                    for (item in param.paramNames) {
                        item.let {
                            if (rawObject.has(it)) {
                                result.put(it, rawObject.get(it))
                            }
                        }
                    }
                    val out =
                        ModelFactory.createModel(ProductInfoPackResult::class.java, null) as ProductInfoPackResult
                    out.setResultJson(result.toJsonString())
                    callback.onSuccess(out as XBaseResultModel, "")
                    return
                }
                JsbStateGuard.fail(callback, 0, "invalid productId")
                return
            }
            JsbStateGuard.fail(callback, 0, "goda protocol product info missing")
        }

    }
}
