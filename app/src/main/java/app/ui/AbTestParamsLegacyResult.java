/*
 * Result model whose one required string travels under the key "data", with a getter for reading
 * it and a setter for filling it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface AbTestParamsLegacyResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = true)
    String getData();

    @BridgeProperty(isGetter = false, keyPath = "data", required = true)
    void setData(String data);
}
