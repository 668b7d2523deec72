/*
 * Optional display settings nested under enterChatParams in a joinGroupChat call; every key may be
 * absent, and the bridge method then uses panel type 1, no mask, empty traffic type and full
 * screen.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/** The interface for enterChatParams parameters */
public interface EnterChatParams2 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "disableMask", required = false)
    Boolean getDisableMask();

    @BridgeProperty(isGetter = true, keyPath = "isFullScreen", required = false)
    Boolean isFullScreen();

    @BridgeProperty(isGetter = true, keyPath = "quickChatPanelType", required = false)
    Number getQuickChatPanelType();

    @BridgeProperty(isGetter = true, keyPath = "trafficType", required = false)
    String getTrafficType();
}
