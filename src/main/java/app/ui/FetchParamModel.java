/*
 * Parameters of the fetch call. method and url are required. data, headers and params are optional
 * maps that FetchMethod and FetchRequestFunction turn into the body, the headers and the query
 * string. extraPBConfig nests a FetchExtraPBConfigModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface FetchParamModel extends XBaseParamModel {

    @BridgeParamField(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeParamField(isGetter = true, keyPath = "extraPBConfig", nestedClassType = FetchExtraPBConfigModel.class, required = false)
    FetchExtraPBConfigModel getExtraPBConfig();

    @BridgeParamField(isGetter = true, keyPath = "headers", required = false)
    Map<String, Object> getHeaders();

    @BridgeParamField(isGetter = true, keyPath = "method", required = true)
    String getMethod();

    @BridgeParamField(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    /**
     * Accepts only "Json" or "Protobuf", and falls back to "Json" when the caller leaves it out.
     */
    @EnumOptions(option = {"Json", "Protobuf"})
    @BridgeParamField(defaultValue = @DefaultValue(stringValue = "Json", type = DefaultType.STRING), isEnum = true, isGetter = true, keyPath = "preferredContentType", required = false)
    String getPreferredContentType();

    @BridgeParamField(isGetter = true, keyPath = "url", required = true)
    String getUrl();

}
