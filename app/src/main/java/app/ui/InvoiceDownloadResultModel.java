/*
 * Declares the bridge result that carries a local file path; the getter and the setter both map to
 * the required path key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface InvoiceDownloadResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "path", required = true)
    String getPath();

    @BridgeProperty(isGetter = false, keyPath = "path", required = true)
    void setPath(String path);
}
