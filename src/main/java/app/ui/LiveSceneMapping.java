/*
 * Fills a table indexed by LiveScene ordinal with BROADCAST as 1, PREVIEW as 2 and AUDIENCE as 3,
 * while other scenes stay 0.
 */
package app.ui;

public final class LiveSceneMapping {
    public static final int[] liveSceneMap;

    static {
        // The array is sized from values().length, so every scene ordinal is in range.
        int[] scenes = new int[LiveScene.values().length];
        try {
            scenes[LiveScene.BROADCAST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            scenes[LiveScene.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            scenes[LiveScene.AUDIENCE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        liveSceneMap = scenes;
    }
}
