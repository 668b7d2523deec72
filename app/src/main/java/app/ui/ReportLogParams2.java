/*
 * Carries log parameters for the add-to-cart report: commonParams is passed on as is, while only
 * Map-valued entries of extraParams are kept.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface ReportLogParams2 extends XBaseModel {

    @BridgeProperty(keyPath = "commonParams", isGetter = true, required = true)
    Map<String, Object> getCommonParams();

    @BridgeProperty(keyPath = "extraParams", isGetter = true, required = false)
    Map<String, Object> getExtraParams();
}
