/*
 * Lookup table from a FullscreenType ordinal to a fixed case number from 1 to 6. It lets switch
 * code branch on stable numbers that do not depend on the order in which the enum declares its
 * constants.
 */
package app.ui;

public final class FullscreenTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FullscreenType;

    static {
        int[] is = new int[FullscreenType.values().length];
        // Each entry is guarded separately, so a constant that fails to resolve at runtime leaves
        // its slot at 0 instead of stopping class initialization.
        try {
            is[FullscreenType.ECOM_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FullscreenType.ECOM_FS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FullscreenType.CLIENT_FS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FullscreenType.CLIENT_FS_CIRCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[FullscreenType.INTENTION_NORMAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[FullscreenType.SERVER_FS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FullscreenType = is;
    }
}
