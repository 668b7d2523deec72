/*
 * Parameter model for ec_get_schema: a required type string and an optional shoRequest object,
 * decoded into ShoRequestParams through nestedClassType.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface GetSchemaParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "type", required = true)
    String getType();

    @BridgeProperty(isGetter = true, keyPath = "shoRequest", nestedClassType = ShoRequestParams.class, required = false)
    ShoRequestParams getShoRequest();
}
