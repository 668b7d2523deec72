/*
 * Fills two ordinal-indexed tables in one static initializer. ImageLayout SINGLE and MULTI become
 * 1 and 2, and FixMode FIX_WIDTH and FIX_HEIGHT become 1 and 2.
 */
package app.ui;

public final class ImageLayoutMapping {
    public static final int[] imageLayoutMap;
    public static final int[] fixModeMap;

    static {
        int[] layouts = new int[ImageLayout.values().length];
        try {
            layouts[ImageLayout.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            layouts[ImageLayout.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        imageLayoutMap = layouts;
        // The second table does not depend on the first. Each is sized by its own enum's
        // values().length, and constants that are not listed stay 0.
        int[] fixModes = new int[FixMode.values().length];
        try {
            fixModes[FixMode.FIX_WIDTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            fixModes[FixMode.FIX_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        fixModeMap = fixModes;
    }
}
