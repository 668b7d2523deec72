/*
 * Defines the reminder click log event from the strings draw_ad, realtime_click and
 * ai_agent_reminder, with one trigger over six ReminderClickKeys.
 */
package app.ui;

public final class ReminderClickEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        ReminderClickEvent reminderClickEvent = new ReminderClickEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[6];
        keys[0] = ReminderClickKeys.stcDurationKey;
        keys[1] = ReminderClickKeys.layoutTypeKey;
        keys[2] = ReminderClickKeys.templateIdKey;
        keys[3] = ReminderClickKeys.componentIdKey;
        keys[4] = ReminderClickKeys.componentTypeKey;
        keys[5] = ReminderClickKeys.productIdKey;
        provideParams[0] = reminderClickEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_reminder", provideParams);
    }
}
