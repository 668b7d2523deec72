/*
 * Parameter model for the bridge call; it exposes a required key field read from keyPath key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface AdEggStatusParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "key", required = true)
    String getKey();
}
