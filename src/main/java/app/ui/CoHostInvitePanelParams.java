package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

/**
 * Bridge parameter model. Every field is optional, so any getter may return null.
 */
@EmptyMarkerAnnotation1
public interface CoHostInvitePanelParams extends XBaseParamModel {

    /**
     * Element type is String. The list may be absent.
     */
    @BridgeParamField(keyPath = "autoCohostRoomIDs", required = false, isGetter = true, primitiveClassType = String.class)
    List<String> getAutoCohostRoomIDs();

    @BridgeParamField(keyPath = "autoCohostSourceType", required = false, isGetter = true)
    Number getAutoCohostSourceType();

    @BridgeParamField(keyPath = "autoCohostUIDs", required = false, isGetter = true, primitiveClassType = String.class)
    List<String> getAutoCohostUIDs();

    @BridgeParamField(keyPath = "enterFrom", required = false, isGetter = true)
    String getEnterFrom();

    @BridgeParamField(keyPath = "isFriend", required = false, isGetter = true)
    Boolean isFriend();

    @BridgeParamField(keyPath = "notOpenPanelWhenAutoCohostFailure", required = false, isGetter = true)
    Boolean getNotOpenPanelWhenAutoCohostFailure();

    @BridgeParamField(keyPath = "showAnimationForAutoCohostUser", required = false, isGetter = true)
    Boolean getShowAnimationForAutoCohostUser();

    @BridgeParamField(keyPath = "uid", required = false, isGetter = true)
    String getUid();
}
