/*
 * Maps each EventPass ordinal to a case number: 1 for Initial, 2 for Final and 3 for Main. A
 * constant missing at runtime keeps slot 0.
 */
package app.ui;

public final class DragStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$EventPass;

    static {
        int[] mapping = new int[EventPass.values().length];
        try {
            mapping[EventPass.Initial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventPass.Final.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EventPass.Main.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EventPass = mapping;
    }
}
