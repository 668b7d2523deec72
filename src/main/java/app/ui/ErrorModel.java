/*
 * Error record carried inside an edit state result, with a required numeric code and message.
 * ModifyStateMethod fills it with code 0 and an empty message on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ErrorModel extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "errCode", required = true)
    Number getErrCode();

    @ModelProperty(isGetter = true, keyPath = "errMsg", required = true)
    String getErrMsg();

    @ModelProperty(isGetter = false, keyPath = "errCode", required = true)
    void setErrCode(Number number);

    @ModelProperty(isGetter = false, keyPath = "errMsg", required = true)
    void setErrMsg(String str);
}
