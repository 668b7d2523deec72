/*
 * Error pair of a numeric code and a message used inside EditStateResult2; on success the append
 * handler fills it with code 0 and an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ErrorDetail3 extends XBaseModel {

    @BridgeProperty(keyPath = "errCode", isGetter = true, required = true)
    Number getErrCode();

    @BridgeProperty(keyPath = "errCode", isGetter = false, required = true)
    void setErrCode(Number value);

    @BridgeProperty(keyPath = "errMsg", isGetter = true, required = true)
    String getErrMsg();

    @BridgeProperty(keyPath = "errMsg", isGetter = false, required = true)
    void setErrMsg(String value);
}
