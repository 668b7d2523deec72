/*
 * Result model for ec_pdp_alert: a required enum code limited to 1, 0, -1 and -2, and an optional
 * msg string. The getter and setter repeat the same option list, so a change to one must be
 * mirrored on the other.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface EcPdpAlertResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = true, required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeProperty(keyPath = "msg", isGetter = true, required = false)
    String getMsg();

    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = false, required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    void setCode(Number num);

    @BridgeProperty(keyPath = "msg", isGetter = false, required = false)
    void setMsg(String str);
}
