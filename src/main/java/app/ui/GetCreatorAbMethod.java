/*
 * Answers getCreatorAB by looking up each requested key in a JSON settings string and returning
 * the values found as a settings map. An empty key list fails with -3 before any parsing. Any
 * error while parsing or building the result fails with -1000 and the error's message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.HashMap;

import org.json.JSONObject;

public final class GetCreatorAbMethod extends GetCreatorAbDeclaration {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext callContext) {
        GetCreatorAbParams getCreatorAbParams = (GetCreatorAbParams) xBaseParamModel;
        if (getCreatorAbParams.getKeys().isEmpty()) {
            BridgeCallbacks.fail(completionBlock, -3, "empty key or unsupported key type in params", null, 4);
            return;
        }
        try {
            String settingsJson = StringStore.value;
            // A null settings string becomes empty text, which org.json rejects, so that case ends
            // in the -1000 failure.
            JSONObject jsonObject = new JSONObject(settingsJson == null ? "" : settingsJson);
            HashMap hashMap = new HashMap();
            for (ParamKey paramKey : getCreatorAbParams.getKeys()) {
                // opt returns null only for absent keys, so missing keys are left out but JSON
                // null values are kept. For example, keys a and b against {"a":1} give {a=1}.
                Object opt = jsonObject.opt(paramKey.getKey());
                if (opt != null) {
                    hashMap.put(paramKey.getKey(), opt);
                }
            }
            BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
            XBaseModel create = ModelFactory.create(GetSettingsMapResult.class, bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null);
            ((GetSettingsMapResult) create).setSettings(hashMap);
            completionBlock.onSuccess((XBaseResultModel) create, "");
        } catch (Throwable th) {
            String message = th.getMessage();
            BridgeCallbacks.fail(completionBlock, -1000, message == null ? "" : message, null, 4);
        }
    }
}
