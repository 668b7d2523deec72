/*
 * Builds a table once, at class load, from OspErrorKind ordinals to switch case numbers 1 to 4.
 */
package app.ui;

// Maps OspErrorKind constants to the case indexes used by switch statements
public final class OspErrorKindSwitchMap {
    public static final int[] $SwitchMap$app$ui$OspErrorKind;

    static {
        // The array is sized from values(), so kinds not set below keep 0; each NoSuchFieldError
        // catch lets loading continue when a listed constant is absent at run time.
        int[] map = new int[OspErrorKind.values().length];
        try {
            map[OspErrorKind.NO_ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OspErrorKind.INVALID_ADDRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OspErrorKind.NO_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OspErrorKind.INVALID_PAYMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$OspErrorKind = map;
    }
}
