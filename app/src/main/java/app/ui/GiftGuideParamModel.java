/*
 * Declares the parameters of the giftGuidePopupOperation bridge method as keyPath-bound getters;
 * the six keys match the params list in GiftGuidePopupOperation's metadata.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface GiftGuideParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "extraEventParams", required = false)
    Map<String, Object> getExtraEventParams();

    @BridgeProperty(isGetter = true, keyPath = "giftId", required = false)
    Number getGiftId();

    @BridgeProperty(isGetter = true, keyPath = "guideType", required = false)
    String getGuideType();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = false)
    String getSchema();

    @BridgeProperty(isGetter = true, keyPath = "triggerName", required = false)
    String getTriggerName();

    /**
     * type is the only required key here; the caller may leave out the other five.
     */
    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    String getType();
}
