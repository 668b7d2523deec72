package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ConsumeBagItemParamModel extends XBaseParamModel {
    /**
     * Only combo is optional; BagConsumeHandler treats a null combo as false.
     */
    @BridgeField(isGetter = true, keyPath = "combo", required = false)
    Boolean getCombo();

    @BridgeField(isGetter = true, keyPath = "count", required = true)
    Number getCount();

    @BridgeField(isGetter = true, keyPath = "itemId", required = true)
    Number getItemId();

    @BridgeField(isGetter = true, keyPath = "itemType", required = true)
    Number getItemType();
}
