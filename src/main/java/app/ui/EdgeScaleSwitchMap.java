/*
 * Builds two lookup tables that give each listed enum constant a fixed number from 1 upward, one
 * for Edge and one for ImageView.ScaleType. Each table is indexed by the constant's ordinal. Both
 * arrays are filled once, in the static initializer, before either field is published. Any slot
 * whose constant is not listed below stays 0.
 */
package app.ui;

import android.widget.ImageView;

public final class EdgeScaleSwitchMap {
    /**
     * Indexed by Edge.ordinal(), LEFT gives 1, RIGHT 2, TOP 3 and BOTTOM 4, and any other constant
     * gives 0.
     */
    public static final int[] $SwitchMap$app$ui$Edge;
    /**
     * Indexed by ScaleType.ordinal(), CENTER gives 1 and the rest follow in the order assigned
     * below, up to MATRIX at 8.
     */
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] edgeMap = new int[Edge.values().length];
        // Each write sits in its own try, so a constant missing at run time fails only its own
        // slot with NoSuchFieldError. That slot stays 0 while the other writes still run.
        try {
            edgeMap[Edge.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[Edge.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[Edge.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[Edge.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$Edge = edgeMap;
        // The array is sized from the ScaleType values() of the running platform, so it has a slot
        // for every constant the device's enum provides.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.MATRIX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
    }
}
