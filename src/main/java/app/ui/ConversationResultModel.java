/*
 * Declares a bridge result shape with a required numeric code and an optional message, each under
 * a fixed key path. The code getter and setter carry the same four allowed enum values, so reading
 * and writing accept the same set.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ConversationResultModel extends XBaseResultModel {

    @EnumOptions(option = {1, 0, -1, -2})
    @BridgeField(isGetter = true, keyPath = "code", required = true, isEnum = true)
    public abstract Number getCode();

    @BridgeField(isGetter = true, keyPath = "msg", required = false)
    public abstract String getMsg();

    @EnumOptions(option = {1, 0, -1, -2})
    @BridgeField(isEnum = true, isGetter = false, keyPath = "code", required = true)
    public abstract void setCode(Number value);

    @BridgeField(isGetter = false, keyPath = "msg", required = false)
    public abstract void setMsg(String value);

}
