/*
 * Result model for the bridge call. Getter and setter annotations share the keys code and msg,
 * mapping a required enum-like code and an optional msg string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface OpenForThirdResult extends XBaseResultModel {
    /**
     * The option list gives 1, 0, -1 and -2 as the values for code, and the setter carries the
     * same list so both sides agree.
     */
    @BridgeFieldInfo(
            isEnum = true,
            isGetter = true,
            keyPath = "code",
            required = true
    )
    @BridgeOptionInfo(
            option = {1, 0, -1, -2}
    )
    Number getCode();

    @BridgeFieldInfo(
            isGetter = true,
            keyPath = "msg",
            required = false
    )
    String getMsg();

    @BridgeFieldInfo(
            isEnum = true,
            isGetter = false,
            keyPath = "code",
            required = true
    )
    @BridgeOptionInfo(
            option = {1, 0, -1, -2}
    )
    void setCode(Number code);

    @BridgeFieldInfo(
            isGetter = false,
            keyPath = "msg",
            required = false
    )
    void setMsg(String msg);
}
