/*
 * Holds the boolean setting should_change_ai_self_priority, read once when the class initializes
 * and fixed afterward.
 */
package app.ui;

public final class ShouldChangeAiSelfPriorityFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "should_change_ai_self_priority", true, false);
    }
}
