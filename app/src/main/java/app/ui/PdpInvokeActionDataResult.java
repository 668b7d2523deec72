/*
 * Result model that carries a single required map under "data". Its setter accepts a map of any
 * value type, while its getter returns Map<String, Object>.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@ResultModelMarker
public interface PdpInvokeActionDataResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = true)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = false, keyPath = "data", required = true)
    void setData(Map<String, ? extends Object> map);
}
