/*
 * Result model that holds one required string under the key result, read by the getter and written
 * by the setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface GamePartnershipResult extends XBaseResultModel {
    @BridgeParamInfo(isGetter = true, keyPath = "result", required = true)
    String getResult();

    @BridgeParamInfo(isGetter = false, keyPath = "result", required = true)
    void setResult(String str);
}
