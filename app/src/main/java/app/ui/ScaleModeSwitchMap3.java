/*
 * Maps each ImageScaleType ordinal to a number when the class loads: FIT_XY 1, FIT_START 2,
 * FIT_END 3, FIT_CENTER 4, CENTER 5, CENTER_CROP 6, CENTER_INSIDE 7 and FOCUS_CROP 8. Any other
 * constant reads 0.
 */
package app.ui;

public final class ScaleModeSwitchMap3 {
    /**
     * Unlike the two ImageView.ScaleType tables, this one gives FIT_END 3 and FIT_CENTER 4, so
     * numbers from the two kinds of table do not match for those types.
     */
    public static final int[] $SwitchMap$app$ui$ImageScaleType = new int[ImageScaleType.values().length];

    static {
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.CENTER_CROP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.CENTER_INSIDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$ImageScaleType[ImageScaleType.FOCUS_CROP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
