/*
 * Bridge result model for buyIapProductV2 with two optional entries: a nested ErrorInfo16 under
 * errorInfo and a string under orderID. Each entry has a getter and a setter bound to the same
 * key, so either entry may be left unset.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BuyIapProductV2Result extends XBaseResultModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "errorInfo",
            nestedClassType = ErrorInfo16.class,
            required = false
    )
    ErrorInfo16 getErrorInfo();

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "orderID",
            required = false
    )
    String getOrderID();

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "errorInfo",
            nestedClassType = ErrorInfo16.class,
            required = false
    )
    void setErrorInfo(ErrorInfo16 param);

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "orderID",
            required = false
    )
    void setOrderID(String param);
}
