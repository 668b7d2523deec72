/*
 * Bridge result model for order creation with two optional entries: a nested CreateIapOrderError
 * under error and a string under orderId. Each has a getter and a setter on the same key, and a
 * successful call fills only orderId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface CreateIapOrderResult extends XBaseResultModel {

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "error",
            nestedClassType = CreateIapOrderError.class,
            required = false
    )
    CreateIapOrderError getError();

    @BridgeModelProperty(
            isGetter = true,
            keyPath = "orderId",
            required = false
    )
    String getOrderId();

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "error",
            nestedClassType = CreateIapOrderError.class,
            required = false
    )
    void setError(CreateIapOrderError param);

    @BridgeModelProperty(
            isGetter = false,
            keyPath = "orderId",
            required = false
    )
    void setOrderId(String param);
}
