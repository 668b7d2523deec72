/*
 * Defines the avatar click log event from the strings draw_ad, realtime_click and ai_agent_avatar,
 * with one trigger over seven AvatarClickKeys.
 */
package app.ui;

public final class AvatarClickEvent2 extends EventDefinition {
    /**
     * Built once, when the class initializes.
     */
    public static final AdLogType EVENT;

    static {
        // This instance is used only to call createTrigger.
        AvatarClickEvent2 avatarClickEvent2 = new AvatarClickEvent2();
        EventTrigger[] provideParams = new EventTrigger[1];
        EventTrigger[] keys = new EventTrigger[7];
        keys[0] = AvatarClickKeys.stcDurationKey;
        keys[1] = AvatarClickKeys.layoutTypeKey;
        keys[2] = AvatarClickKeys.templateIdKey;
        keys[3] = AvatarClickKeys.componentIdKey;
        keys[4] = AvatarClickKeys.componentTypeKey;
        keys[5] = AvatarClickKeys.questionsKey;
        keys[6] = AvatarClickKeys.productIdKey;
        provideParams[0] = avatarClickEvent2.createTrigger(keys);
        EVENT = EventDefinition.create("draw_ad", "realtime_click", "ai_agent_avatar", provideParams);
    }
}
