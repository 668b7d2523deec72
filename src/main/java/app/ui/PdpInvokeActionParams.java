package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelMarker
public interface PdpInvokeActionParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeField(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeField(isGetter = true, keyPath = "perfParams", required = true)
    Map<String, Object> getPerfParams();
}
