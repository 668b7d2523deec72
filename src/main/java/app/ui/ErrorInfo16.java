/*
 * Bridge error model with three required entries: numeric errorCode and errorDetailCode, and a
 * string errorMsg. Each is exposed by a getter and a setter on the same key. The two codes are
 * typed as Number, so any boxed numeric type can be stored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ErrorInfo16 extends XBaseModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "errorCode",
            required = true
    )
    Number getErrorCode();

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "errorDetailCode",
            required = true
    )
    Number getErrorDetailCode();

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "errorMsg",
            required = true
    )
    String getErrorMsg();

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "errorCode",
            required = true
    )
    void setErrorCode(Number param);

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "errorDetailCode",
            required = true
    )
    void setErrorDetailCode(Number param);

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "errorMsg",
            required = true
    )
    void setErrorMsg(String param);
}
