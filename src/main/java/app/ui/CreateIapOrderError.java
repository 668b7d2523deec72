/*
 * Bridge model for an order error with two required strings, errorCode and errorMsg. Each is read
 * and written through a getter and a setter bound to the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CreateIapOrderError extends XBaseModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "errorCode",
            required = true
    )
    String getErrorCode();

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
    void setErrorCode(String param);

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "errorMsg",
            required = true
    )
    void setErrorMsg(String param);
}
