/*
 * Parameter model for the legacy openSchema call: an optional string schema and optional maps for
 * log parameters and extra data, each read from its own key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface OpenSchemaLegacyParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    /**
     * The camel-case getter reads the snake-case key "log_params".
     */
    @BridgeProperty(isGetter = true, keyPath = "log_params", required = false)
    Map<String, Object> getLogParams();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = false)
    String getSchema();
}
