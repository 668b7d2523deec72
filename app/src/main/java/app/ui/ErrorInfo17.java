/*
 * Error pair of a numeric code and a message carried by EditBranchResult2, with the same two
 * required keys as ErrorDetail3 but kept as a separate type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ErrorInfo17 extends XBaseModel{

    @BridgeProperty(isGetter = true, keyPath = "errCode", required = true)
    Number getErrCode();

    @BridgeProperty(isGetter = false, keyPath = "errCode", required = true)
    void setErrCode(Number value);

    @BridgeProperty(isGetter = true, keyPath = "errMsg", required = true)
    String getErrMsg();

    @BridgeProperty(isGetter = false, keyPath = "errMsg", required = true)
    void setErrMsg(String value);
}
