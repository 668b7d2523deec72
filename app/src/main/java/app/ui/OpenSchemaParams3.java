/*
 * Parameter model for openSchema where every key is optional: four keys are read as string-keyed
 * maps, and reactId and schema are left untyped.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface OpenSchemaParams3 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "extra", required = false)
    Map<String, Object> getExtra();

    @BridgeProperty(isGetter = true, keyPath = "log", required = false)
    Map<String, Object> getLog();

    @BridgeProperty(isGetter = true, keyPath = "log_params", required = false)
    Map<String, Object> getLog_params();

    @BridgeProperty(isGetter = true, keyPath = "page_data", required = false)
    Map<String, Object> getPage_data();

    /**
     * Typed Object rather than String, so a handler must check the runtime type before using
     * reactId or schema.
     */
    @BridgeProperty(isGetter = true, keyPath = "reactId", required = false)
    Object getReactId();

    @BridgeProperty(isGetter = true, keyPath = "schema", required = false)
    Object getSchema();
}
