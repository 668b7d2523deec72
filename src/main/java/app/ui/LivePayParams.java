/*
 * Bridge param model for livePayForSuperFan. Only action and toUID are required, and action is an
 * enum limited to the options 1 through 7. The dialogInfo key is read into a nested
 * SuperFanDialogInfo, while extraParams is a free-form map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface LivePayParams extends XBaseParamModel {
    @BridgeField(isEnum = true, isGetter = true, keyPath = "action", required = true)
    @BridgeOptions(option = {1, 2, 3, 4, 5, 6, 7})
    Number getAction();

    @BridgeField(isGetter = true, keyPath = "contractID", required = false)
    String getContractID();

    @BridgeField(isGetter = true, keyPath = "dialogInfo", nestedClassType = SuperFanDialogInfo.class, required = false)
    SuperFanDialogInfo getDialogInfo();

    @BridgeField(isGetter = true, keyPath = "extraParams", required = false)
    Map<String, Object> getExtraParams();

    /**
     * Read as a Number rather than a boolean.
     */
    @BridgeField(isGetter = true, keyPath = "fans_club_main_page_is_open", required = false)
    Number getFansClubMainPageIsOpen();

    @BridgeField(isGetter = true, keyPath = "roomID", required = false)
    String getRoomID();

    @BridgeField(isGetter = true, keyPath = "toUID", required = true)
    String getToUID();
}
