/*
 * Result model for getSubStorage, carrying one required string, the stored value, under the key
 * value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface GetSubStorageResult extends XBaseResultModel {

    /**
     * The setter and the getter share the keyPath value, so the handler's setValue is what callers
     * read back.
     */
    @BridgeProperty(keyPath = "value", required = true, isGetter = false)
    void setValue(String value);

    @BridgeProperty(keyPath = "value", required = true, isGetter = true)
    String getValue();
}
