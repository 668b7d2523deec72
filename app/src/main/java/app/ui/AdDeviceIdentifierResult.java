/*
 * Result model for the device-identifier call: one required string under the key "identifier",
 * written and read through the matching setter and getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface AdDeviceIdentifierResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "identifier", required = true)
    String getIdentifier();

    @BridgeProperty(isGetter = false, keyPath = "identifier", required = true)
    void setIdentifier(String str);
}
