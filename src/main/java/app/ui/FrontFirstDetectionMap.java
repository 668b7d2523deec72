/*
 * Table from DetectTarget2 ordinals to switch case numbers: front 1, right 2, left 3. A constant
 * missing at runtime is skipped by its catch, and that slot stays 0.
 */
package app.ui;

public final class FrontFirstDetectionMap {
    public static final int[] $SwitchMap$app$ui$DetectTarget2;

    static {
        int[] map = new int[DetectTarget2.values().length];
        try {
            map[DetectTarget2.FRONT_DETECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DetectTarget2.RIGHT_DETECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DetectTarget2.LEFT_DETECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DetectTarget2 = map;
    }
}
