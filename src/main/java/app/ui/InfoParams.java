/*
 * Bridge parameter model with a single optional map, read from the "info" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface InfoParams extends XBaseParamModel {



    /**
     * Because required is false, a missing "info" falls back to the string default "{}", an empty
     * JSON object.
     */
    @ParamGetter(defaultValue = @ParamDefault(stringValue = "{}", type = DefaultType.STRING), isGetter = true, keyPath = "info", required = false)
    public Map<String, Object> getInfo();
}
