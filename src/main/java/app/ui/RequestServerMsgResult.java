package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Outputs for requestServerMsgData. Each keyPath has a getter and a setter bound to it. All are
 * marked optional, so any of rawData, statusCode or statusMsg may be left unset.
 */
@BridgeResultModelAnnotation
public interface RequestServerMsgResult extends XBaseResultModel {
    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "rawData"
    )
    String getRawData();

    @BridgeField(
            isGetter = false,
            required = false,
            keyPath = "rawData"
    )
    void setRawData(String str);

    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "statusCode"
    )
    Number getStatusCode();

    @BridgeField(
            isGetter = false,
            required = false,
            keyPath = "statusCode"
    )
    void setStatusCode(Number number);

    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "statusMsg"
    )
    String getStatusMsg();

    @BridgeField(
            isGetter = false,
            required = false,
            keyPath = "statusMsg"
    )
    void setStatusMsg(String str);
}
