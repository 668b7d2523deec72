/*
 * Lookup table from EventType12 ordinals to switch case numbers: WEB maps to 1, LYNX to 2, and
 * every other constant stays 0.
 */
package app.ui;

public final class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$EventType12;

    static {
        int[] map = new int[EventType12.values().length];
        // Each assignment sits in its own try, so a constant absent from the enum at run time is
        // skipped instead of failing class initialization.
        try {
            map[EventType12.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EventType12.LYNX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EventType12 = map;
    }
}
