/*
 * Parameter model whose required "params" entry is read as a string-keyed map and forwarded
 * unchanged to the card view.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PoiCardClickParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "params",
            required = true
    )
    Map<String, Object> getParams();
}
