/*
 * Handles a bridge call that changes one configuration value of the calling container and reports
 * the outcome as an analytics event. The container id from the bridge context looks up a stored
 * reference to that container's callback object. Only pipo_jump_schema_when_close is supported,
 * and its value is stored on the callback. Answers go through callback.onSuccess with a success
 * flag, followed by sendResult.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import java.lang.ref.Reference
import org.json.JSONObject

public class PipoModifyConfigMethod : ModifyContainerConfigMethodBase() {
    override fun handle(param: ModifyContainerConfigParams, callback: CompletionBlock<ModifyContainerConfigResult>, xContext: XContextProviderFactory) {
        val parameter: String? = param.getParameter()
        val value: String? = param.getValue()
        val containerId: String? = this.IBridgeSdkContext?.getContainerID()
        val containerReference: Reference<*>? = PipoContainerCallback.containerRefs.get(containerId)

        // A missing reference, or one whose target is gone, falls through to the can-not-find
        // failure at the end.
        if (containerReference != null) {
            val containerCallback = containerReference.get() as PipoContainerCallback?
            if (containerCallback != null) {
                if (parameter == "pipo_jump_schema_when_close") {
                    containerCallback.jumpSchemaWhenClose = value

                    val result = XBridgeModelFactory.createXModel(ModifyContainerConfigResult::class.java, null) as ModifyContainerConfigResult
                    result.setSuccess(true)
                    callback.onSuccess(result, "")

                    sendResult(containerId, null, parameter, value, true)
                } else {
                    val result = XBridgeModelFactory.createXModel(ModifyContainerConfigResult::class.java, null) as ModifyContainerConfigResult
                    result.setSuccess(false)
                    result.setErrorReason("parameter is not supported")
                    callback.onSuccess(result, "")

                    sendResult(containerId, "parameter is not supported", parameter, value, false)
                    return
                }
            }
            // The reference may have been cleared in the meantime
            if (containerReference.get() != null) {
                return
            }
        }

        val result = XBridgeModelFactory.createXModel(ModifyContainerConfigResult::class.java, null) as ModifyContainerConfigResult
        result.setSuccess(false)
        result.setErrorReason("can not find the callback reference")
        callback.onSuccess(result, "")

        sendResult(containerId, "can not find the callback reference", parameter, value, false)
    }
    public companion object{
        /**
         * Writes result 1 on success, or 0 plus the error on failure, and always writes key and
         * value. The payload is merged with the provider's cached JSON and sent only when that
         * JSON is not null.
         */
        public fun sendResult(containerId: String?, error: String?, key: String?, value: String?, success: Boolean) {
            var jsonObject = JSONObject()
            if (success) {
                jsonObject.put("result", 1)
            } else {
                jsonObject.put("result", 0)
                jsonObject.put("error", error)
            }
            jsonObject.put("key", key)
            jsonObject.put("value", value)

            var additionalParams = PipoContainerEventReportHolder.getOrCreateProvider(containerId ?: "").getCachedJson()

            if (additionalParams != null) {
                // The cached params come first and the result fields second; which wins on a
                // duplicate key depends on JsonMerger.
                jsonObject = JsonMerger.merge(additionalParams, jsonObject)!!
                PipoEventReporter.sendEvent("rd_pipo_universal_container_modify_configuration", jsonObject)
            }
        }
    }
}
