/*
 * Result model for revenueTaskInfo with one required taskData string, written by the setter and
 * read by the getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface RevenueTaskInfoResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "taskData", required = true)
    String getTaskData();

    @BridgeProperty(isGetter = false, keyPath = "taskData", required = true)
    void setTaskData(String str);
}
