/*
 * Declares a bridge parameter model with three optional values (text, schema and a numeric
 * compliance theme), each read through a getter bound to its key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ComplianceParams extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "text", required = false)
    String getText();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = false)
    String getSchema();

    @BridgeProperty(isGetter = true, keyPath = "complianceTheme", required = false)
    Number getComplianceTheme();
}
