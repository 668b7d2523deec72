/*
 * Declares the bridge parameters read by the invoice download method: a required url and an
 * optional extension.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface InvoiceDownloadParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "url", required = true)
    String getUrl();

    @BridgeProperty(isGetter = true, keyPath = "extension", required = false)
    String getExtension();
}
