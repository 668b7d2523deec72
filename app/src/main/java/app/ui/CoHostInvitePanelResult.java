/*
 * Declares the result model for the same bridge call, which carries one optional autoCohostSuccess
 * flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CoHostInvitePanelResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "autoCohostSuccess", required = false, isGetter = true)
    Boolean getAutoCohostSuccess();

    /**
     * The getter and the setter share one keyPath, so a value written here is the value read back.
     */
    @BridgeProperty(keyPath = "autoCohostSuccess", required = false, isGetter = false)
    void setAutoCohostSuccess(Boolean success);
}
