/*
 * Singleton event definition for the SDK init result, with no parameter keys, type-based equality,
 * a fixed hash and a fixed label.
 */
package app.ui;

public final class InitSdkResultEvent extends RequestConfig3<EventParams26> {
    public static final InitSdkResultEvent INSTANCE = new InitSdkResultEvent();

    public InitSdkResultEvent() {
        super("livesdk_iap_init_sdk_result", EventParamsDefaults.EMPTY);
    }

    /**
     * Looks only at the class, so every InitSdkResultEvent equals every other one.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitSdkResultEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, valid because all instances are equal.
        return -1831075965;
    }

    @Override
    public final String toString() {
        // The label reads Start even though this is a result event, so logs should not be read by
        // this text alone.
        return "Start";
    }
}
