/*
 * Maps IapErrorCode ordinals to the branch numbers used by EnvCheckResultHandler: TIME_OUT to 1,
 * DEVICE_NOT_SUPPORTED to 2, STORE_CONNECTION_FAILURE to 3, and every other code to 0.
 */
package app.ui;

public final class ErrorTypeSwitchMap7 {
    public static final int[] $SwitchMap$X$IapErrorCode;

    static {
        int[] mapping = new int[IapErrorCode.values().length];
        try {
            mapping[IapErrorCode.TIME_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IapErrorCode.DEVICE_NOT_SUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IapErrorCode.STORE_CONNECTION_FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$IapErrorCode = mapping;
    }
}
