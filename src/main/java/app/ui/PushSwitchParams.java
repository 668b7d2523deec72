/*
 * Parameter model for the push switch bridge call: a required string field and a required numeric
 * value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface PushSwitchParams extends XBaseParamModel {
    @BridgeParamInfo(isGetter = true, keyPath = "field", required = true)
    String getField();

    @BridgeParamInfo(isGetter = true, keyPath = "value", required = true)
    Number getValue();
}
