/*
 * Defines the parameters a caller passes to the fetch bridge method. The url and method are
 * required, while query params, headers, body data, preferred content type and protobuf settings
 * are optional. HybridFetchMethod.handle reads each of them to build the request.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface FetchParamsModel extends XBaseParamModel {
    @ModelField(keyPath = "data", isGetter = true, required = false)
    Map<String, Object> getData();

    @ModelField(keyPath = "extraPBConfig", isGetter = true, nestedClassType = OptionalPbConfigModel.class, required = false)
    OptionalPbConfigModel getExtraPBConfig();

    @ModelField(keyPath = "headers", isGetter = true, required = false)
    Map<String, Object> getHeaders();

    @ModelField(keyPath = "method", isGetter = true, required = true)
    String getMethod();

    @ModelField(keyPath = "params", isGetter = true, required = false)
    Map<String, Object> getParams();

    /**
     * Defaults to Json when absent. extraPBConfig is consulted only when this value matches
     * Protobuf, so with the default the protobuf settings are ignored.
     */
    @ModelField(defaultValue = @ModelDefaultValue(stringValue = "Json", type = DefaultType.STRING), isEnum = true, isGetter = true, keyPath = "preferredContentType", required = false)
    @EnumOptions(option = {"Json", "Protobuf"})
    String getPreferredContentType();

    @ModelField(keyPath = "url", isGetter = true, required = true)
    String getUrl();
}
