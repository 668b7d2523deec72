/*
 * Maps GenerationErrorType ordinals to case numbers 1 to 4 for QUOTA, EXPIRED, NETWORK and
 * NOT_FOUND; any other constant stays 0. Each entry sits in its own try, so a missing constant
 * leaves only that slot unset.
 */
package app.ui;

public final class ErrorTypeSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$GenerationErrorType;

    static {
        int[] map = new int[GenerationErrorType.values().length];
        try {
            map[GenerationErrorType.QUOTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationErrorType.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationErrorType.NETWORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationErrorType.NOT_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationErrorType = map;
    }
}
