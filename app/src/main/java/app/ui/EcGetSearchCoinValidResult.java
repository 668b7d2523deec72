/*
 * Result model carrying one required Boolean under the key "isValid". setValid writes that key and
 * isValid reads the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EcGetSearchCoinValidResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "isValid", isGetter = false, required = true)
    void setValid(Boolean bool);

    @BridgeProperty(keyPath = "isValid", isGetter = true, required = true)
    Boolean isValid();
}
