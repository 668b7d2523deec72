/*
 * Result model for giftGuidePopupOperation: a getter and setter pair both bound to the optional
 * giftGuideData key, so a written value is read back under the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GiftGuideResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "giftGuideData", required = false)
    String getGiftGuideData();

    @BridgeProperty(isGetter = false, keyPath = "giftGuideData", required = false)
    void setGiftGuideData(String giftGuideData);
}
