package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface QueryBiometryStatusResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "biometricType", required = false)
    String getBiometricType();

    @BridgeField(isGetter = true, keyPath = "clientBiometryDataTag", required = false)
    String getClientBiometryDataTag();

    @BridgeField(isGetter = true, keyPath = "isDeviceReady", required = true)
    Boolean isDeviceReady();

    @BridgeField(isGetter = true, keyPath = "isSettingReady", required = true)
    Boolean isSettingReady();

    @BridgeField(isGetter = false, keyPath = "biometricType", required = false)
    void setBiometricType(String value);

    @BridgeField(isGetter = false, keyPath = "clientBiometryDataTag", required = false)
    void setClientBiometryDataTag(String value);

    @BridgeField(isGetter = false, keyPath = "isDeviceReady", required = true)
    void setDeviceReady(Boolean value);

    @BridgeField(isGetter = false, keyPath = "isSettingReady", required = true)
    void setSettingReady(Boolean value);
}
