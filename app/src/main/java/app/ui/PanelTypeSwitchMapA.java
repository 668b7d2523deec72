/*
 * Builds a lookup table from each CreationType ordinal to a branch number, with
 * TEXT_TO_VIDEO_CREATION as 1 and TEXT_TO_IMAGE_CREATION as 2.
 */
package app.ui;

public final class PanelTypeSwitchMapA {
    public static final int[] $SwitchMap$X$CreationType;

    static {
        // Ordinals not set below stay 0, so any other creation type falls to a switch's default
        // branch.
        int[] iArr = new int[CreationType.values().length];
        try {
            iArr[CreationType.TEXT_TO_VIDEO_CREATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CreationType.TEXT_TO_IMAGE_CREATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CreationType = iArr;
    }
}
