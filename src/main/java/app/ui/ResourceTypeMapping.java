/*
 * Builds a lookup from EoyResourceType ordinal to case numbers 1 through 4, leaving 0 for
 * constants not listed.
 */
package app.ui;

public final class ResourceTypeMapping {
    // Maps EoyResourceType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$EoyResourceType;

    static {
        int[] ordinals = new int[EoyResourceType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError and leaves only its own slot at 0.
            ordinals[EoyResourceType.CREATE_TAB_BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EoyResourceType.LOTTIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EoyResourceType.CREATE_TAB_ALBUM_GUIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EoyResourceType.OTHER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EoyResourceType = ordinals;
    }
}
