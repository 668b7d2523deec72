/*
 * Defines a singleton and five shared event-parameter keys for add-on video events, which
 * AddonLogicSet reads when it builds its triggers.
 */
package app.ui;

public final class AddonKeys extends BaseEventParams {
    public static final AddonKeys INSTANCE = new AddonKeys();

    public static final EventParam5 durationKey = EventParamFactory.createKey("duration", null);

    public static final EventParam5 playOrderKey = EventParamFactory.createKey("play_order", null);

    public static final EventParam5 videoLengthKey = EventParamFactory.createKey("video_length", null);

    /**
     * Type and id come from createOptionalKey, not from createKey like the three keys above.
     */
    public static final EventParam5 addonVideoType = EventParamFactory.createOptionalKey("addon_video_type", null);

    public static final EventParam5 addonVideoId = EventParamFactory.createOptionalKey("addon_video_id", null);
}
