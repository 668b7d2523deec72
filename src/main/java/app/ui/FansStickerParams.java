/*
 * Declares the parameter model for a bridge call and maps each getter to a key path. Only type is
 * required, and it is limited to the enum options 9 and 13. Resource id, sticker id, the width and
 * height limits and the four content strings are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface FansStickerParams extends XBaseParamModel {
    @BridgeParamField(keyPath = "type", isEnum = true, isGetter = true, required = true)
    @BridgeEnumOption(option = {9, 13})
    Number getType();

    @BridgeParamField(keyPath = "resourceId", isGetter = true, required = false)
    String getResourceId();

    /**
     * Numeric getters return Number, so callers convert to the primitive type they need.
     */
    @BridgeParamField(keyPath = "stickerId", isGetter = true, required = false)
    Number getStickerId();

    @BridgeParamField(keyPath = "maxWidth", isGetter = true, required = false)
    Number getMaxWidth();

    @BridgeParamField(keyPath = "maxHeight", isGetter = true, required = false)
    Number getMaxHeight();

    @BridgeParamField(keyPath = "content1", isGetter = true, required = false)
    String getContent1();

    @BridgeParamField(keyPath = "content2", isGetter = true, required = false)
    String getContent2();

    @BridgeParamField(keyPath = "content3", isGetter = true, required = false)
    String getContent3();

    @BridgeParamField(keyPath = "content4", isGetter = true, required = false)
    String getContent4();
}
