/*
 * Output model for probe setup, carrying one required transaction_id string with a getter and a
 * setter bound to that key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ProbeSetupResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "transaction_id", required = true)
    String getTransactionId();


    @BridgeProperty(isGetter = false, keyPath = "transaction_id", required = true)
    void setTransactionId(String transactionId);
}
