/*
 * Returns the boolean creative_tools_effects_tasks_waiting_queue_optimization from the primary
 * SettingsProvider, falling back to false when unset.
 */
package app.ui;

public final class EffectsTaskQueueOpt {
    public static final boolean isEffectsTaskQueueOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "creative_tools_effects_tasks_waiting_queue_optimization", true, false);
    }
}
