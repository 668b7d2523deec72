/*
 * Result model sent back through the bridge completion block, with required code and msg keys and
 * an optional data map; SuccessResultLambda fills it with code 0, message "success" and the data
 * of the ActionSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface ContentTriggerResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "code", required = true)
    Number getCode();

    @BridgeProperty(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = true, keyPath = "msg", required = true)
    String getMsg();

    @BridgeProperty(isGetter = false, keyPath = "code", required = true)
    void setCode(Number code);

    @BridgeProperty(isGetter = false, keyPath = "data", required = false)
    void setData(Map<String, ? extends Object> data);

    @BridgeProperty(isGetter = false, keyPath = "msg", required = true)
    void setMsg(String msg);
}
