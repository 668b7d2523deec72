/*
 * Built once when the class loads. CAMERA, ADD_PHOTOS and PHOTO get 1, 2 and 3, and other ordinals
 * stay 0. A NoSuchFieldError for an absent constant only skips that entry.
 */
package app.ui;

// Maps PhotoSource ordinals to switch case indices
public final class PhotoSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$PhotoSource;

    static {
        int[] ordinals = new int[PhotoSource.values().length];
        try {
            ordinals[PhotoSource.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PhotoSource.ADD_PHOTOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PhotoSource.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PhotoSource = ordinals;
    }
}
