/*
 * Result model for x.captureWebView with one field, filePath, read and written under the same key
 * by the getter and setter pair.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface CaptureWebViewResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "filePath", required = true)
    String getFilePath();

    @BridgeModelField(isGetter = false, keyPath = "filePath", required = true)
    void setFilePath(String filePath);
}
