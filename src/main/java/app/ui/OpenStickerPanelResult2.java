package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenStickerPanelResult2 extends XBaseResultModel {
    @BridgeField(keyPath = "statusCode", isGetter = false, required = true)
    void setStatusCode(Number number);

    @BridgeField(keyPath = "statusMsg", isGetter = false, required = true)
    void setStatusMsg(String str);

    @BridgeField(keyPath = "statusCode", isGetter = true, required = true)
    Number getStatusCode();

    @BridgeField(keyPath = "statusMsg", isGetter = true, required = true)
    String getStatusMsg();
}
