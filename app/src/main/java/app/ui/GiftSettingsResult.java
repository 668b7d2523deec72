/*
 * Result model of getGiftSettings with one required Boolean, read and written through the same
 * isDisabledGift key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface GiftSettingsResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "isDisabledGift", isGetter = true, required = true)
    Boolean isDisabledGift();

    @BridgeProperty(keyPath = "isDisabledGift", isGetter = false, required = true)
    void setDisabledGift(Boolean value);
}
