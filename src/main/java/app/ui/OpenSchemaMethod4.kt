/*
 * Bridge handler that takes a schema from the caller and hands it to main-thread work. It replies
 * success at once, without waiting for that work.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import kotlin.jvm.internal.AwS168S1100000_26

class OpenSchemaMethod4 : PrefetchSchemaMethod() {
    override fun handle(params: XBaseParamModel, callback: CompletionBlock, bridgeContext: BridgeContext2) {
        val schemaParams = params as PrefetchSchemaParam
        val schema = schemaParams.schema
        // A null or empty schema ends with error code 0, and no main-thread work is started.
        if (schema.isNullOrEmpty()) {
            BridgeCallbacks.onError(callback, 0, "schema is empty", null, 4)
            return
        }
        runOnMainThread(AwS168S1100000_26(schema, this, 13))
        val result = ModelFactory.createModel(PrefetchSchemaResult::class.java, null) as XBaseResultModel
        callback.onSuccess(result, "")
    }

    override fun shouldUseOriginalData(context: BridgeSdkContext?): Boolean {
        // True only when the bridge's config platform is WEB; a null anywhere in the chain gives
        // false.
        return context?.bridgeContextWrapper?.info?.config?.platform == BridgeContext2.WEB
    }
}
