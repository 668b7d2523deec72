/*
 * Bridge parameter model read by ContentTriggerAction, with one JSON key per getter; only name is
 * required, while data and perfParams may be absent and come back as null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface ContentTriggerParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "perfParams", required = false)
    Map<String, Object> getPerfParams();
}
