/*
 * Input model for revenueTaskInfo: a required type, limited to get or request, plus optional
 * enterFrom, requestPage, sceneType and taskType values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface RevenueTaskInfoParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();

    @BridgeProperty(isGetter = true, keyPath = "requestPage", required = false)
    String getRequestPage();

    /**
     * sceneType and taskType arrive as Number values and are not required, so a call may leave
     * them out.
     */
    @BridgeProperty(isGetter = true, keyPath = "sceneType", required = false)
    Number getSceneType();

    @BridgeProperty(isGetter = true, keyPath = "taskType", required = false)
    Number getTaskType();

    @BridgeProperty(isEnum = true, isGetter = true, keyPath = "type", required = true)
    @BridgeEnumOption(option = {"get", "request"})
    String getType();
}
