/*
 * Parameter model for a share sheet bridge call, mapping each getter to one JSON key. Only
 * contentPb, scene and shareType are required; every other key is optional, so its getter can
 * return null, including the extra map and the boxed Boolean flags.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ShareSheetParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "contentPb", required = true)
    String getContentPb();

    @BridgeProperty(isGetter = true, keyPath = "defaultSelectedUids", required = false)
    String getDefaultSelectedUids();

    @BridgeProperty(isGetter = true, keyPath = "defaultText", required = false)
    String getDefaultText();

    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "enterMethod", required = false)
    String getEnterMethod();

    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    @BridgeProperty(isGetter = true, keyPath = "previewCoverUrl", required = false)
    String getPreviewCoverUrl();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    /**
     * shareType comes back as a Number, so the caller picks the numeric type when unboxing.
     */
    @BridgeProperty(isGetter = true, keyPath = "shareType", required = true)
    Number getShareType();

    @BridgeProperty(isGetter = true, keyPath = "showBottomSendViewEmoji", required = false)
    Boolean getShowBottomSendViewEmoji();

    /**
     * This getter has no get prefix, but it is still bound to the isHalfScreen key and may return
     * null.
     */
    @BridgeProperty(isGetter = true, keyPath = "isHalfScreen", required = false)
    Boolean isHalfScreen();

}
