/*
 * Param model with a required cid and clickType, plus an optional clickData object read as
 * StreakPetClickData.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ClickStreakPetPanelCtaParams extends XBaseParamModel {
    @BridgeField(keyPath = "cid", isGetter = true, required = true)
    String getCid();

    @BridgeField(keyPath = "clickData", nestedClassType = StreakPetClickData.class, isGetter = true, required = false)
    StreakPetClickData getClickData();

    /**
     * Enum options here are 1, 2 and 3, one more than the invite click allows.
     */
    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = true, required = true)
    @BridgeOption(option = {1, 2, 3})
    Number getClickType();
}
