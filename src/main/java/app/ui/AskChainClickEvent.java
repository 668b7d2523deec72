/*
 * Defines the ask-chain click log event from the strings draw_ad, realtime_click and
 * ai_agent_ask_chain, with one trigger over six AskChainClickKeys.
 */
package app.ui;

public final class AskChainClickEvent extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        AskChainClickEvent askChainClickEvent = new AskChainClickEvent();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[6];
        keys[0] = AskChainClickKeys.stcDurationKey;
        keys[1] = AskChainClickKeys.questionsKey;
        keys[2] = AskChainClickKeys.productIdKey;
        keys[3] = AskChainClickKeys.templateIdKey;
        keys[4] = AskChainClickKeys.componentIdKey;
        keys[5] = AskChainClickKeys.componentTypeKey;
        provideParams[0] = askChainClickEvent.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_ask_chain", provideParams);
    }
}
