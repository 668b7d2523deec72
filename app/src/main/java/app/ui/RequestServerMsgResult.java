/*
 * Describes the bridge result for a server-data request as getter and setter pairs. Each pair
 * reads or writes the same optional key: the raw data string, a numeric status code and a status
 * message, so a handler fills only the keys it has.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface RequestServerMsgResult extends XBaseResultModel {
    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "rawData"
    )
    String getRawData();

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "rawData"
    )
    void setRawData(String rawData);

    /**
     * Declared as Number, a reference type, so it can hold null when no status code has been set.
     */
    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "statusCode"
    )
    Number getStatusCode();

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "statusCode"
    )
    void setStatusCode(Number number);

    @BridgeProperty(
            isGetter = true,
            required = false,
            keyPath = "statusMsg"
    )
    String getStatusMsg();

    @BridgeProperty(
            isGetter = false,
            required = false,
            keyPath = "statusMsg"
    )
    void setStatusMsg(String statusMsg);
}
