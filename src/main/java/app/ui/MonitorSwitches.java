/*
 * Turns on four debug switches together when the debugFlag feature value is true; it never turns
 * them off.
 */
package app.ui;

public final class MonitorSwitches {
    public static void enableDebugFlags() {
        if (((Boolean) FeatureFlags57.debugFlag.getValue()).booleanValue()) {
            DebugFlags23.enabled = true;
            EventReporter36.enabled = true;
            ApmAgentHolder.agent.debugEnabled = true;
            ApmClient.getInstance().debugEnabled = true;
        }
    }
}
