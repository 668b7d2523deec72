/*
 * Switch lookup table that maps the ordinals of AUTO, POINT and PERCENT to cases 1 to 3, while
 * every other unit, such as UNDEFINED, stays 0. The array is filled locally and published to the
 * static field at the end.
 */
package app.ui;

public final class PartialValueUnitSwitchMap {
    public static final int[] $SwitchMap$app$ui$ValueUnit;

    static {
        int[] map = new int[ValueUnit.values().length];
        try {
            map[ValueUnit.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ValueUnit.POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ValueUnit.PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ValueUnit = map;
    }
}
