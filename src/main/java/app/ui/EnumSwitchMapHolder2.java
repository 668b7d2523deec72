/*
 * Builds tables that map enum ordinals to small case numbers, so switches over ShapeType and
 * ScaleMode get a stable integer per constant. For example, SQUARE maps to 1 and CIRCLE to 2;
 * unlisted slots stay 0.
 */
package app.ui;

public final class EnumSwitchMapHolder2 {
    public static final int[] $SwitchMap$X$ShapeType;
    public static final int[] $SwitchMap$X$ScaleMode;

    static {
        int[] shapes = new int[ShapeType.values().length];
        // Each store catches NoSuchFieldError. If a constant is absent at run time, its slot is
        // left 0 instead of failing class initialisation.
        try {
            shapes[ShapeType.SQUARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            shapes[ShapeType.CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$ShapeType = shapes;
        int[] scales = new int[ScaleMode.values().length];
        try {
            scales[ScaleMode.SCALE_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scales[ScaleMode.SCALE_FIX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$ScaleMode = scales;
    }
}
