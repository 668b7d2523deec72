/*
 * Param model with one optional string, schema, which callers may omit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PrefetchSchemaParam extends XBaseParamModel {
    @BridgeProperty(keyPath = "schema", isGetter = true, required = false)
    String getSchema();
}
