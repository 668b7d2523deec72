/*
 * Declares the two required string inputs of the bridge call, read from the keys type and
 * asrSessionId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelDef
public interface AsrParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    String getType();

    @BridgeProperty(isGetter = true, keyPath = "asrSessionId", required = true)
    String getAsrSessionId();
}
