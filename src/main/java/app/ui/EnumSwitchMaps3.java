/*
 * Builds two lookup tables, indexed by enum ordinal, that turn LivePlayScene and PlayerEvent
 * constants into small case numbers starting at 1. Any constant not listed keeps the default 0.
 */
package app.ui;

public final class EnumSwitchMaps3 {
    /**
     * Length equals LivePlayScene.values().length. NORMAL maps to 1, SEARCH to 2 and every other
     * scene to 0.
     */
    public static final int[] $SwitchMap$X$LivePlayScene;
    /**
     * Seven PlayerEvent constants map to 1 through 7 in the order assigned below. Any other event
     * reads 0.
     */
    public static final int[] $SwitchMap$X$PlayerEvent;

    static {
        int[] sceneMap = new int[LivePlayScene.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which then leaves only that slot at 0 instead of failing class
        // initialization.
        try {
            sceneMap[LivePlayScene.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sceneMap[LivePlayScene.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$X$LivePlayScene = sceneMap;
        int[] eventMap = new int[PlayerEvent.values().length];
        try {
            eventMap[PlayerEvent.VIDEO_SIZE_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.DISPLAYED_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.INTERACT_SEI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.PLAYER_PREPARED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.COMPLETE_PLAY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.MEDIA_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventMap[PlayerEvent.TEXTURE_RENDER_DRAW_FRAME.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$X$PlayerEvent = eventMap;
    }
}
