/*
 * Lookup table indexed by LoginErrorCode ordinal. NO_AVAILABLE_TOKEN maps to 1,
 * NO_AVAILABLE_TT_INSTALLED maps to 2, and every other code keeps 0.
 */
package app.ui;

public final class ErrorCodeSwitchMap {
    public static final int $EnumSwitchMapping$0[];

    static {
        $EnumSwitchMapping$0 = new int[LoginErrorCode.values().length];
        // A NoSuchFieldError is swallowed so that a missing constant leaves its slot at 0 instead
        // of failing class initialisation.
        try {
            $EnumSwitchMapping$0[LoginErrorCode.NO_AVAILABLE_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[LoginErrorCode.NO_AVAILABLE_TT_INSTALLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
