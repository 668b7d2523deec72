/*
 * Result model with one required enum code limited to 1, 0, -1 and -2, the same options
 * EcPdpAlertResult uses for its code.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ResultCodeModel extends XBaseResultModel {
    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = true, required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeProperty(keyPath = "code", isEnum = true, isGetter = false, required = true)
    @BridgeEnumOptions(option = {1, 0, -1, -2})
    void setCode(Number num);
}
