/*
 * Bridge result model with one required Boolean field, needShowGiftGuidePopup, exposed through a
 * setter and a getter on the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface NeedShowGiftGuidePopupResult extends XBaseResultModel {
    @XBridgeParamField(
            required = true,
            keyPath = "needShowGiftGuidePopup",
            isGetter = false
    )
    void setNeedShowGiftGuidePopup(Boolean needShowGiftGuidePopup);

    @XBridgeParamField(
            required = true,
            keyPath = "needShowGiftGuidePopup",
            isGetter = true
    )
    Boolean getNeedShowGiftGuidePopup();
}
