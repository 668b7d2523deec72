package app.ui;

public final class EnvCheckResult {
    public final boolean success;
    public final IapError error;

    /**
     * A failed result may carry a null error. Handlers then fall back to the generic env check
     * failure.
     */
    public EnvCheckResult(boolean success, IapError iapError) {
        super();
        this.success = success;
        this.error = iapError;
    }

    public EnvCheckResult() {
        // Mask 3 has bit 0 set, so this gives success false with a null error.
        this(false, 3);
    }

    // Bit 0 of defaultsMask set means success falls back to false
    public EnvCheckResult(boolean success, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? false : success, null);
    }
}
