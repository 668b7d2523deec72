/*
 * Result model holding one required installOrRegisterTime number, filled in by
 * GetInstallOrRegisterTimeHandler. The getter and setter share the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface InstallOrRegisterTimeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "installOrRegisterTime", required = true)
    Number getInstallOrRegisterTime();

    @BridgeProperty(isGetter = false, keyPath = "installOrRegisterTime", required = true)
    void setInstallOrRegisterTime(Number number);
}
