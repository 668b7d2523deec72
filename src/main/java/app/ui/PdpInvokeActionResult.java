package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@ResultModelMarker
public interface PdpInvokeActionResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "code", required = true)
    Number getCode();

    @BridgeField(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeField(isGetter = true, keyPath = "msg", required = true)
    String getMsg();

    @BridgeField(isGetter = false, keyPath = "code", required = true)
    void setCode(Number number);

    @BridgeField(isGetter = false, keyPath = "data", required = false)
    void setData(Map<String, ? extends Object> map);

    @BridgeField(isGetter = false, keyPath = "msg", required = true)
    void setMsg(String str);
}
