/*
 * Bridge model exposing one required string read from the correlation_id key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface DeviceData extends XBaseModel {
    @BridgeProperty(keyPath = "correlation_id", isGetter = true, required = true)
    String getCorrelationId();
}
