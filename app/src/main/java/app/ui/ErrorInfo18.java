/*
 * Error record with a required numeric errCode and a string errMsg; the insert handler fills it
 * with code 0 and an empty message on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ErrorInfo18 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "errCode", required = true)
    Number getErrCode();

    @BridgeProperty(isGetter = true, keyPath = "errMsg", required = true)
    String getErrMsg();

    @BridgeProperty(isGetter = false, keyPath = "errCode", required = true)
    void setErrCode(Number errCode);

    @BridgeProperty(isGetter = false, keyPath = "errMsg", required = true)
    void setErrMsg(String errMsg);
}
