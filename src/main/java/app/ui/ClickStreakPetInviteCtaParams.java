/*
 * Param model for an invite click. cid, enterFrom and clickType are required, while clickTimestamp
 * and invitationPanelSource are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ClickStreakPetInviteCtaParams extends XBaseParamModel {
    @BridgeField(keyPath = "cid", isGetter = true, required = true)
    String getCid();

    @BridgeField(keyPath = "clickTimestamp", isGetter = true, required = false)
    Number getClickTimestamp();

    /**
     * clickType is flagged as an enum whose allowed options are 1 and 2, and the result model
     * declares the same options.
     */
    @BridgeField(isEnum = true, keyPath = "clickType", isGetter = true, required = true)
    @BridgeOption(option = {1, 2})
    Number getClickType();

    @BridgeField(keyPath = "enterFrom", isGetter = true, required = true)
    String getEnterFrom();

    @BridgeField(keyPath = "invitationPanelSource", isGetter = true, required = false)
    String getInvitationPanelSource();
}
