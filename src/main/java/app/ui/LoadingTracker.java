package app.ui;

public final class LoadingTracker {
    public static final void track(Object owner) {
        // The sheet name is fixed, so every owner is tracked under it.
        SheetTracker.trackSheet(owner, "short_link_to_long_loading_dialog");
    }
}
