/*
 * Bridge parameter model for the result open-schema call; it exposes the required string read from
 * the schema key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation()
public interface ResultOpenSchemaParams extends XBaseParamModel {
    
    @BridgeParamGetter(isGetter = true, keyPath = "schema", required = true)
    String getSchema();
}
