/*
 * Maps PlayTargetType ordinals to switch case numbers: VIDEO maps to 1, PHOTO to 2, and any other
 * ordinal to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over PlayTargetType.
 */
public final class AnchorTypeMap {
    public static final int[] $SwitchMap$app$ui$PlayTargetType;

    static {
        int[] ordinals = new int[PlayTargetType.values().length];
        // NoSuchFieldError is ignored, so a constant that is absent at runtime leaves its slot at
        // 0.
        try {
            ordinals[PlayTargetType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PlayTargetType.PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayTargetType = ordinals;
    }
}
