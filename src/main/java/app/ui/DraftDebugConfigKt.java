package app.ui;

public final class DraftDebugConfigKt {
    // The debug config is queried, but debug mode always stays off.
    public static final boolean isDebugMode() {
        // The result is discarded; only the call's side effects remain.
        ServiceLocator.get().isDebugConfigOpen();
        return false;
    }
}
