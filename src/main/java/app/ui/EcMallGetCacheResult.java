/*
 * Result model carrying the cached string under the data key, with a getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface EcMallGetCacheResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "data", required = true)
    String getData();

    @BridgeModelField(isGetter = false, keyPath = "data", required = true)
    void setData(String data);
}
