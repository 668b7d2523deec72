/*
 * Declares the parameters read for a bag-item consume call: three required numeric keys and an
 * optional combo flag, each getter bound to its key by BridgeProperty.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ConsumeBagItemParamModel extends XBaseParamModel {
    /**
     * Optional, so this may return null; BagConsumeHandler treats null as false.
     */
    @BridgeProperty(isGetter = true, keyPath = "combo", required = false)
    Boolean getCombo();

    @BridgeProperty(isGetter = true, keyPath = "count", required = true)
    Number getCount();

    @BridgeProperty(isGetter = true, keyPath = "itemId", required = true)
    Number getItemId();

    @BridgeProperty(isGetter = true, keyPath = "itemType", required = true)
    Number getItemType();
}
