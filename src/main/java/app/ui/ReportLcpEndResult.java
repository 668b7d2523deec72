/*
 * Empty result model, because a successful LCP report returns no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface ReportLcpEndResult extends XBaseResultModel {
}
