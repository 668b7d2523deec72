package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface InvoiceDownloadResultModel extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "path", required = true)
    String getPath();

    @BridgeField(isGetter = false, keyPath = "path", required = true)
    void setPath(String str);
}
