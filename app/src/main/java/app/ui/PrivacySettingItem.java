/*
 * One privacy setting to change: a required string key and a numeric value read from "key" and
 * "value".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PrivacySettingItem extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "key", required = true)
    String getKey();

    @BridgeProperty(isGetter = true, keyPath = "value", required = true)
    Number getValue();
}
