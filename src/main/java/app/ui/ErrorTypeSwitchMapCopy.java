/*
 * Builds the same ordinal table as ErrorTypeSwitchMap7. Each entry is set inside its own try, so
 * an enum constant missing at run time leaves its slot at 0.
 */
package app.ui;

public final class ErrorTypeSwitchMapCopy {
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
