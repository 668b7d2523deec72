/*
 * Result model for poiSubscribeWsMsg: one required enum number, code, whose declared options are
 * 10001 and 10002, with a getter and a setter on the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface PoiSubscribeWsMsgResult extends XBaseResultModel {

    @BridgeProperty(keyPath = "code", required = true, isGetter = true, isEnum = true)
    @BridgeOptions(option = { 10001, 10002 })
    Number getCode();

    @BridgeProperty(keyPath = "code", required = true, isGetter = false, isEnum = true)
    @BridgeOptions(option = { 10001, 10002 })
    void setCode(Number number);
}
