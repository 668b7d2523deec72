/*
 * Numbers NotifyMode by ordinal as ALL 1, HIGHLIGHTS 2, MUTE 3; UNKNOWN is not listed and reads 0,
 * so these numbers differ from FilterTabSwitchMapB's.
 */
package app.ui;

// Ordinal-to-case table for switches over NotifyMode.
public final class FilterTabSwitchMapD {
    public static final int[] $SwitchMap$app$ui$NotifyMode;

    static {
        int[] map = new int[NotifyMode.values().length];
        try {
            map[NotifyMode.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotifyMode.HIGHLIGHTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NotifyMode.MUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$NotifyMode = map;
    }
}
