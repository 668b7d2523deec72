/*
 * Handles preprocessDynamicPB. For each config entry with an inline definition, it parses the
 * definition as JSON and registers it with PbMessageRegistry under the entry's channel, then
 * reports success with an empty result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreprocessDynamicPBMethod extends PreprocessDynamicPBMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) throws JSONException {
        for (DynamicPBConfig dynamicPBConfig : ((PreprocessDynamicPBParams) xBaseParamModel).getConfig()) {
            String channel = dynamicPBConfig.getChannel();
            String definition = dynamicPBConfig.getDefinition();
            dynamicPBConfig.getShrink();
            dynamicPBConfig.getDefinitionPath();
            dynamicPBConfig.getShrinkPath();
            // Entries without a definition are skipped, including those that give only a
            // definitionPath.
            if (definition != null) {
                // Malformed JSON throws JSONException and stops the loop; earlier channels stay
                // registered, and no success is sent.
                PbMessageRegistry.register(channel, new JSONObject(definition));
            }
        }
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(PreprocessDynamicPBResult.class, null), "");
    }
}
