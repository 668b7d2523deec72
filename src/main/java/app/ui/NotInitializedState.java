/*
 * Singleton event descriptor handing its event name and a NotInitializedParams key set to
 * RequestConfig3; equals accepts any NotInitializedState and hashCode is a constant, so all
 * instances compare and hash alike.
 */
package app.ui;

/**
 * Event reported when the SDK is called before it is initialized.
 */
public final class NotInitializedState extends RequestConfig3<NotInitializedParams> {
    public static final NotInitializedState INSTANCE = new NotInitializedState();
    public NotInitializedState() {
        super("livesdk_iap_init_sdk_not_initialized", new NotInitializedParams());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotInitializedState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -890541056;
    }

    @Override
    public String toString() {
        return "NotInitialized";
    }
}
