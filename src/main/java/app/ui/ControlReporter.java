/*
 * Passes an action's block switch to the control service's strategy when the governance tool
 * plugin is enabled, and returns the switch unchanged.
 */
package app.ui;

import com.bytedance.pumbaa.governance.tool.api.IControlService;

public final class ControlReporter {

    public static boolean report(ActionContext2 actionContext, boolean enable) {
        if (!GovernanceToolPlugin.enabled) return enable;
        IControlService controlService = ControlServiceProvider.get();
        actionContext.getAction();
        controlService.getControlStrategy().setBlockEnable(enable);
        return enable;
    }
}
