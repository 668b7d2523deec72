/*
 * Maps ExposureSource ordinals to cases: AUTO is 1, CLICK is 2, and any other source stays 0, so a
 * switch falls to its default.
 */
package app.ui;

public final class ExposureSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$ExposureSource;

    static {
        int[] map = new int[ExposureSource.values().length];
        try {
            map[ExposureSource.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExposureSource.CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ExposureSource = map;
    }
}
