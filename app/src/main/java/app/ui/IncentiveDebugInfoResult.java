/*
 * Result model holding one optional string under the key result, written by the setter and read by
 * the getter on that same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface IncentiveDebugInfoResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "result", isGetter = true, required = false)
    String getResult();

    @BridgeProperty(keyPath = "result", isGetter = false, required = false)
    void setResult(String result);
}
