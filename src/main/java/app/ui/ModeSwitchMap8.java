/*
 * Holds a lookup table, filled once at class load, for switching on FeedGestureScene.
 */
package app.ui;

/**
 * Maps {@link FeedGestureScene} ordinals to switch case indices.
 */
public final class ModeSwitchMap8 {
    public static final int[] $SwitchMap$app$ui$FeedGestureScene;

    static {
        // Indexed by ordinal; a constant not set below keeps 0, which matches no case.
        int[] ordinals = new int[FeedGestureScene.values().length];
        // Each assignment has its own catch, so a constant absent at run time leaves only its slot
        // at 0 instead of failing class initialization.
        try {
            ordinals[FeedGestureScene.DESC_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FeedGestureScene.EDGE_SPEEDUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FeedGestureScene.CLEAR_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FeedGestureScene.AD_PLAYABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FeedGestureScene.MINI_DRAMA_CLEAR_MODE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FeedGestureScene = ordinals;
    }
}
