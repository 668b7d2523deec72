/*
 * Numbers NotifyMode cases by ordinal as UNKNOWN 1, ALL 2, HIGHLIGHTS 3, MUTE 4; a constant
 * missing at runtime keeps 0.
 */
package app.ui;

// Ordinal-to-case table for switches over NotifyMode.
public final class FilterTabSwitchMapB {
    public static final int[] $SwitchMap$app$ui$NotifyMode;

    static {
        // Sized to every NotifyMode constant, so any constant not listed reads 0.
        int[] map = new int[NotifyMode.values().length];
        try {
            map[NotifyMode.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotifyMode.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotifyMode.HIGHLIGHTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotifyMode.MUTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$NotifyMode = map;
    }
}
