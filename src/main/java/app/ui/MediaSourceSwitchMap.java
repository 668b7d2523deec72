/*
 * Maps each MediaSource ordinal to a switch case number: PHOTO_PICKER gives 1, MEDIA_STORE gives 2
 * and anything else gives 0.
 */
package app.ui;

/** Ordinal lookup table for a switch over {@link MediaSource}. */
public final class MediaSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$MediaSource;

    static {
        int[] iArr = new int[MediaSource.values().length];
        try {
            iArr[MediaSource.PHOTO_PICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MediaSource.MEDIA_STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MediaSource = iArr;
    }
}
