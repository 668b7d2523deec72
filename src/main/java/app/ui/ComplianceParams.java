package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * Each getter maps to the bridge key in its keyPath. None of the keys is marked required.
 */
public interface ComplianceParams extends XBaseModel {
    @BridgeField(isGetter = true, keyPath = "text", required = false)
    String getText();

    @BridgeField(isGetter = true, keyPath = "schema", required = false)
    String getSchema();

    @BridgeField(isGetter = true, keyPath = "complianceTheme", required = false)
    Number getComplianceTheme();
}
