/*
 * Builds a table from ImageMediaType ordinal to case number: IMAGE maps to 1, VIDEO to 2, and any
 * other constant to 0.
 */
package app.ui;

public final class ImageFirstSwitchMap {
    public static final int[] $SwitchMap$app$ui$ImageMediaType;

    static {
        int[] iArr = new int[ImageMediaType.values().length];
        // Catching NoSuchFieldError lets class initialization finish when a constant is absent.
        // That slot then stays at 0.
        try {
            iArr[ImageMediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ImageMediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ImageMediaType = iArr;
    }
}
