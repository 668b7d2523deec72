/*
 * Output model for the risk-info call, exposing one required riskInfo string through a getter and
 * a setter that share one key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GetRiskInfoResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "riskInfo", required = true)
    String getRiskInfo();


    @BridgeProperty(isGetter = false, keyPath = "riskInfo", required = true)
    void setRiskInfo(String riskInfo);
}
