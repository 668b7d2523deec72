/*
 * Inputs for the LCP-end report: an optional card id and a required LCP time in milliseconds.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface ReportLcpEndParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "cardId", required = false)
    String getCardId();

    @BridgeProperty(isGetter = true, keyPath = "lcpTimeMs", required = true)
    Number getLcpTimeMs();
}
