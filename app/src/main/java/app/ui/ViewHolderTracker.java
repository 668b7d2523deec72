package app.ui;

/**
 * The class name of the list holder that was made last, which the lists note as they make each
 * one, so that a crash report can tell which holder was being built.
 */
public final class ViewHolderTracker {
    public static volatile String lastCreatedHolder;
    public static volatile String lastCreatedHolderName;
    public static volatile String lastHolderName;
    public static volatile String lastHolderClassName;

    private ViewHolderTracker() {
    }
}
