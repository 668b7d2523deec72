/*
 * Declares the read-only parameter model for the openCoHostInvitePanel bridge call. Each getter is
 * bound to one incoming key through its BridgeProperty keyPath, and every key is marked not
 * required. CoHostInvitePanelMethod names this interface as its parameter model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface CoHostInvitePanelParams extends XBaseParamModel {

    /**
     * The two list keys declare String as their element type, so room and user IDs arrive as
     * strings rather than numbers.
     */
    @BridgeProperty(keyPath = "autoCohostRoomIDs", required = false, isGetter = true, primitiveClassType = String.class)
    List<String> getAutoCohostRoomIDs();

    @BridgeProperty(keyPath = "autoCohostSourceType", required = false, isGetter = true)
    Number getAutoCohostSourceType();

    @BridgeProperty(keyPath = "autoCohostUIDs", required = false, isGetter = true, primitiveClassType = String.class)
    List<String> getAutoCohostUIDs();

    @BridgeProperty(keyPath = "enterFrom", required = false, isGetter = true)
    String getEnterFrom();

    @BridgeProperty(keyPath = "isFriend", required = false, isGetter = true)
    Boolean isFriend();

    @BridgeProperty(keyPath = "notOpenPanelWhenAutoCohostFailure", required = false, isGetter = true)
    Boolean getNotOpenPanelWhenAutoCohostFailure();

    @BridgeProperty(keyPath = "showAnimationForAutoCohostUser", required = false, isGetter = true)
    Boolean getShowAnimationForAutoCohostUser();

    @BridgeProperty(keyPath = "uid", required = false, isGetter = true)
    String getUid();
}
