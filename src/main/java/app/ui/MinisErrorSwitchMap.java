/*
 * Builds a table that maps each MinisErrorCode ordinal to a case number from 1 to 8, so a switch
 * over error codes can look up its branch. Each entry is set in its own try block, so a constant
 * missing from the enum only leaves its slot unset instead of failing class initialization.
 */
package app.ui;

public final class MinisErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$MinisErrorCode;

    // Entries missing at runtime are skipped
    static {
        // The table is sized to the enum's length at run time; any code not listed here keeps 0,
        // which matches no case.
        int[] ordinals = new int[MinisErrorCode.values().length];
        try {
            ordinals[MinisErrorCode.ERROR_CANNOT_OPEN_MINIS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_NO_PERMISSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_REGION_NOT_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_OFFLINE_NOT_AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_NETWORK_NOT_AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_AGE_GATE_LIMITATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_NATIVE_DOWNLAOD_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MinisErrorCode.ERROR_APP_VERSION_NOT_SUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MinisErrorCode = ordinals;
    }
}
