/*
 * Defines the background click log event from the strings draw_ad, realtime_click and
 * ai_agent_background, with one trigger over six BackgroundClickKeys.
 */
package app.ui;

public final class BackgroundClickEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        BackgroundClickEvent backgroundClickEvent = new BackgroundClickEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[6];
        keys[0] = BackgroundClickKeys.stcDurationKey;
        keys[1] = BackgroundClickKeys.productIdKey;
        keys[2] = BackgroundClickKeys.questionsKey;
        keys[3] = BackgroundClickKeys.templateIdKey;
        keys[4] = BackgroundClickKeys.componentTypeKey;
        keys[5] = BackgroundClickKeys.componentIdKey;
        provideParams[0] = backgroundClickEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_background", provideParams);
    }
}
