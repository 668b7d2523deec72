/*
 * Result model reporting the outcome as a required numeric statusCode and a required statusMsg
 * string. Each key has a setter that fills it and a getter that reads the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenStickerPanelResult2 extends XBaseResultModel {
    @BridgeProperty(keyPath = "statusCode", isGetter = false, required = true)
    void setStatusCode(Number number);

    @BridgeProperty(keyPath = "statusMsg", isGetter = false, required = true)
    void setStatusMsg(String str);

    @BridgeProperty(keyPath = "statusCode", isGetter = true, required = true)
    Number getStatusCode();

    @BridgeProperty(keyPath = "statusMsg", isGetter = true, required = true)
    String getStatusMsg();
}
