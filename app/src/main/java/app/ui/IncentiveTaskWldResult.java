/*
 * Result model for getIncentiveTaskWLD: a getter and a setter bound to the same required
 * task_watch_live_duration_map key, which carries a String value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface IncentiveTaskWldResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "task_watch_live_duration_map", required = true)
    String getTaskWatchLiveDurationMap();

    @BridgeProperty(isGetter = false, keyPath = "task_watch_live_duration_map", required = true)
    void setTaskWatchLiveDurationMap(String getTaskWatchLiveDurationMap);
}
