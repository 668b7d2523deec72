/*
 * Result model shaped like CodeMsgResultModel, except that code is optional as well as msg. Code
 * is still limited by its enum annotation to 1, 0, -1 or -2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OptionalCodeMsgResultModel extends XBaseResultModel {

    @BridgeEnumOptionAnnotation(option = {1, 0, -1, -2})
    @BridgeFieldAnnotation(isEnum = true, isGetter = false, keyPath = "code", required = false)
    void setCode(Number number);

    @BridgeFieldAnnotation(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String str);

    @BridgeEnumOptionAnnotation(option = {1, 0, -1, -2})
    @BridgeFieldAnnotation(isEnum = true, isGetter = true, keyPath = "code", required = false)
    Number getCode();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "msg", required = false)
    String getMsg();
}
