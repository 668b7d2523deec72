/*
 * Result model for manageSubOnlyPanel holding one required Boolean, panelHasOpened, which the
 * handler sets from the subscribe manager's answer.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface ManageSubOnlyPanelResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "panelHasOpened", required = true, isGetter = false)
    void setPanelHasOpened(Boolean obj);

    @BridgeProperty(keyPath = "panelHasOpened", required = true, isGetter = true)
    Boolean getPanelHasOpened();

}
