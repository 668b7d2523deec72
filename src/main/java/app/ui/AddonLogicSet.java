/*
 * Builds four add-on video event definitions once, at construction. Each is in the draw_ad group
 * under multi_video_addon and has a single trigger, made by the shared EventBaseHolder instance
 * from AddonKeys keys. The play and 2s events carry play order, video length, type and id, and the
 * break and over events add duration first. No internal logic is registered, and formatVideoKey
 * turns a zero-based index into a video key.
 */
package app.ui;

public final class AddonLogicSet extends RichAdLogger {
    public final EventDefinition2 addonBreakLogic;

    public final EventDefinition2 addonOverLogic;

    public final EventDefinition2 addonPlay2sLogic;

    public final EventDefinition2 addonPlayLogic;

    /**
     * The constructor fixes this at a zero-length array, and getInternalLogics returns it as is.
     */
    public final InternalLogic<?>[] internalLogics;

    @Override
    public InternalLogic<?>[] getInternalLogics() {
        return this.internalLogics;
    }

    /**
     * Key for the video at a zero-based index; keys start at "video_1".
     */
    public static String formatVideoKey(int index) {
        // Index 0 gives "video_1" and index 2 gives "video_3". An index of -1 gives "video_0", and
        // Integer.MAX_VALUE overflows to "video_-2147483648".
        return "video_" + (index + 1);
    }

    public AddonLogicSet(Object... context) {
        super(context);
        this.internalLogics = new InternalLogic[0];
        EventBase2 eventBase = EventBaseHolder.INSTANCE;

        EventParam5 playOrderKey = AddonKeys.playOrderKey;
        EventParam5 videoLengthKey = AddonKeys.videoLengthKey;
        EventParam5 addonVideoTypeKey = AddonKeys.addonVideoType;
        EventParam5 addonVideoIdKey = AddonKeys.addonVideoId;

        // The play trigger lists type before id, while the 2s trigger below lists id before type.
        this.addonPlayLogic = EventBase2.create(
                "draw_ad",
                "addon_play",
                "multi_video_addon",
                new EventTrigger[]{eventBase.createTrigger(
                        playOrderKey,
                        videoLengthKey,
                        addonVideoTypeKey,
                        addonVideoIdKey
                )}
        );

        this.addonPlay2sLogic = EventBase2.create(
                "draw_ad",
                "addon_play_2s",
                "multi_video_addon",
                new EventTrigger[]{eventBase.createTrigger(
                        playOrderKey,
                        videoLengthKey,
                        addonVideoIdKey,
                        addonVideoTypeKey
                )}
        );

        // Break and over differ only in event name, and both put durationKey ahead of the other
        // four keys.
        this.addonBreakLogic = EventBase2.create(
                "draw_ad",
                "addon_break",
                "multi_video_addon",
                new EventTrigger[]{eventBase.createTrigger(
                        AddonKeys.durationKey,
                        playOrderKey,
                        videoLengthKey,
                        addonVideoIdKey,
                        addonVideoTypeKey
                )}
        );

        this.addonOverLogic = EventBase2.create(
                "draw_ad",
                "addon_over",
                "multi_video_addon",
                new EventTrigger[]{eventBase.createTrigger(
                        AddonKeys.durationKey,
                        playOrderKey,
                        videoLengthKey,
                        addonVideoIdKey,
                        addonVideoTypeKey
                )}
        );
    }
}
