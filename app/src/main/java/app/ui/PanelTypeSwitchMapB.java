/*
 * Builds a CreationType ordinal table like the other panel map, but in the opposite order:
 * TEXT_TO_IMAGE_CREATION is 1 and TEXT_TO_VIDEO_CREATION is 2.
 */
package app.ui;

public final class PanelTypeSwitchMapB {
    public static final int[] $SwitchMap$X$CreationType;

    static {
        // Each entry is guarded by its own try, so a constant missing at runtime only leaves its
        // slot at 0.
        int[] iArr = new int[CreationType.values().length];
        try {
            iArr[CreationType.TEXT_TO_IMAGE_CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CreationType.TEXT_TO_VIDEO_CREATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CreationType = iArr;
    }
}
