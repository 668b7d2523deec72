/*
 * Parameter model with one required string, the schema to preload, read from the key "schema".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PreloadPromotePageParams extends XBaseParamModel {
	@BridgeProperty(isGetter = true, keyPath = "schema", required = true)
	String getSchema();
}
