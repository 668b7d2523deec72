/*
 * Static table indexed by ordinal, giving CONTRAST case 1 and CURRENT case 2. Slots for unlisted
 * or missing constants stay 0.
 */
package app.ui;

// Maps ContrastType ordinals to switch case indices.
public final class ContrastCurrentSwitchMap {
    public static final int[] $SwitchMap$X$ContrastType;

    static {
        int[] map = new int[ContrastType.values().length];
        try {
            map[ContrastType.CONTRAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ContrastType.CURRENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$ContrastType = map;
    }
}
