/*
 * Result model for cohostStatusQuery holding one required map under displayStatusMap.
 * CohostStatusHandler sets it from the interact service's answer.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface CohostStatusResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "displayStatusMap", isGetter = true, required = true)
    Map<String,Object> getDisplayStatusMap();

    @BridgeProperty(keyPath = "displayStatusMap", isGetter = false, required = true)
    void setDisplayStatusMap(Map<String, ? extends Object> map);
}
