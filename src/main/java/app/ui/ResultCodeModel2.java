/*
 * Result model with a required numeric code limited to the options 1, 0, -1 and -2, and an
 * optional msg string; each getter and setter pair shares one key and, for code, the same option
 * list.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ResultCodeModel2 extends XBaseResultModel {
    @BridgeParamField(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @BridgeNumberOption(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeParamField(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @BridgeParamField(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @BridgeNumberOption(option = {1, 0, -1, -2})
    void setCode(Number number);

    @BridgeParamField(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String str);

}
