/*
 * Result model with a required numeric code, limited by its enum annotation to 1, 0, -1 or -2, and
 * an optional msg string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface AnoleCommonResult extends XBaseResultModel {
    @BridgeFieldAnnotation(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @EnumOptionAnnotation(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    /**
     * The setter and the getter carry the same four enum options for the code key.
     */
    @BridgeFieldAnnotation(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @EnumOptionAnnotation(option = {1, 0, -1, -2})
    void setCode(Number number);

    @BridgeFieldAnnotation(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String str);
}
