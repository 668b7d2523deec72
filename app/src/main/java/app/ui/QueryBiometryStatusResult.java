/*
 * Describes the result of pipo.queryBiometryStatus. The two readiness flags are required;
 * biometricType and clientBiometryDataTag are optional. Each value has a getter and a setter bound
 * to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface QueryBiometryStatusResult extends XBaseResultModel {
    /**
     * The two optional fields are filled only when the device is reported ready, so callers must
     * expect them to be absent otherwise.
     */
    @BridgeProperty(isGetter = true, keyPath = "biometricType", required = false)
    String getBiometricType();

    @BridgeProperty(isGetter = true, keyPath = "clientBiometryDataTag", required = false)
    String getClientBiometryDataTag();

    @BridgeProperty(isGetter = true, keyPath = "isDeviceReady", required = true)
    Boolean isDeviceReady();

    @BridgeProperty(isGetter = true, keyPath = "isSettingReady", required = true)
    Boolean isSettingReady();

    @BridgeProperty(isGetter = false, keyPath = "biometricType", required = false)
    void setBiometricType(String value);

    @BridgeProperty(isGetter = false, keyPath = "clientBiometryDataTag", required = false)
    void setClientBiometryDataTag(String value);

    /**
     * Both readiness setters are called on every path of QueryBiometryStatusMethod, including the
     * early exits, so these required values are always present.
     */
    @BridgeProperty(isGetter = false, keyPath = "isDeviceReady", required = true)
    void setDeviceReady(Boolean value);

    @BridgeProperty(isGetter = false, keyPath = "isSettingReady", required = true)
    void setSettingReady(Boolean value);
}
