/*
 * Result model with two optional fields, a numeric code and a message. Each is mapped to its key
 * ("code" or "msg") by an annotated getter and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface BridgeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "code", required = false)
    Number getCode();

    @BridgeProperty(isGetter = false, keyPath = "code", required = false)
    void setCode(Number code);

    @BridgeProperty(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @BridgeProperty(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String msg);
}
