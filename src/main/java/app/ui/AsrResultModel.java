/*
 * Declares what the bridge call returns: a required numeric code, an optional message and the
 * required ASR session ID, each with a getter and setter bound to the same JSON key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * ecSearchAsr 结果 Model。
 */
@ResultModelDef
public interface AsrResultModel extends XBaseResultModel {

    /**
     * The getter and setter each restrict code to the options 1, 0, -1 and -2, so a new code has
     * to be added to both lists.
     */
    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "code", required = true)
    @BridgeOptions(option = {1, 0, -1, -2})
    Number getCode();

    @BridgeProperty(isEnum = true, isGetter = false, keyPath = "code", required = true)
    @BridgeOptions(option = {1, 0, -1, -2})
    void setCode(Number value);

    @BridgeProperty(isGetter = true, keyPath = "msg", required = false)
    String getMsg();

    @BridgeProperty(isGetter = false, keyPath = "msg", required = false)
    void setMsg(String value);

    @BridgeProperty(isGetter = true, keyPath = "asrSessionId", required = true)
    String getAsrSessionId();

    @BridgeProperty(isGetter = false, keyPath = "asrSessionId", required = true)
    void setAsrSessionId(String value);

}
