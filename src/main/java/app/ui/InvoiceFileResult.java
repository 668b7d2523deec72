/*
 * Defines the empty result model that openInvoiceFile returns on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface InvoiceFileResult extends XBaseResultModel {
}
