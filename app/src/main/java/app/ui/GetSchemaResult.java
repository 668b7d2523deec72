/*
 * Result model for ec_get_schema whose getter and setter share the required schema key, the one
 * output named in that call's results list.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface GetSchemaResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "schema", required = true)
    String getSchema();

    @BridgeProperty(isGetter = false, keyPath = "schema", required = true)
    void setSchema(String schema);
}
