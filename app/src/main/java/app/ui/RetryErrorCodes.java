/*
 * Decides whether an error code is retryable by checking it against a shared set that is filled on
 * first use.
 */
package app.ui;

public final class RetryErrorCodes {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isRetryableError(int errorCode) {
        // The set is filled only while it is empty, so the ten codes are added once and later
        // calls only look codes up.
        if (ErrorCodeRegistry.retryCodes.isEmpty()) {
            ErrorCodeRegistry.retryCodes.add(42031);
            ErrorCodeRegistry.retryCodes.add(42032);
            ErrorCodeRegistry.retryCodes.add(42030);
            ErrorCodeRegistry.retryCodes.add(4005265);
            ErrorCodeRegistry.retryCodes.add(4005269);
            ErrorCodeRegistry.retryCodes.add(4005268);
            ErrorCodeRegistry.retryCodes.add(4005271);
            ErrorCodeRegistry.retryCodes.add(4005270);
            ErrorCodeRegistry.retryCodes.add(4005266);
            ErrorCodeRegistry.retryCodes.add(4005267);
        }
        // The int is boxed to match the Integer set; for example, 42031 gives true and 0 gives
        // false.
        return ErrorCodeRegistry.retryCodes.contains(Integer.valueOf(errorCode));
    }
}
