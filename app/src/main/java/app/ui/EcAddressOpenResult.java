/*
 * Result model holding one optional string under the key result, read and written through the
 * paired getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface EcAddressOpenResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "result", isGetter = true, required = false)
    String getResult();
    @BridgeProperty(keyPath = "result", isGetter = false, required = false)
    void setResult(String str);
}
