/*
 * Builds, once at class load, a table from OriginType ordinals to the case numbers 1 to 3 for
 * switch statements.
 */
package app.ui;

public final class OriginTypeSwitchMap {

    // Case index for each OriginType ordinal, used when switching over OriginType.
    public static final int[] ORIGIN_TYPE_MAP;

    static {
        int[] ordinals = new int[OriginType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed, leaving that
        // slot at 0, a value no listed constant gets.
        try {
            ordinals[OriginType.ORIGIN_MIDDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OriginType.ORIGIN_MIDDLE_FULLFILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[OriginType.ORIGIN_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        ORIGIN_TYPE_MAP = ordinals;
    }
}
