/*
 * Defines the input model of the openInvoiceFile bridge method, with one getter bound to the
 * required "path" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface InvoiceFileParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "path", required = true)
    String getPath();
}
