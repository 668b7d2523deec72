/*
 * Result of the payment-status check: a required numeric status and an optional paymentInfo
 * string, each exposed as a getter and setter bound to one key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface PaymentStatusResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "status", required = true)
    Number getStatus();
    @BridgeProperty(isGetter = false, keyPath = "status", required = true)
    void setStatus(Number value);

    @BridgeProperty(isGetter = true, keyPath = "paymentInfo", required = false)
    String getPaymentInfo();
    @BridgeProperty(isGetter = false, keyPath = "paymentInfo", required = false)
    void setPaymentInfo(String value);
}
